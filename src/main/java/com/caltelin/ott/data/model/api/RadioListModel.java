/*
 * Groups radio stations under a category: the category id from the JSON key id, its name, and a
 * list of FMSModel stations under the key fms. It is Parcelable. It writes a presence byte and an
 * optional id, then the name, then the typed station list, and reads them back in that same order.
 */
package com.caltelin.ott.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioListModel implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String category_name;
    @SerializedName("fms")
    @Expose
    private List<FMSModel> fms = null;


    protected RadioListModel(Parcel in) {
        // A byte of 0 means the id was written as null. Any other byte means an int follows.
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        category_name = in.readString();
        // A null fms list comes back as null, and an empty one comes back empty.
        fms = in.createTypedArrayList(FMSModel.CREATOR);
    }

    public static final Creator<RadioListModel> CREATOR = new Creator<RadioListModel>() {
        @Override
        public RadioListModel createFromParcel(Parcel in) {
            return new RadioListModel(in);
        }

        @Override
        public RadioListModel[] newArray(int size) {
            return new RadioListModel[size];
        }
    };

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<FMSModel> getFms() {
        return fms;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setFms(List<FMSModel> fms) {
        this.fms = fms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (categoryId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(categoryId);
        }
        parcel.writeString(category_name);
        // Each station is written through FMSModel.writeToParcel. writeTypedList puts a per-item
        // marker in front of each element so that null elements survive.
        parcel.writeTypedList(fms);
    }
}
