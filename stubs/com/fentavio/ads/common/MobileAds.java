// Stand-in for FentaVio's ads SDK, which no package registry here serves: its set-up and the
// answer that every load of this stand-in gets.
package com.fentavio.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fentavio.ads.data.AdNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.IntConsumer;

public class MobileAds {

    /** The error code of every load that fails here. */
    public static final int ERROR_CODE = 2;

    private static final MobileAds INSTANCE = new MobileAds();
    private static String appId;

    private final ArrayList<AdNetwork> networkOrder = new ArrayList<>(Arrays.asList(AdNetwork.values()));

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    public static MobileAds getInstance() {
        return INSTANCE;
    }

    /** The mediation order: every network, in declaration order, until the app changes it. */
    public ArrayList<AdNetwork> getNetworkOrder() {
        return networkOrder;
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
