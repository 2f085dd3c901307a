/*
 * Wraps a Google InterstitialAd behind AdListenerHolder. The ad unit id is fixed on the Google
 * object at construction. loadAd builds a Google request from the common request's test devices
 * and starts the load. It then maps Google callbacks onto the holder's notify methods. show and
 * isLoaded delegate to the Google object after the holder's own steps.
 */
package ads.adapters.google

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.ads.listeners.AdListenerHolder
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork
import com.google.android.gms.ads.InterstitialAd

class GoogleInterstitialAd(private val context: Context, private var adUnitId: String, private var listener: AdListener?) : AdListenerHolder {

    override val network: AdNetwork = AdNetwork.GOOGLE

    /**
     * Created once per adapter, so every load and show goes through this same interstitial.
     */
    private val interstitialAd: InterstitialAd = InterstitialAd(context)

    override val adListener: AdListener?
        get() = listener

    /**
     * An empty ad unit id is only logged as an error; construction still succeeds and the empty id
     * is already set on the interstitial.
     */
    init {
        interstitialAd.adUnitId = adUnitId
        Log.d("FentaVioWaterfallSDK", "[$network] Initializing ad adapter with ad unit id: $adUnitId")
        if (adUnitId.isEmpty()) {
            Log.e("FentaVioWaterfallSDK", "[$network] Be sure that you set a proper ad unit id")
        }
    }

    @SuppressLint("MissingPermission")
    override fun loadAd(adRequest: AdRequest) {
        // The holder's own loadAd step runs before the Google request is built.
        super.loadAd(adRequest)

        val builder = com.google.android.gms.ads.AdRequest.Builder()
        for (item in adRequest.testDevices) {
            builder.addTestDevice(item)
        }
        val gaAdRequest = builder.build()

        interstitialAd.loadAd(gaAdRequest)

        // Only loaded, failed, left-application, opened and closed reach the notify methods.
        interstitialAd.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                notifyAdLoaded()
            }

            override fun onAdFailedToLoad(error: Int) {
                notifyAdFailedToLoad(error)
            }

            override fun onAdLeftApplication() {
                notifyAdLeftApplication()
            }

            // Clicks and impressions are received but not passed on to any listener.
            override fun onAdClicked() {

            }

            override fun onAdImpression() {

            }

            override fun onAdOpened() {
                notifyAdOpened()
            }

            override fun onAdClosed() {
                notifyAdClosed()
            }
        }
    }

    override fun show() {
        // The holder's show step runs before the Google interstitial is asked to display.
        super.show()

        interstitialAd.show()
    }

    override fun isLoaded(): Boolean {
        // Unlike the banner adapter, this reflects the Google interstitial's actual loaded state.
        return interstitialAd.isLoaded
    }

    override fun toString(): String {
        return network.toString()
    }
}
