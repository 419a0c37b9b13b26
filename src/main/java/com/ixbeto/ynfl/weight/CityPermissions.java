package com.ixbeto.ynfl.weight;

/**
 * The location permissions asked for before locating the user or picking a city.
 */
public class CityPermissions {
    public static final String[] LOCATION = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] LOCATION_PERMISSIONS = LOCATION;
    public static final String[] PERMISSIONS = LOCATION;
    public static final String[] permissions = LOCATION;
}
