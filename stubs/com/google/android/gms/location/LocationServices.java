package com.google.android.gms.location;

// Stand-in for Google Play services LocationServices.getFusedLocationProviderClient.

import android.app.Activity;

public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
