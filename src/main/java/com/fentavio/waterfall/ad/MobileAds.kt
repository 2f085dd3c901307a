/*
 * Initializes the ad network SDKs for the waterfall from the app ids in the given map; FENTAVIO
 * and GOOGLE are the only keys checked, and any other key is ignored.
 */
package com.fentavio.waterfall.ad

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.Keep
import android.util.Log
import com.fentavio.ads.data.AdNetwork
import com.fentavio.ads.common.MobileAds as ASMobileAds
import com.google.android.gms.ads.MobileAds as GMobileAds

class MobileAds{
    @Keep
    companion object {
        @SuppressLint("MissingPermission")
        fun initialize(context: Context, appIds: HashMap<AdNetwork, String>){
            Log.d("FentaVioWaterfallSDK", "Initializing AS WF MobileAds ...")
            if(appIds.containsKey(AdNetwork.FENTAVIO)){
                Log.d("FentaVioWaterfallSDK", "Initializing AS MobileAds ...")
                ASMobileAds.initialize(context, appIds[AdNetwork.FENTAVIO])
            }
            // Checked independently of FENTAVIO, so both SDKs start when both ids are given; an
            // empty map only logs.
            if(appIds.containsKey(AdNetwork.GOOGLE)){
                Log.d("FentaVioWaterfallSDK", "Initializing GA MobileAds ...")
                GMobileAds.initialize(context, appIds[AdNetwork.GOOGLE])
            }
        }
    }
}
