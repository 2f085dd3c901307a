// Stand-in for Google's mobile ads SDK (its old API), which no package registry here serves: a
// rewarded video, which loads as MobileAds.answerLoad says and, once loaded, plays through to its
// reward when shown.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private RewardedVideoAdListener rewardedVideoAdListener;
    private boolean loaded;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        this.rewardedVideoAdListener = rewardedVideoAdListener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> {
            loaded = true;
            rewardedVideoAdListener.onRewardedVideoAdLoaded();
        }, errorCode -> rewardedVideoAdListener.onRewardedVideoAdFailedToLoad(errorCode));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing before a load; a shown video is no longer loaded. */
    public void show() {
        // Plays through within this call; in Google's SDK these events arrive as the user watches,
        // so completion and reward come later.
        if (loaded) {
            loaded = false;
            rewardedVideoAdListener.onRewardedVideoAdOpened();
            rewardedVideoAdListener.onRewardedVideoStarted();
            rewardedVideoAdListener.onRewardedVideoCompleted();
            rewardedVideoAdListener.onRewarded(new RewardItem());
            rewardedVideoAdListener.onRewardedVideoAdClosed();
        }
    }
}
