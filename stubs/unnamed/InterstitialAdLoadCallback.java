package unnamed;

// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
