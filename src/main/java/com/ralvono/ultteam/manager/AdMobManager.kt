/*
 * Runs Google Mobile Ads for one activity. init starts the SDK, loads a banner into the activity's
 * adView and creates an interstitial that reloads after every close. showInterstitial displays the
 * ad only once a load has finished and otherwise does nothing. The interstitial reference is the
 * only state, so init must run first; before that the field is null and each safe call is skipped.
 */
package com.ralvono.ultteam.manager

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.ralvono.ultteam.Constants
import com.ralvono.ultteam.R

class AdMobManager {
    /**
     * Null until initInterestial runs, so showInterstitial and requestNewInterstitial do nothing
     * if called before init.
     */
    private var interstitialAd: InterstitialAd? = null


    fun init (context: AppCompatActivity) {
        MobileAds.initialize(context) {}
        initBanner (context)
        initInterestial(context)
    }

    private fun initBanner (context: AppCompatActivity) {
        // Throws if the activity's layout has no view with id adView or that view is not an
        // AdView, because the cast does not accept null.
        val mAdView = context.findViewById<View>(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    private fun initInterestial (context: AppCompatActivity) {
        interstitialAd = InterstitialAd(context)
        interstitialAd?.adUnitId = Constants.ADMOB_INTERSTITIAL_ID

        // The listener is attached before the first load, so it also receives the callbacks for
        // that load.
        interstitialAd?.adListener = object : AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdClosed() {
                //start loading new add
                requestNewInterstitial()
            }

            override fun onAdOpened() {
                super.onAdOpened()
                // Shows the toast every time an interstitial opens.
                Toast.makeText(context, R.string.ad_toast_message, Toast.LENGTH_SHORT).show()
            }
        }

        requestNewInterstitial()
    }

    private fun requestNewInterstitial() {
        Log.d(Constants.LOG_TAG, "ADMOB - Loading Interstitial")
        val adRequest = AdRequest.Builder().build()
        interstitialAd?.loadAd(adRequest)
    }


    fun showInterstitial() {
        Log.d(Constants.LOG_TAG, "ADMOB ----> showInterstitial() CALLED")
        Log.d(Constants.LOG_TAG, "ADMOB - App requested to show the the interstitial, isLoaded = ${interstitialAd?.isLoaded}")
        // isLoaded stays false while a load is pending or after it fails. This listener has no
        // failure callback, so a failed load is not requested again.
        if (interstitialAd?.isLoaded == true) {
            Log.d(Constants.LOG_TAG, "ADMOB - Trying to show Interstitial")
            interstitialAd?.show()
        }
    }
}
