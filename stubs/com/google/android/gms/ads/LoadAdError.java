package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads LoadAdError: why no ad was loaded.
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
