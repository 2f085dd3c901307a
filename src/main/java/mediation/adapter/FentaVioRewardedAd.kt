/*
 * Adapts the network's RewardedVideoAd to RewardedAdListenerHolder, following the same pattern as
 * the interstitial adapter. The init block sets the ad unit id and logs an error when it is empty.
 * loadAd logs, starts the load and attaches a RewardedVideoAdListener. That listener sends each of
 * its eight callbacks to a handle method, which calls the matching AdLogger overload for rewarded
 * holders. AdLogger logs the event and forwards it to the constructor's listener. show and
 * isLoaded delegate to the wrapped ad.
 */
package mediation.adapter

import android.content.Context
import android.util.Log
import app.ads.listeners.RewardedAdListenerHolder
import app.ads.listeners.WaterfallAd.AdLogger
import app.text.CharBuilder
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.reward.RewardedVideoAd
import com.fentavio.ads.reward.RewardedVideoAdListener

private const val TAG = "FentaVioWaterfallSDK"

class FentaVioRewardedAd(
    private val context: Context,
    private var adUnitId: String,
    private var listener: RewardedVideoAdListener?
) : RewardedAdListenerHolder {
    override val network: AdNetwork = AdNetwork.FENTAVIO
    /**
     * One instance per adapter, built from the constructor's context and reused by every load and
     * show.
     */
    private val rewardedVideoAd: RewardedVideoAd = RewardedVideoAd(context)

    override fun loadAd(adRequest: AdRequest) {
        AdLogger.logLoading(this, adRequest)
        rewardedVideoAd.loadAd(adRequest)
        // A new listener object is set on each loadAd call, after the load is started; every
        // callback goes through this adapter rather than straight to the caller's listener, so
        // each event is logged first.
        rewardedVideoAd.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {
                handleAdLoaded()
            }

            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                handleAdFailedToLoad(errorCode)
            }

            override fun onRewardedVideoAdOpened() {
                handleAdOpened()
            }

            override fun onRewardedVideoStarted() {
                handleVideoStarted()
            }

            override fun onRewardedVideoAdClosed() {
                handleAdClosed()
            }

            // The reward event carries no data here, so nothing about the reward reaches the log
            // or the caller's listener.
            override fun onRewarded() {
                handleRewarded()
            }

            override fun onRewardedVideoAdLeftApplication() {
                handleAdLeftApplication()
            }

            override fun onRewardedVideoCompleted() {
                handleVideoCompleted()
            }
        })
    }

    override fun show() {
        AdLogger.logShowing(this)
        rewardedVideoAd.show()
    }

    override fun isLoaded(): Boolean = rewardedVideoAd.isLoaded()

    /**
     * Read by AdLogger on each event; if it is null, rewarded events are logged only.
     */
    override val rewardedAdListener: RewardedVideoAdListener?
        get() = listener

    /**
     * Returns only the network, so this adapter and the interstitial one print alike.
     */
    override fun toString(): String {
        return network.toString()
    }

    fun handleAdClosed() {
        AdLogger.logClosed(this)
    }

    fun handleAdLoaded() {
        AdLogger.logLoaded(this)
    }

    fun handleAdFailedToLoad(errorCode: Int) {
        AdLogger.logFailedToLoad(this, errorCode)
    }

    fun handleAdOpened() {
        AdLogger.logOpened(this)
    }

    fun handleAdLeftApplication() {
        AdLogger.logLeftApplication(this)
    }

    fun handleVideoStarted() {
        AdLogger.logVideoStarted(this)
    }

    fun handleVideoCompleted() {
        AdLogger.logVideoCompleted(this)
    }

    fun handleRewarded() {
        AdLogger.logRewarded(this)
    }

    /**
     * Placed after the rewardedVideoAd initializer so that the ad object exists; an empty id
     * triggers an error log, but the adapter is still usable.
     */
    init {
        rewardedVideoAd.setAdUnitId(adUnitId)
        Log.d(TAG, "[$network] Initializing ad adapter with ad unit id: $adUnitId")
        if (adUnitId.isEmpty()) {
            Log.e(
                TAG,
                CharBuilder.appendChar('[')
                    .append(network)
                    .append("] Be sure that you set a proper ad unit id")
                    .toString()
            )
        }
    }
}
