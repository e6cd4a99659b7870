package com.caltelin.ott.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The headers sent with the server calls. Each field's serialized name is the HTTP header name.
 */
@Singleton
public class ApiHeader {

    private ProtectedApiHeader mProtectedApiHeader;
    private PublicApiHeader mPublicApiHeader;

    @Inject
    public ApiHeader(PublicApiHeader publicApiHeader, ProtectedApiHeader protectedApiHeader) {
        mPublicApiHeader = publicApiHeader;
        mProtectedApiHeader = protectedApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    /**
     * Headers of the calls that need no sign-in.
     */
    public static final class PublicApiHeader {

        @Expose
        @SerializedName("Accept")
        private String mAccept = "application/json";

        public PublicApiHeader() {
        }
    }

    /**
     * Headers of the signed-in calls: the access token goes out as "Authorization".
     */
    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("Accept")
        private String mAccept = "application/json";

        @Expose
        @SerializedName("Authorization")
        private String mAccessToken;

        public ProtectedApiHeader(String accessToken) {
            mAccessToken = accessToken;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }
    }
}
