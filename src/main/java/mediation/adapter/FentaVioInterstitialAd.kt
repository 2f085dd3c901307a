/*
 * Adapts the network's InterstitialAd to AdListenerHolder so it can take part in the waterfall.
 * Construction sets the ad unit id on the wrapped ad and logs an error when the id is empty.
 * loadAd logs the load, starts it and attaches a listener that routes each callback through a
 * handle method to AdLogger. AdLogger then logs the event and forwards it to the listener given to
 * the constructor. show and isLoaded delegate to the wrapped ad.
 */
package mediation.adapter

import android.content.Context
import android.util.Log
import app.ads.listeners.AdListenerHolder
import app.ads.listeners.WaterfallAd.AdLogger
import app.text.CharBuilder
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.interstitial.InterstitialAd

private const val TAG = "FentaVioWaterfallSDK"

class FentaVioInterstitialAd(
    private val context: Context,
    private var adUnitId: String,
    private var listener: AdListener?
) : AdListenerHolder {
    override val network: AdNetwork = AdNetwork.FENTAVIO
    /**
     * Created once per adapter, so repeated loadAd calls reuse the same ad object.
     */
    private val interstitialAd: InterstitialAd = InterstitialAd(context)

    override fun loadAd(adRequest: AdRequest) {
        AdLogger.logLoading(this, adRequest)
        interstitialAd.loadAd(adRequest)
        // Attached after the load has been started, with a fresh listener object on every loadAd
        // call.
        interstitialAd.setAdListener(object : AdListener {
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

    }

    override fun show() {
        AdLogger.logShowing(this)
        interstitialAd.show()
    }

    override fun isLoaded(): Boolean = interstitialAd.isLoaded()
    /**
     * AdLogger reads this on every event, so a null constructor listener means events are only
     * logged.
     */
    override val adListener: AdListener?
        get() = listener

    /**
     * Makes the adapter print as its network, e.g. in a list of waterfall entries.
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

    /**
     * Runs after the property initializers above it, so interstitialAd already exists here; an
     * empty id is only logged, and construction still completes.
     */
    init {
        interstitialAd.setAdUnitId(adUnitId)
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
