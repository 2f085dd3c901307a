// Stand-in for FentaVio's ads SDK, which no package registry here serves: a banner's or an
// interstitial's events.
package com.fentavio.ads.common;

public interface AdListener {

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
