/*
 * Runs a banner waterfall over the networks in the configured order. loadAd picks the first
 * network that yields an adapter, and loadAdapter starts that adapter and records its network in
 * failedNetworks. When a load fails, the wrapped listener moves to the next untried network and
 * loads it. When no untried network remains, it reports the failure to the caller's listener.
 * Adapters receive the wrapper held in adListener at the moment they are created, so setAdListener
 * must come before loadAd for failures to advance the waterfall.
 */
package com.fentavio.waterfall.ad

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import app.ads.listeners.BannerAdListener
import ads.adapters.google.GoogleBannerAdapter
import mediation.adapter.NetworkBannerAdapter
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdSize
import com.fentavio.ads.data.AdNetwork

class BannerAd(private val context: Context, private val adContainer: LinearLayout) : BaseAd(context) {

    /**
     * Null before any load, and reset to null when getNextAdNetwork finds no further network.
     */
    private var currentAdapter: BannerAdListener? = null

    var adSize: AdSize = AdSize.BANNER

    /**
     * Networks with no entry here never get an adapter.
     */
    var adUnitIds: HashMap<AdNetwork, String> = HashMap()

    /**
     * Holds the wrapper built by setAdListener, never the caller's listener itself.
     */
    private var adListener: AdListener? = null

    // Moves to the first network after the current one that has not been tried yet
    private fun getNextAdNetwork(): BannerAdListener? {
        val adNetwork = currentAdapter?.network
        // With no current adapter, indexOf(null) gives -1, so the search is skipped and null is
        // returned.
        val currentAdNetworkIndex = availableAdNetworks.indexOf(adNetwork)
        // Cleared before the scan so that null is returned when nothing further qualifies.
        currentAdapter = null
        if (currentAdNetworkIndex < 0) {
            Log.d("FentaVioWaterfallSDK", "Current Ad Network not found in available Ad Networks")
        } else if (currentAdNetworkIndex < availableAdNetworks.size) {
            // Example: with order [FENTAVIO, GOOGLE] and FENTAVIO current, the index is 0 and
            // the scan starts at GOOGLE.
            for (i in (currentAdNetworkIndex + 1) until availableAdNetworks.size) {
                // failedNetworks holds every network already started during this load, so those
                // networks are passed over.
                if (!failedNetworks.contains(availableAdNetworks[i])) {
                    currentAdapter = createAdapter(availableAdNetworks[i])
                    break
                }
            }
        }
        if (currentAdapter != null) {
            Log.d("FentaVioWaterfallSDK", "Next ad network found $currentAdapter")
        } else {
            Log.d("FentaVioWaterfallSDK", "Next ad network not found")
        }
        return currentAdapter
    }

    override fun loadAdapters() {
        // For example, with order [FENTAVIO, GOOGLE] and an id only for GOOGLE, FENTAVIO yields
        // null and the loop stops at GOOGLE's adapter.
        for (adNetwork in availableAdNetworks) {
            currentAdapter = createAdapter(adNetwork)
            if (currentAdapter != null) {
                break
            }
        }
    }

    /**
     * Returns null when the network has no ad unit id or is neither FENTAVIO nor GOOGLE; the !!
     * relies on the containsKey check above.
     */
    private fun createAdapter(adNetwork: AdNetwork): BannerAdListener? {
        var adapter: BannerAdListener? = null
        if (adUnitIds.containsKey(adNetwork)) {
            when (adNetwork) {
                AdNetwork.FENTAVIO -> adapter = NetworkBannerAdapter(context, adUnitIds[adNetwork]!!, adListener)
                AdNetwork.GOOGLE -> adapter = GoogleBannerAdapter(context, adUnitIds[adNetwork]!!, adListener)
                else -> {}
            }
        }
        return adapter
    }

    fun setAdListener(adListener: AdListener) {
        // Every callback is logged and forwarded to the caller's listener, except failure, which
        // first tries to continue the waterfall.
        this.adListener = object : AdListener {
            override fun onAdClosed() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad closed")
                adListener.onAdClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad failed to load with error code: $errorCode")
                // getNextAdNetwork replaces currentAdapter as a side effect, and loadNextAd then
                // loads that new adapter.
                if (getNextAdNetwork() != null) {
                    loadNextAd()
                } else {
                    adListener.onAdFailedToLoad(errorCode)
                }
            }

            override fun onAdLeftApplication() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad left application")
                adListener.onAdLeftApplication()
            }

            override fun onAdLoaded() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad loaded")
                adListener.onAdLoaded()
            }

            override fun onAdOpened() {
                Log.d("FentaVioWaterfallSDK", "[Waterfall] Ad opened")
                adListener.onAdOpened()
            }
        }
    }

    fun isLoaded() : Boolean{
        // With no current adapter nothing is loaded, so the answer is false.
        if(currentAdapter != null){
            return currentAdapter!!.isLoaded()
        }else{
            return false
        }
    }

    override fun loadAdapter() {
        if (currentAdapter != null) {
            currentAdapter?.loadBanner(adRequest, adContainer, adSize)
            // The network is marked as tried as soon as its load starts, not when it fails, so a
            // later failure never retries it.
            currentAdapter?.network?.let { failedNetworks.add(it) }
        } else {
            // With no adapter, code 1 goes to the wrapper, whose getNextAdNetwork finds no current
            // network, so the caller receives failure code 1.
            adListener?.onAdFailedToLoad(1)
        }
    }

    override fun show() {
        // Does nothing when no adapter is current.
        currentAdapter?.show()
    }
}
