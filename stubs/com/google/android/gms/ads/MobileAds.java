package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' MobileAds: there is no ad service to start.

import android.content.Context;

public final class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }

    /**
     * The listener is never called, unlike Google's.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
