/*
 * Represents a channel category that Gson builds from JSON, with its id, title, description, logo,
 * names in other languages and the channels it contains. As a Parcelable it can be passed between
 * Android components. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them: a presence byte and an optional id, then title, then description, then the typed
 * channel list. Logo and other-language names are typed Object, so Gson stores whatever JSON value
 * arrives in them, such as a string, number, map or list.
 */
package com.caltelin.ott.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel implements Parcelable {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;
    @SerializedName("category_desc")
    @Expose
    private String categoryDesc;
    @SerializedName("category_logo")
    @Expose
    private Object categoryLogo;
    @SerializedName("other_languages_name")
    @Expose
    private Object otherLanguagesName;
    @SerializedName("channels")
    @Expose
    private List<ChannelModel> channels = null;

    protected CategoryModel(Parcel in) {
        // A first byte of 0 means the id was null and no int follows. Any other value means an int
        // follows.
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        categoryTitle = in.readString();
        categoryDesc = in.readString();
        // Channels are rebuilt with ChannelModel.CREATOR. A list that was null when written with
        // writeTypedList comes back as null, not as an empty list.
        channels = in.createTypedArrayList(ChannelModel.CREATOR);
    }

    /**
     * Android finds this field by name to recreate instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Object getCategoryLogo() {
        return categoryLogo;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    public Object getOtherLanguagesName() {
        return otherLanguagesName;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLogo(Object categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setChannels(List<ChannelModel> channels) {
        this.channels = channels;
    }

    public void setOtherLanguagesName(Object otherLanguagesName) {
        this.otherLanguagesName = otherLanguagesName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: categoryId 7 writes byte 1 and then int 7, while null writes only byte 0.
        // Either way the reader stays in step.
        if (categoryId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(categoryId);
        }
        parcel.writeString(categoryTitle);
        parcel.writeString(categoryDesc);
        parcel.writeTypedList(channels);
    }
}
