/*
 * Holds the single link string that Gson reads from the JSON key link.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

public class ChannelPlayModel {
    @SerializedName("link")
    String link;

    public String getLink() {
        return link;
    }
}
