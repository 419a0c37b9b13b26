package com.ixbeto.ynfl.utils;

/** event names and flags of the local-life screens */
public class Constants {
    /** set once a location fix has been posted */
    public static boolean isLocalGPS = false;
    public static final String GET_LOCAL_GPS = "get_local_gps";
    public static final String THE_LOCAL_LIFE_REFRESH = "the_local_life_refresh";
}
