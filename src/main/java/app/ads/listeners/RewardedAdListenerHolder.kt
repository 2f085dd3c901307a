/*
 * Gives a rewarded ad type an optional FentaVio RewardedVideoAdListener and one logging call per
 * event, including the video's start, its completion and the reward. Each notify method only
 * passes this object, and any error code, to AdLogger; none of them calls the listener.
 */
package app.ads.listeners

import app.ads.listeners.WaterfallAd.AdLogger
import com.fentavio.ads.reward.RewardedVideoAdListener

interface RewardedAdListenerHolder : WaterfallAd {

    /**
     * May return null, so check before calling any rewarded callback.
     */
    val rewardedAdListener: RewardedVideoAdListener?

    fun notifyAdLoaded() = AdLogger.logLoaded(this)

    fun notifyAdFailedToLoad(errorCode: Int) = AdLogger.logFailedToLoad(this, errorCode)

    fun notifyAdOpened() = AdLogger.logOpened(this)

    fun notifyAdLeftApplication() = AdLogger.logLeftApplication(this)

    fun notifyAdClosed() = AdLogger.logClosed(this)

    fun notifyVideoStarted() = AdLogger.logVideoStarted(this)

    fun notifyVideoCompleted() = AdLogger.logVideoCompleted(this)

    fun notifyRewarded() = AdLogger.logRewarded(this)
}
