/*
 * Shows a network banner inside a caller-supplied LinearLayout. loadBanner sets the ad unit id and
 * size on one AdView, starts the load and attaches a listener whose callbacks pass through handle
 * methods to AdLogger's banner overloads. It then places the view in the container, sized in
 * pixels from the AdSize. show only logs, because the banner is visible once it has been added to
 * the container.
 */
package mediation.adapter

import android.content.Context
import android.content.res.Resources
import android.widget.LinearLayout
import app.ads.listeners.BannerAdListener
import app.ads.listeners.WaterfallAd.AdLogger
import com.fentavio.ads.banner.AdView
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.common.AdSize
import com.fentavio.ads.data.AdNetwork

class NetworkBannerAdapter(
    private val context: Context,
    private var adUnitId: String,
    private var listener: AdListener?
) :
    BannerAdListener {

    override val network: AdNetwork = AdNetwork.FENTAVIO
    /**
     * The same AdView is reused by every loadBanner call and is moved into whichever container is
     * passed.
     */
    private val adView: AdView = AdView(context)


    override fun loadBanner(adRequest: AdRequest, adContainer: LinearLayout, adSize: AdSize) {
        AdLogger.logLoading(this, adRequest)
        // Unlike the interstitial and rewarded adapters, the ad unit id is applied on each load
        // rather than at construction.
        adView.setAdUnitId(adUnitId)
        adView.adSize = adSize
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener {
            override fun onAdClosed() {
                handleAdClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                handleAdFailedToLoad(errorCode)
            }

            override fun onAdLeftApplication() {
                handleAdLeftApplication()
            }

            override fun onAdLoaded() {
                handleAdLoaded()
            }

            override fun onAdOpened() {
                handleAdOpened()
            }

        })

        // Converts the AdSize dimensions to pixels with the system display density and truncates
        // them; e.g. 320×50 at density 2.625 gives 840×131, since 131.25 becomes 131.
        val adWidth = (adSize.width * Resources.getSystem().displayMetrics.density).toInt()
        val adHeight = (adSize.height * Resources.getSystem().displayMetrics.density).toInt()

        val layParam = LinearLayout.LayoutParams(adWidth, adHeight)
        // Clearing first means the container holds only this banner, and it detaches adView when
        // this container already holds it, because addView rejects a view that still has a parent.
        adContainer.removeAllViews()
        adContainer.addView(adView, layParam)
    }

    override fun isLoaded(): Boolean = true
    override val adListener: AdListener?
        get() = listener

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

    /**
     * Logs only; there is no separate show step for a banner.
     */
    override fun show() {
        AdLogger.logShowing(this)
    }
}
