/*
 * Links a student to a station and a route: student id, station id, name, route id, and the full
 * route details nested under the JSON key route. Its int fields default to 0 when their keys are
 * absent from the JSON.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationResponse implements Serializable {
    @SerializedName("student_id")
    String studentId;
    @SerializedName("station_id")
    int stationId;

    @SerializedName("name")
    String name;

    @SerializedName("route_id")
    int routeId;

    @SerializedName("route")
    RouteDetails routeDetails;

    /**
     * Returns the student id, not a station or route id. setId writes the same field.
     */
    public String getId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public RouteDetails getRouteDetails() {
        return routeDetails;
    }

    public int getRouteId() {
        return routeId;
    }


    public int getStationId() {
        return stationId;
    }

    public void setId(String id) {
        this.studentId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRouteDetails(RouteDetails routeDetails) {
        this.routeDetails = routeDetails;
    }

    public void setRouteId(int route_id) {
        this.routeId = route_id;
    }


    public void setStationId(int station_id) {
        this.stationId = station_id;
    }
}
