/*
 * Returns the freshest last known location across the enabled providers, or null when neither
 * location permission is granted.
 */
package com.dalvotor.utils.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.evvanor.framework.plugin.utils.PermissionUtil;

/**
 * The device's last known location.
 */
public class LocationUtil {

    /**
     * The newest last known fix of any provider, or null without permission or fix.
     */
    public static Location getLocations(Context context) {
        // Either fine or coarse permission is enough. Only when both are missing does it return
        // null without touching the location service.
        if (!PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            // Keeps the fix with the largest timestamp. A provider with no cached fix is skipped,
            // and on equal times the provider seen first stays.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
