/*
 * Holds one channel as sent by the server: id, price, name, category id, logo, subscription status
 * and expiry values, which Gson fills from snake_case JSON keys. It is Parcelable, so a channel
 * can be written into a Parcel and rebuilt from it. Writing and reading follow one fixed order,
 * with a presence byte in front of each nullable Integer. Any change to one side must be matched
 * on the other, or later fields are read from the wrong bytes. Price and status are plain strings,
 * so callers decide what they mean.
 */
package com.caltelin.ott.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelModel implements Parcelable {

    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("channel_price")
    @Expose
    private String channelPrice;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("channel_category_id")
    @Expose
    private Integer channelCategoryId;
    @SerializedName("channel_logo")
    @Expose
    private String channelLogo;
    @SerializedName("subscription_status")
    @Expose
    private String subscriptionStatus;
    /**
     * These two fields are typed Object, so Gson stores whatever JSON type arrives: a string, a
     * double for numbers, a map or a list. Callers must check the type before casting.
     */
    @SerializedName("expiry_flag")
    @Expose
    private Object expiryFlag;
    @SerializedName("expiry")
    @Expose
    private Object expiry;

    protected ChannelModel(Parcel in) {
        // Presence byte for channelId: 0 gives null, and any other value means an int follows.
        if (in.readByte() == 0) {
            channelId = null;
        } else {
            channelId = in.readInt();
        }
        channelPrice = in.readString();
        channelName = in.readString();
        // Second presence byte, for channelCategoryId. It sits between name and logo because
        // writeToParcel puts it there.
        if (in.readByte() == 0) {
            channelCategoryId = null;
        } else {
            channelCategoryId = in.readInt();
        }
        channelLogo = in.readString();
        subscriptionStatus = in.readString();
    }

    /**
     * CategoryModel also uses this creator, through createTypedArrayList, to rebuild its channel
     * list.
     */
    public static final Creator<ChannelModel> CREATOR = new Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };

    public Integer getChannelCategoryId() {
        return channelCategoryId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public Object getExpiry() {
        return expiry;
    }

    public Object getExpiryFlag() {
        return expiryFlag;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setChannelCategoryId(Integer channelCategoryId) {
        this.channelCategoryId = channelCategoryId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice = channelPrice;
    }

    public void setExpiry(Object expiry) {
        this.expiry = expiry;
    }

    public void setExpiryFlag(Object expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: channelId 12 with a null channelCategoryId writes 1, 12, price, name, 0, logo,
        // status. The constructor reads the same seven items in the same order.
        if (channelId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(channelId);
        }
        parcel.writeString(channelPrice);
        parcel.writeString(channelName);
        if (channelCategoryId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(channelCategoryId);
        }
        parcel.writeString(channelLogo);
        parcel.writeString(subscriptionStatus);
    }
}
