package com.google.android.gms.ads.interstitial;

// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
