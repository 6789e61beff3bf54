package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads AdError: a code and a message.
public class AdError {
    /**
     * Public fields stand in for AdError's getCode and getMessage.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
