// Stand-in for FentaVio's ads SDK, which no package registry here serves: a rewarded video, which
// loads as MobileAds.answerLoad says and, once loaded, plays through to its reward when shown.
package com.fentavio.ads.reward;

import android.content.Context;

import com.fentavio.ads.common.AdRequest;
import com.fentavio.ads.common.MobileAds;

public class RewardedVideoAd {

    private String adUnitId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, errorCode -> listener.onRewardedVideoAdFailedToLoad(errorCode));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing before a load; a shown video is no longer loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        }
    }
}
