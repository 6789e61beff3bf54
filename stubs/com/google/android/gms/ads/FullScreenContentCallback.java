/*
 * Google's callback also has onAdClicked and onAdImpression.
 */
package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads FullScreenContentCallback.
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
