// Stand-in for FentaVio's ads SDK, which no package registry here serves: a rewarded video's events.
package com.fentavio.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoCompleted();
}
