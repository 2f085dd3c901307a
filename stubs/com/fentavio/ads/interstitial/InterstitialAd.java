// Stand-in for FentaVio's ads SDK, which no package registry here serves: an interstitial, which
// loads as MobileAds.answerLoad says and, once loaded, shows as opened, then closed.
package com.fentavio.ads.interstitial;

import android.content.Context;

import com.fentavio.ads.common.AdListener;
import com.fentavio.ads.common.AdRequest;
import com.fentavio.ads.common.MobileAds;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, errorCode -> adListener.onAdFailedToLoad(errorCode));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing before a load; a shown ad is no longer loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
