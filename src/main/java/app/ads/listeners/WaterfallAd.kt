/*
 * Defines the contract that every waterfall ad adapter fulfils, and a shared logger for ad
 * lifecycle events. The default loadAd and show only write a log line, so adapters override them
 * and call the wrapped network ad after logging. Implementers must supply isLoaded and network.
 * For each lifecycle event, AdLogger writes one debug line tagged with the adapter's network in
 * brackets, then forwards the event to that adapter's listener when one is set. Separate overloads
 * exist for banner, plain and rewarded listener holders, and Kotlin picks one from the static type
 * of the argument each adapter passes as this.
 */
package app.ads.listeners

import android.util.Log
import app.text.CharBuilder
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork

/**
 * The two interstitial and rewarded adapter files declare this same tag value, so all adapter log
 * output can be filtered under one tag.
 */
private const val TAG = "FentaVioWaterfallSDK"

interface WaterfallAd {

    /**
     * The default only logs and loads nothing, so an adapter wrapping a real ad must override this
     * and start the load itself.
     */
    fun loadAd(adRequest: AdRequest) {
        AdLogger.logLoading(this, adRequest)
    }

    /**
     * The default only logs, so an adapter whose ad needs an explicit show call must override
     * this.
     */
    fun show() {
        AdLogger.logShowing(this)
    }

    /**
     * Each adapter decides this itself, typically by asking the ad object it wraps.
     */
    fun isLoaded(): Boolean

    /**
     * Used as the bracketed prefix of every log line AdLogger writes for this ad.
     */
    val network: AdNetwork

    // Logs ad lifecycle events and forwards them to the ad's listener, if one is set
    object AdLogger {
        /**
         * Unlike the event methods below, showing and loading are only logged and never reach a
         * listener.
         */
        fun logShowing(ad: WaterfallAd) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(ad.network)
                    .append("] Showing ad")
                    .toString())
        }

        /**
         * Writes the log line only; the request itself is not logged.
         */
        fun logLoading(ad: WaterfallAd, adRequest: AdRequest) {
            Log.d(TAG, StringBuilder().append('[')
                    .append(ad.network)
                    .append("] Loading ad")
                    .toString())
        }

        /**
         * Banner overloads: each one logs first, then calls the matching method on the banner's
         * adListener.
         */
        fun logClosed(banner: BannerAdListener) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(banner.network)
                    .append("] Ad closed")
                    .toString())
            // A null adListener means the event is logged but goes no further.
            banner.adListener?.onAdClosed()
        }

        fun logLoaded(banner: BannerAdListener) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(banner.network)
                    .append("] Ad loaded")
                    .toString())
            banner.adListener?.onAdLoaded()
        }

        /**
         * The code is passed unchanged to the log and the listener, e.g. 3 logs "… error code: 3"
         * and calls onAdFailedToLoad(3).
         */
        fun logFailedToLoad(banner: BannerAdListener, errorCode: Int) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(banner.network)
                    .append("] Ad failed to load with error code: ")
                    .append(errorCode)
                    .toString())
            banner.adListener?.onAdFailedToLoad(errorCode)
        }

        fun logOpened(banner: BannerAdListener) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(banner.network)
                    .append("] Ad opened")
                    .toString())
            banner.adListener?.onAdOpened()
        }

        fun logLeftApplication(banner: BannerAdListener) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(banner.network)
                    .append("] Ad left application")
                    .toString())
            banner.adListener?.onAdLeftApplication()
        }

        /**
         * Overloads for AdListenerHolder follow the same log-then-forward pattern as the banner
         * ones, using the holder's adListener.
         */
        fun logClosed(holder: AdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(holder.network)
                    .append("] Ad closed")
                    .toString())
            holder.adListener?.onAdClosed()
        }

        fun logLoaded(holder: AdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(holder.network)
                    .append("] Ad loaded")
                    .toString())
            holder.adListener?.onAdLoaded()
        }

        /**
         * As with banners, a null listener leaves only the log line, with the error code appended
         * at the end.
         */
        fun logFailedToLoad(holder: AdListenerHolder, errorCode: Int) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(holder.network)
                    .append("] Ad failed to load with error code: ")
                    .append(errorCode)
                    .toString())
            holder.adListener?.onAdFailedToLoad(errorCode)
        }

        fun logOpened(holder: AdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(holder.network)
                    .append("] Ad opened")
                    .toString())
            holder.adListener?.onAdOpened()
        }

        fun logLeftApplication(holder: AdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(holder.network)
                    .append("] Ad left application")
                    .toString())
            holder.adListener?.onAdLeftApplication()
        }

        /**
         * Rewarded overloads forward to RewardedVideoAdListener, whose callback names differ; for
         * example, closed maps to onRewardedVideoAdClosed.
         */
        fun logClosed(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Ad closed")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoAdClosed()
        }

        fun logLoaded(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Ad loaded")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoAdLoaded()
        }

        fun logFailedToLoad(rewardedHolder: RewardedAdListenerHolder, errorCode: Int) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Ad failed to load with error code: ")
                    .append(errorCode)
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoAdFailedToLoad(errorCode)
        }

        fun logOpened(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Ad opened")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoAdOpened()
        }

        fun logLeftApplication(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Ad left application")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoAdLeftApplication()
        }

        /**
         * Video started, video completed and rewarded events exist only for rewarded holders and
         * have no banner or plain equivalents.
         */
        fun logVideoStarted(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Video Started")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoStarted()
        }

        fun logVideoCompleted(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Video Completed")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewardedVideoCompleted()
        }

        /**
         * No reward type or amount is logged or passed; onRewarded is called with no arguments.
         */
        fun logRewarded(rewardedHolder: RewardedAdListenerHolder) {
            Log.d(TAG, CharBuilder.appendChar('[')
                    .append(rewardedHolder.network)
                    .append("] Rewarded")
                    .toString())
            rewardedHolder.rewardedAdListener?.onRewarded()
        }
    }
}
