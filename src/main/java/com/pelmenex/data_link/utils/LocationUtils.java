package com.pelmenex.data_link.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Finds the phone's most recent known location.
 */
public class LocationUtils {

    /** The newest last-known fix of the enabled providers, or null (also without permission). */
    public static Location getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
                // No location permission for this provider.
            }
        }
        return best;
    }
}
