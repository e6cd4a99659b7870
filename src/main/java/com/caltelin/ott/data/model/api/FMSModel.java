/*
 * Holds one radio entry from JSON: its id, category id, name and image, read from the keys id,
 * category_id, name and image. As a Parcelable it writes two nullable Integers, each behind a
 * presence byte, and then the two strings. The Parcel constructor reads them back in that same
 * order.
 */
package com.caltelin.ott.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FMSModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer radioId;
    @SerializedName("category_id")
    @Expose
    private Integer radio_category_id;
    @SerializedName("name")
    @Expose
    private String radioName;
    @SerializedName("image")
    @Expose
    private String image;

    protected FMSModel(Parcel in) {
        // Order matters here. radioId's flag and value come first, then radio_category_id's.
        // Swapping these two blocks without doing the same in writeToParcel would silently
        // exchange the two ids.
        if (in.readByte() == 0) {
            radioId = null;
        } else {
            radioId = in.readInt();
        }
        if (in.readByte() == 0) {
            radio_category_id = null;
        } else {
            radio_category_id = in.readInt();
        }
        radioName = in.readString();
        image = in.readString();
    }

    /**
     * RadioListModel uses this creator, through createTypedArrayList, to rebuild its fms list.
     */
    public static final Creator<FMSModel> CREATOR = new Creator<FMSModel>() {
        @Override
        public FMSModel createFromParcel(Parcel in) {
            return new FMSModel(in);
        }

        @Override
        public FMSModel[] newArray(int size) {
            return new FMSModel[size];
        }
    };

    public String getImage() {
        return image;
    }

    public Integer getRadioId() {
        return radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public Integer getRadio_category_id(){
        return radio_category_id;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setRadioId(Integer radioId) {
        this.radioId = radioId;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public void setRadio_category_id(Integer radio_category_id){
        this.radio_category_id = radio_category_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: radioId 3 with a null category id writes 1, 3, 0, then name and image.
        if (radioId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(radioId);
        }
        if (radio_category_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(radio_category_id);
        }
        parcel.writeString(radioName);
        parcel.writeString(image);
    }
}
