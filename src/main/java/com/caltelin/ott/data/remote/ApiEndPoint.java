package com.caltelin.ott.data.remote;

/**
 * Placeholder for api end points. Keep all the api end points in this class
 */
public final class ApiEndPoint {

    public static final String BASE_URL = System.getProperty("ott.base_url", "https://203.0.113.10/tv/public/api/v1/");

    public static final String ENDPOINT_SERVER_LOGIN = BASE_URL + "login-ott";

    public static final String ENDPOINT_SERVER_CHANNELS = BASE_URL + "user/channels";

    public static final String ENDPOINT_CHANNELPLAY = BASE_URL + "channels/";

    public static final String ENDPOINT_RADIO = BASE_URL + "fms";

    public static final String ENDPOINT_REGISTER = BASE_URL + "register";

    public static final String ENDPOINT_SERVER_STATION = BASE_URL + "station";

    public static final String ENDPOINT_HISTORY = BASE_URL;
    public static final String ENDPOINT_LOGOUT =  BASE_URL  ;


    private ApiEndPoint() {
        // This class is not publicly instantiable
    }
}
