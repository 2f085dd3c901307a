/*
 * Gives an ad type that exposes an optional FentaVio AdListener one logging call per event. Each
 * notify method only passes this object, and any error code, to AdLogger; none of them calls
 * adListener.
 */
package app.ads.listeners

import app.ads.listeners.WaterfallAd.AdLogger
import com.fentavio.ads.common.AdListener

interface AdListenerHolder : WaterfallAd {

    /**
     * May return null, so callers must check before using the listener.
     */
    val adListener: AdListener?

    fun notifyAdLoaded() = AdLogger.logLoaded(this)

    fun notifyAdFailedToLoad(errorCode: Int) = AdLogger.logFailedToLoad(this, errorCode)

    fun notifyAdOpened() = AdLogger.logOpened(this)

    fun notifyAdLeftApplication() = AdLogger.logLeftApplication(this)

    fun notifyAdClosed() = AdLogger.logClosed(this)
}
