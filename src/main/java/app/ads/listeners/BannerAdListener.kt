/*
 * Describes a banner that loads into the LinearLayout it is handed, at the size it is handed, and
 * exposes an optional FentaVio AdListener. The notify methods only pass this object, and a
 * failure's error code, to AdLogger; none of them calls adListener.
 */
package app.ads.listeners

import android.widget.LinearLayout
import app.ads.listeners.WaterfallAd.AdLogger
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.common.AdSize

interface BannerAdListener : WaterfallAd {

    val adListener: AdListener?

    /**
     * All three arguments are declared non-null, so a null request, container or ad size breaks
     * the contract.
     */
    fun loadBanner(request: AdRequest, container: LinearLayout, adSize: AdSize)

    fun notifyAdLoaded() = AdLogger.logLoaded(this)

    fun notifyAdFailedToLoad(errorCode: Int) = AdLogger.logFailedToLoad(this, errorCode)

    fun notifyAdOpened() = AdLogger.logOpened(this)

    fun notifyAdLeftApplication() = AdLogger.logLeftApplication(this)

    fun notifyAdClosed() = AdLogger.logClosed(this)
}
