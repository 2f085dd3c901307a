/*
 * Wraps one Google AdView as a banner adapter. loadBanner copies the common request's test devices
 * into a Google request, sizes the view, starts the load and forwards each Google callback to the
 * matching notify method. It then places the view in the given container. The adapter exposes the
 * listener it was built with through adListener.
 */
package ads.adapters.google

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import app.ads.listeners.BannerAdListener
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.common.AdSize
import com.fentavio.ads.data.AdNetwork
import com.google.android.gms.ads.AdView

class GoogleBannerAdapter(private val context: Context, private var adUnitId: String, private var listener: AdListener?) : BannerAdListener {

    /**
     * One AdView is created with the adapter and reused by every loadBanner call, so a repeated
     * call reconfigures and reloads the same view.
     */
    private val adView = AdView(context)

    override val network: AdNetwork = AdNetwork.GOOGLE

    override val adListener: AdListener?
        get() = listener

    @SuppressLint("MissingPermission")
    override fun loadBanner(adRequest: AdRequest, adContainer: LinearLayout, adSize: AdSize) {
        val builder = com.google.android.gms.ads.AdRequest.Builder()
        for (item in adRequest.testDevices) {
            builder.addTestDevice(item)
        }

        val gaAdRequest = builder.build()

        // The common width and height are copied field by field, so a 320 by 50 size becomes a
        // Google AdSize of 320 by 50.
        adView.adSize = com.google.android.gms.ads.AdSize(adSize.width, adSize.height)
        adView.adUnitId = adUnitId
        adView.loadAd(gaAdRequest)
        // Each of the five Google callbacks is forwarded one-to-one to a notify method, and the
        // failure callback keeps Google's integer error code.
        adView.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                notifyAdLoaded()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                notifyAdFailedToLoad(errorCode)
            }

            override fun onAdOpened() {
                notifyAdOpened()
            }

            override fun onAdLeftApplication() {
                notifyAdLeftApplication()
            }

            override fun onAdClosed() {
                notifyAdClosed()
            }
        }

        // Clearing the container first leaves this AdView as its only child.
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }

    /**
     * Reports true whatever the load state, so any caller polling this adapter sees it as loaded.
     */
    override fun isLoaded(): Boolean = true

    override fun toString(): String {
        return network.toString()
    }
}
