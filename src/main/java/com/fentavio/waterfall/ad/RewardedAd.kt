package com.fentavio.waterfall.ad

import android.content.Context
import android.util.Log
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.reward.RewardedVideoAdListener
import ads.adapters.google.GoogleRewardedAd
import app.ads.listeners.RewardedAdListenerHolder
import mediation.adapter.FentaVioRewardedAd

/**
 * Rewarded waterfall: networks are tried in availableAdNetworks order, and a failed load moves on
 * to the next untried one before the app is told.
 */
class RewardedAd(private val context: Context) : BaseAd(context) {

    //current Ad
    private var currentAd: RewardedAdListenerHolder? = null

    // Ad unit id
    var adUnitIds: HashMap<AdNetwork, String> = HashMap()

    //listener
    private var adListener: RewardedVideoAdListener? = null

    // Moves on to the next available ad network after the current one that has not been tried yet
    private fun getNextAdNetwork(): RewardedAdListenerHolder?{
        val currentAdNetworkIndex = availableAdNetworks.indexOf(currentAd?.network)
        // Cleared first, so a failed search leaves no current ad and isLoaded() returns false.
        currentAd = null
        // Also taken when there is no current ad, because a null network is not in the list.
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
        // With no current ad, code 1 goes through the wrapper; its lookup finds no next network,
        // so the app listener receives 1. Without a listener, nothing is reported.
        if(currentAd != null) {
            currentAd!!.loadAd(adRequest)
            // the network is marked as tried so the waterfall skips it afterwards
            failedNetworks.add(currentAd!!.network)
        }
        else adListener?.onRewardedVideoAdFailedToLoad(1)
    }

    /** Shows the current ad. */
    override fun show(){
        currentAd?.show()
    }

    /** Sets a RewardedVideoAdListener to the ad. */
    fun setAdListener(adListener: RewardedVideoAdListener) {
        // Created ads hold this wrapper from construction, so set it before loadAdapters or
        // createAd. Reward, start and completion events are only logged and passed on.
        this.adListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdClosed() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad closed")
                adListener.onRewardedVideoAdClosed()
            }

            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad failed to load with error code: $errorCode")
                // Failure triggers loading the next untried network rather than notifying the app.
                if(getNextAdNetwork() != null){
                    loadNextAd()
                }
                else{
                    // Only after every network has been tried does the app see the failure, with
                    // the last error code.
                    adListener.onRewardedVideoAdFailedToLoad(errorCode)
                }
            }

            override fun onRewardedVideoAdLeftApplication() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad left application")
                adListener.onRewardedVideoAdLeftApplication()
            }

            override fun onRewardedVideoAdLoaded() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad loaded")
                adListener.onRewardedVideoAdLoaded()
            }

            override fun onRewardedVideoAdOpened() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad opened")
                adListener.onRewardedVideoAdOpened()
            }

            override fun onRewardedVideoCompleted() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Video completed")
                adListener.onRewardedVideoCompleted()
            }

            override fun onRewarded() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Rewarded")
                adListener.onRewarded()
            }

            override fun onRewardedVideoStarted() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Video started")
                adListener.onRewardedVideoStarted()
            }
        }
    }

    /**
     * First network in list order that createAd can build wins; failedNetworks is ignored, and
     * currentAd stays null if none qualifies.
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
     * Null when the network lacks an ad unit id or is neither FENTAVIO nor GOOGLE.
     */
    fun createAd(network: AdNetwork): RewardedAdListenerHolder?{
        var ad: RewardedAdListenerHolder? = null
        if(adUnitIds.containsKey(network)){
            if(network == AdNetwork.FENTAVIO){
                ad = FentaVioRewardedAd(context, adUnitIds[network]!!, adListener)
            }
            else if(network == AdNetwork.GOOGLE){
                ad = GoogleRewardedAd(context, adUnitIds[network]!!, adListener)
            }
        }
        return ad
    }





}
