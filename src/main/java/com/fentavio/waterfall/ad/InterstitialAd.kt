package com.fentavio.waterfall.ad

import android.content.Context
import android.util.Log
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.data.AdNetwork
import ads.adapters.google.GoogleInterstitialAd
import app.ads.listeners.AdListenerHolder
import mediation.adapter.FentaVioInterstitialAd

/**
 * Waterfall interstitial: networks are tried in availableAdNetworks order, and the app hears of a
 * load failure only once no untried network remains.
 */
class InterstitialAd(private val context: Context) : BaseAd(context) {

    //current Ad
    private var currentAd: AdListenerHolder? = null

    // Ad unit id
    var adUnitIds: HashMap<AdNetwork, String> = HashMap()

    //listener
    private var adListener: AdListener? = null

    // Moves on to the next available ad network after the current one that has not been tried yet
    private fun getNextAdNetwork(): AdListenerHolder?{
        val currentAdNetworkIndex = availableAdNetworks.indexOf(currentAd?.network)
        // Cleared before the search, so when nothing is found there is no current ad and
        // isLoaded() returns false.
        currentAd = null
        // Also taken when there is no current ad, since a missing network has no index in the
        // list.
        if(currentAdNetworkIndex < 0){
            Log.d("FentaVioWaterfallSDK", "Current Ad Network not found in available Ad Networks")
        }
        else if(currentAdNetworkIndex < availableAdNetworks.size){
            for (i in (currentAdNetworkIndex+1) until availableAdNetworks.size){
                if(!failedNetworks.contains(availableAdNetworks[i])){
                    currentAd = createAd(availableAdNetworks[i])
                    break
                }
            }
        }
        if(currentAd != null){
            Log.d("FentaVioWaterfallSDK", "Next ad network found $currentAd")
        }
        else{
            Log.d("FentaVioWaterfallSDK", "Next ad network not found")
        }
        return currentAd
    }

    /** Returns whether an ad has finished loading and is ready to be shown. */
    fun isLoaded(): Boolean{
        return if(currentAd != null) currentAd!!.isLoaded() else false
    }

    override fun loadAdapter() {
        // With no current ad, code 1 goes through the wrapper; its next-network lookup finds
        // nothing, so the app listener receives 1. Without a listener, nothing is reported.
        if(currentAd != null) {
            currentAd!!.loadAd(adRequest)
            // the network is marked as tried so the waterfall skips it afterwards
            failedNetworks.add(currentAd!!.network)
        }
        else adListener?.onAdFailedToLoad(1)
    }

    /** Shows the current ad. */
    override fun show(){
        currentAd?.show()
    }

    /** Sets an AdListener to the ad. */
    fun setAdListener(adListener: AdListener) {
        // Ads capture this wrapper when they are created, so call this before loadAdapters or
        // createAd. Ads built earlier keep whatever listener they were given.
        this.adListener = object : AdListener {

            override fun onAdClosed() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad closed")
                adListener.onAdClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad failed to load with error code: $errorCode")
                // A failure moves on to the next untried network instead of reaching the app.
                if(getNextAdNetwork() != null){
                    loadNextAd()
                }
                else{
                    // Reached only when the waterfall is used up; the app gets the last network's
                    // error code.
                    adListener.onAdFailedToLoad(errorCode)
                }
            }

            override fun onAdLeftApplication() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad left application")
                adListener.onAdLeftApplication()
            }

            override fun onAdLoaded() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad loaded")
                adListener.onAdLoaded()
            }

            override fun onAdOpened() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad opened")
                adListener.onAdOpened()
            }
        }
    }

    /**
     * Picks the first network in list order that createAd can build, without checking
     * failedNetworks. currentAd stays null if none qualifies.
     */
    override fun loadAdapters() {
        for(adNetwork in availableAdNetworks) {
            currentAd = createAd(adNetwork)
            if(currentAd != null) {
                break
            }
        }
    }

    /**
     * Returns null when the network has no ad unit id or is neither FENTAVIO nor GOOGLE.
     */
    fun createAd(network: AdNetwork): AdListenerHolder?{
        var ad: AdListenerHolder? = null
        if(adUnitIds.containsKey(network)){
            if(network == AdNetwork.FENTAVIO){
                ad = FentaVioInterstitialAd(context, adUnitIds[network]!!, adListener)
            }
            else if(network == AdNetwork.GOOGLE){
                ad = GoogleInterstitialAd(context, adUnitIds[network]!!, adListener)
            }
        }
        return ad
    }

}
