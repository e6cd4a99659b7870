/*
 * Describes a history record parsed from JSON: an id, student id, station id, name and a list of
 * check-in entries, each with in and out times kept as strings. Both classes are Serializable, so
 * an instance can be written with Java serialization, which needs the nested entries to be
 * Serializable as well. equals compares name, station id, student id and the entry list using
 * null-tolerant Objects.equals, and historyId plays no part in it.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HistoryResponse implements Serializable {

    /**
     * Filled from the JSON key check_in, and stays null when that key is missing.
     */
    @SerializedName("check_in")
    @Expose
    List<HistoryDetails> historyDetails;

    /**
     * This is a primitive int, so a missing id key leaves it at 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    int historyId;

    @SerializedName("student_id")
    @Expose
    String studentId;

    @SerializedName("station_id")
    @Expose
    String stationId;

    @SerializedName("name")
    @Expose
    String name;

    public List<HistoryDetails> getHistoryDetails() {
        return historyDetails;
    }

    public int getId() {
        return historyId;
    }

    public void setHistoryDetails(List<HistoryDetails> historyDetails) {
        this.historyDetails = historyDetails;
    }

    public void setId(int historyId) {
        this.historyId = historyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStation_id() {
        return stationId;
    }

    public void setStation_id(String stationId) {
        this.stationId = stationId;
    }

    public String getStudent_id() {
        return studentId;
    }

    public void setStudent_id(String studentId) {
        this.studentId = studentId;
    }


    /**
     * Static, so an entry can be created and serialized without any enclosing HistoryResponse
     * instance.
     */
    public static class HistoryDetails implements Serializable {
        @SerializedName("in")
        @Expose
        String inTime;

        @SerializedName("out")
        @Expose
        String outTime;

        @SerializedName("student_id")
        @Expose
        String studentId;

        @SerializedName("id")
        @Expose
        int id;

        public int getId() {
            return id;
        }

        public String getIn() {
            return inTime;
        }

        public String getOut() {
            return outTime;
        }

        public String getStudent_id() {
            return studentId;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false. It accepts subclass
        // instances as well.
        if (!(obj instanceof HistoryResponse)) {
            return false;
        }
        HistoryResponse otherObj = (HistoryResponse) obj;
        if (!Objects.equals(name, otherObj.name)) {
            return false;
        }
        if (!Objects.equals(stationId, otherObj.stationId)) {
            return false;
        }
        if (!Objects.equals(studentId, otherObj.studentId)) {
            return false;
        }
        if (!Objects.equals(historyDetails, otherObj.historyDetails)) {
            return false;
        }
        return true;
    }


}
