/*
 * Holds a station's name, latitude and longitude from JSON, all kept as strings, so callers must
 * parse the coordinates before using them as numbers. Name has no setter. It is set only by
 * deserialization or by direct field access within the package.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationModel implements Serializable {
    @SerializedName("name")
    String name;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;


    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }


    public String getName() {
        return name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
