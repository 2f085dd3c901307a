// Stand-in for Google's mobile ads SDK (its old API), which no package registry here serves: its
// set-up and the answer that every load of this stand-in gets.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.function.IntConsumer;

public class MobileAds {

    /** The error code of every load that fails here. */
    public static final int ERROR_CODE = 3;

    private static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    /**
     * Returns a new video on every call and ignores context; Google's SDK hands out one shared
     * instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * Answers a load on the main looper, never inside the call: it fails while the last initialize
     * gave no app id or the ad unit id is empty, and loads otherwise.
     */
    public static void answerLoad(String adUnitId, Runnable onLoaded, IntConsumer onFailed) {
        boolean fails = appId == null || appId.isEmpty() || adUnitId == null || adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) onFailed.accept(ERROR_CODE);
            else onLoaded.run();
        });
    }
}
