/*
 * Holds the status code and message returned on logout, both as strings, and gives value equality
 * over those two fields.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because classes are compared with getClass, a subclass instance never equals an instance
        // of this class.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        LogoutResponse that = (LogoutResponse) obj;
        if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null) {
            return false;
        }
        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public int hashCode() {
        // Example: statusCode "200" with a null message gives 49586, then 31 * 49586 + 0 =
        // 1537166. Equal objects always get equal hashes because equals and hashCode use the same
        // two fields.
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
