/*
 * Shared base for waterfall ads. It holds the network order, the request and the networks already
 * tried. loadAd stores the request, resets the tried set, calls loadAdapters to choose the first
 * adapter and calls loadAdapter to start it. loadNextAd repeats only the start step.
 */
package com.fentavio.waterfall.ad

import android.content.Context
import android.util.Log
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.common.MobileAds
import com.fentavio.ads.data.AdNetwork

abstract class BaseAd(context: Context) {

    /**
     * The order is read from MobileAds when the ad object is constructed.
     */
    val availableAdNetworks : ArrayList<AdNetwork> = MobileAds.getInstance().networkOrder

    /**
     * Must be set by loadAd before a subclass reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adRequest : AdRequest
    /**
     * The LinkedHashSet keeps networks in the order they were tried and stores each one only once.
     */
    val failedNetworks: MutableSet<AdNetwork> = LinkedHashSet()

    abstract fun loadAdapters()
    abstract fun loadAdapter()

    abstract fun show()

    fun loadAd(request: AdRequest) {
        this.adRequest = request
        // Each load starts a fresh waterfall, so networks tried by an earlier load are tried again.
        failedNetworks.clear()
        loadAdapters()
        loadAdapter()
    }
    fun loadNextAd() {
        Log.d("FentaVioWaterfallSDK", "Loading next ad ...")
        // The request and tried set are kept, so only the adapter already chosen by the caller is
        // loaded.
        loadAdapter()
    }
}
