// Stand-in for FentaVio's ads SDK, which no package registry here serves: a banner's view, which
// loads as MobileAds.answerLoad says and draws nothing.
package com.fentavio.ads.banner;

import android.content.Context;
import android.view.View;

import com.fentavio.ads.common.AdListener;
import com.fentavio.ads.common.AdRequest;
import com.fentavio.ads.common.AdSize;
import com.fentavio.ads.common.MobileAds;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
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

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> adListener.onAdLoaded(), errorCode -> adListener.onAdFailedToLoad(errorCode));
    }
}
