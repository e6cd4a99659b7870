/*
 * Describes a route with an id, a name and its stations, read from the JSON keys id, name and
 * station. It is Serializable and so is each StationModel in its list, so a whole route can be
 * written with Java serialization.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteDetails implements Serializable {
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("station")
    List<StationModel> stations;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StationModel> getStationModels() {
        return stations;
    }
}
