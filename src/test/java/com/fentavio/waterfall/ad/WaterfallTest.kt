/*
 * Robolectric tests that drive banners, interstitials and rewarded videos through the waterfall
 * and compare, in order, the events the app's listener hears. Each helper builds an ad, sets its
 * unit ids and listener, loads it and then idles the main looper, because the SDKs answer every
 * load by posting to that looper. Both listeners write into the one events list, so each assertion
 * checks the whole sequence, and an extra or repeated event fails it.
 */
package com.fentavio.waterfall.ad

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import com.fentavio.ads.common.AdListener
import com.fentavio.ads.common.AdRequest
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.reward.RewardedVideoAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Each kind of ad as an app uses it, on the SDK stand-ins in stubs/: FentaVio's fails a load with
 * code 2, Google's with code 3.
 */
@RunWith(RobolectricTestRunner::class)
class WaterfallTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()

    /**
     * Turns each banner or interstitial event into a short string; a failure carries its code, as
     * in "failed 3".
     */
    private val listener = object : AdListener {
        override fun onAdClosed() { events.add("closed") }
        override fun onAdFailedToLoad(errorCode: Int) { events.add("failed $errorCode") }
        override fun onAdLeftApplication() { events.add("left application") }
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdOpened() { events.add("opened") }
    }

    /**
     * Uses the same strings as listener for the events both kinds share, so one expected list fits
     * either kind.
     */
    private val rewardedListener = object : RewardedVideoAdListener {
        override fun onRewardedVideoAdLoaded() { events.add("loaded") }
        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) { events.add("failed $errorCode") }
        override fun onRewardedVideoAdOpened() { events.add("opened") }
        override fun onRewardedVideoStarted() { events.add("started") }
        override fun onRewardedVideoAdClosed() { events.add("closed") }
        override fun onRewarded() { events.add("rewarded") }
        override fun onRewardedVideoAdLeftApplication() { events.add("left application") }
        override fun onRewardedVideoCompleted() { events.add("completed") }
    }

    /**
     * With both units set, either network could serve the ad.
     */
    private val bothUnits = arrayOf(AdNetwork.FENTAVIO to "fentavio-unit", AdNetwork.GOOGLE to "google-unit")
    /**
     * FentaVio's empty unit id makes its load fail with code 2, so the waterfall has to reach
     * Google for an ad.
     */
    private val fentavioUnitEmpty = arrayOf(AdNetwork.FENTAVIO to "", AdNetwork.GOOGLE to "google-unit")
    /**
     * The order in which both rewarded videos report a show, from open to close; the app must hear
     * each event exactly once.
     */
    private val playedThrough = listOf("loaded", "opened", "started", "completed", "rewarded", "closed")

    /**
     * Passing an empty string gives that network no app id, so its loads fail.
     */
    private fun initialize(fentavioAppId: String, googleAppId: String) =
        MobileAds.initialize(context, hashMapOf(AdNetwork.FENTAVIO to fentavioAppId, AdNetwork.GOOGLE to googleAppId))

    /**
     * Runs the tasks queued on the main looper, including those a falling-through load posts
     * meanwhile; until it runs, no load or failure event has reached the listeners.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Passing no units, as the last test does, leaves the adUnitIds map empty.
     */
    private fun banner(container: LinearLayout, vararg units: Pair<AdNetwork, String>) = BannerAd(context, container).apply {
        adUnitIds = hashMapOf(*units)
        setAdListener(listener)
        loadAd(AdRequest())
        idle()
    }

    private fun interstitial(vararg units: Pair<AdNetwork, String>) = InterstitialAd(context).apply {
        adUnitIds = hashMapOf(*units)
        setAdListener(listener)
        loadAd(AdRequest())
        idle()
    }

    private fun rewarded(vararg units: Pair<AdNetwork, String>) = RewardedAd(context).apply {
        adUnitIds = hashMapOf(*units)
        setAdListener(rewardedListener)
        loadAd(AdRequest())
        idle()
    }

    @Test
    fun initializeLeavesNetworksWithoutAnAppIdAsTheyWere() {
        initialize("", "google-app")
        // This map has no GOOGLE entry, yet the second ad must load through Google. So Google has
        // to keep "google-app" from the call above, while FentaVio gains "fentavio-app" for the
        // first ad.
        MobileAds.initialize(context, hashMapOf(AdNetwork.FENTAVIO to "fentavio-app"))
        // The second ad has no FentaVio unit, so the waterfall passes over FentaVio.
        val ads = listOf(interstitial(AdNetwork.FENTAVIO to "fentavio-unit"), interstitial(AdNetwork.GOOGLE to "google-unit"))
        assertEquals(listOf("loaded", "loaded"), events)
        assertTrue(ads.all { it.isLoaded() })
    }

    @Test
    fun bannerPutsTheLoadedNetworksViewInTheContainer() {
        initialize("fentavio-app", "google-app")
        val container = LinearLayout(context)
        val ad = banner(container, *bothUnits)
        assertEquals(listOf("loaded"), events)
        assertTrue(ad.isLoaded())
        // Exactly one view goes into the container. With both networks able to load, the test
        // expects FentaVio's view, so FentaVio is tried first.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is com.fentavio.ads.banner.AdView)
    }

    @Test
    fun interstitialShowsAndReportsOpenedAndClosed() {
        initialize("fentavio-app", "google-app")
        val ad = interstitial(*bothUnits)
        assertTrue(ad.isLoaded())
        ad.show()
        // No idle follows show, so opened and closed must both arrive within the show call.
        assertEquals(listOf("loaded", "opened", "closed"), events)
        assertFalse(ad.isLoaded())
    }

    @Test
    fun rewardedVideoPlaysThroughToItsReward() {
        initialize("fentavio-app", "google-app")
        rewarded(*bothUnits).show()
        // Here too, all six events must arrive within show, since nothing idles afterwards.
        assertEquals(playedThrough, events)
    }

    @Test
    fun bannerFallsThroughToTheNextNetworkWhenOneFails() {
        initialize("fentavio-app", "google-app")
        val container = LinearLayout(context)
        banner(container, *fentavioUnitEmpty)
        // FentaVio's failure stays out of the app's events; only the final load reaches the
        // listener.
        assertEquals(listOf("loaded"), events)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is com.google.android.gms.ads.AdView)
        // The log still holds both attempts, each prefixed with its network's name in brackets.
        val logs = ShadowLog.getLogsForTag("FentaVioWaterfallSDK").map { it.msg }
        assertTrue(logs.containsAll(listOf("[FENTAVIO] Ad failed to load with error code: 2", "[GOOGLE] Ad loaded")))
    }

    @Test
    fun interstitialFallsThroughFromANetworkWithoutAnAppIdAndShowsTheNext() {
        initialize("", "google-app")
        val ad = interstitial(*bothUnits)
        ad.show()
        // Loading again runs the whole waterfall once more.
        ad.loadAd(AdRequest())
        idle()
        // There is one "loaded" per loadAd. FentaVio fails both times without the app hearing it,
        // and Google loads.
        assertEquals(listOf("loaded", "opened", "closed", "loaded"), events)
    }

    @Test
    fun rewardedVideoFallsThroughAndPlaysOnTheNextNetwork() {
        initialize("fentavio-app", "google-app")
        rewarded(*fentavioUnitEmpty).show()
        assertEquals(playedThrough, events)
    }

    @Test
    fun appHearsOneFailureWithTheLastNetworksCodeWhenEveryNetworkFails() {
        initialize("", "")
        val ad = interstitial(*bothUnits)
        // FentaVio fails first with 2, then Google fails with 3. The app hears only the last
        // failure, so the event is "failed 3", never "failed 2".
        assertEquals(listOf("failed 3"), events)
        assertFalse(ad.isLoaded())
    }

    @Test
    fun noNetworkWithAUnitIdFailsWithCodeOne() {
        initialize("fentavio-app", "google-app")
        banner(LinearLayout(context))
        // Code 1 matches neither network's code (2 or 3), so it comes from the waterfall itself
        // when no network has a unit id.
        assertEquals(listOf("failed 1"), events)
    }
}
