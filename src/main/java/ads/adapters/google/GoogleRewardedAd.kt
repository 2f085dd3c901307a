/*
 * Wraps Google's rewarded video ad behind RewardedAdListenerHolder. The class also implements
 * Google's rewarded listener itself, so it receives the callbacks directly. loadAd builds a Google
 * request from the common request's test devices and starts a load for the stored ad unit id. It
 * then registers this adapter as the callback target. Each callback is forwarded to the matching
 * notify method, and show and isLoaded delegate to the Google object.
 */
package ads.adapters.google

import android.content.Context
import android.util.Log
import app.ads.listeners.RewardedAdListenerHolder
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.reward.RewardedVideoAdListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd

/**
 * The adapter is both the holder and the Google listener, which lets loadAd register itself
 * without an extra object.
 */
class GoogleRewardedAd(private val context: Context, private var adUnitId: String, private var listener: RewardedVideoAdListener?) : RewardedAdListenerHolder, com.google.android.gms.ads.reward.RewardedVideoAdListener {
    override val network: AdNetwork = AdNetwork.GOOGLE

    /**
     * The rewarded video instance comes from MobileAds.getRewardedVideoAdInstance for this context
     * rather than from a constructor.
     */
    private val rewardedVideoAd: RewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context)

    override val rewardedAdListener: RewardedVideoAdListener?
        get() = listener

    init {
        // An empty ad unit id is only logged; it is still passed to every later load.
        Log.d("FentaVioWaterfallSDK", "[$network] Initializing ad adapter with ad unit id: $adUnitId")
        if (adUnitId.isEmpty()) {
            Log.e("FentaVioWaterfallSDK", "[$network] Be sure that you set a proper ad unit id")
        }
    }

    override fun loadAd(adRequest: AdRequest) {
        // The holder's own loadAd step runs before the Google request is built.
        super.loadAd(adRequest)

        val builder = com.google.android.gms.ads.AdRequest.Builder()
        for (testDevice in adRequest.testDevices) {
            builder.addTestDevice(testDevice)
        }

        val gaAdRequest = builder.build()

        // Unlike the interstitial, the ad unit id is given with each load call instead of being
        // set on the Google object.
        rewardedVideoAd.loadAd(adUnitId, gaAdRequest)
        // Registering this adapter routes all the overrides below to the notify methods.
        rewardedVideoAd.rewardedVideoAdListener = this
    }

    override fun show() {
        // The holder's show step runs before the Google video is displayed.
        super.show()
        rewardedVideoAd.show()
    }

    override fun isLoaded(): Boolean {
        return rewardedVideoAd.isLoaded
    }

    override fun onRewardedVideoAdClosed() {
        notifyAdClosed()
    }

    override fun onRewardedVideoAdLeftApplication() {
        notifyAdLeftApplication()
    }

    override fun onRewardedVideoAdLoaded() {
        notifyAdLoaded()
    }

    override fun onRewardedVideoAdOpened() {
        notifyAdOpened()
    }

    override fun onRewardedVideoCompleted() {
        notifyVideoCompleted()
    }

    /**
     * The RewardItem is dropped; notifyRewarded receives no amount or type.
     */
    override fun onRewarded(reward: RewardItem?) {
        notifyRewarded()
    }

    override fun onRewardedVideoStarted() {
        notifyVideoStarted()
    }

    override fun onRewardedVideoAdFailedToLoad(error: Int) {
        // The Google error code is passed on unchanged.
        notifyAdFailedToLoad(error)
    }

    override fun toString(): String {
        return network.toString()
    }
}
