// Stand-in for Google's mobile ads SDK (its old API), which no package registry here serves: a
// banner's view, which loads as MobileAds.answerLoad says and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing checks that a unit id and a size are set; Google's AdView throws when either is
     * missing.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> adListener.onAdLoaded(), errorCode -> adListener.onAdFailedToLoad(errorCode));
    }
}
