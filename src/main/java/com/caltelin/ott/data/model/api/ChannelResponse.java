/*
 * Wraps the JSON data array as a list of categories, each holding its own channels. The getter
 * returns that list, or null if the key was absent.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelResponse {
    @SerializedName("data")
    List<CategoryModel> categories;

    public List<CategoryModel> getCategoryModel() {
        return categories;
    }
}
