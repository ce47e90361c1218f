/*
 * Runs Ogury ads behind a consent step. init builds an interstitial and a thumbnail ad, then asks
 * for consent. Whether consent completes or fails, the Presage SDK starts, a thumbnail loads and
 * an interstitial load is requested. The interstitial shows itself from its own onAdLoaded
 * callback, so showInterstitial only starts a load. The thumbnail reloads after each close or
 * failed load and appears when showThumbnailAd is called.
 */
package com.ralvono.ultteam.manager

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryCmConfig
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAd
import com.ogury.ed.OguryThumbnailAdCallback
import com.ralvono.ultteam.Constants
import io.presage.Presage
import io.presage.common.AdConfig
import io.presage.interstitial.PresageInterstitial
import io.presage.interstitial.PresageInterstitialCallback

class OguryManager {

    private var interstitial: PresageInterstitial? = null
    private var thumbnailAd: OguryThumbnailAd? = null //this ad needs to be loaded one time and then loaded the next time on close

    fun init (context: AppCompatActivity) {
        // This must run before the consent step, because the consent callbacks call
        // showInterstitial, which loads through this field.
        initInterstitial(context) // Load interstitial reference
        initConsentManager(context) // Init Ogury Consent, it will trigger all the consequent init process and let all asset be ready when needed
        initThumbnailAd(context)
    }

    private fun initThumbnailAd( context: AppCompatActivity) {

        val adConfiguration = AdConfig(Constants.OGURY_THUMBNAIL_ID)
        thumbnailAd = OguryThumbnailAd(context, adConfiguration)

        // registering the ad listener
        thumbnailAd?.setCallback(object : OguryThumbnailAdCallback {
            // do nothing
            override fun onAdAvailable() {

            }

            // Each failed load starts another load straight away, with no delay or attempt count.
            override fun onAdNotLoaded() {
                Log.d(Constants.LOG_TAG, "OGURY - Thumbnail not loaded :(")
                loadThumbnailAd ()
            }

            override fun onAdError(error: Int) {
                Log.d(Constants.LOG_TAG, "OGURY - Thumbnail Error $error")
            }

            override fun onAdDisplayed() {
                // do nothing
            }

            override fun onAdNotAvailable() {
                Log.d(Constants.LOG_TAG, "OGURY - Thumbnail not available")
            }

            override fun onAdLoaded() {
                // do nothing
            }

            // Reloading on close keeps an ad ready for the next showThumbnailAd call.
            override fun onAdClosed() {
                loadThumbnailAd()
            }
        })
    }

    private fun loadThumbnailAd () {
        Log.d(Constants.LOG_TAG, "OGURY - Thumbnail Loading a new one for the future")
        // Requests a thumbnail sized 180 by 180.
        thumbnailAd?.load(180, 180)
    }

    private fun initConsentManager(context: AppCompatActivity) {
        OguryChoiceManager.initialize(context, Constants.OGURY_ASSET_KEY, OguryCmConfig())
        // Both outcomes run the same three steps and never inspect the answer. The SDK starts and
        // ads load whether consent was collected or not.
        OguryChoiceManager.ask(context, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                Log.d(Constants.LOG_TAG, "OGURY - Consent completed")
                startOgurySdk(context)
                loadThumbnailAd()
                showInterstitial()
            }

            override fun onError(error: OguryError) {
                Log.d(Constants.LOG_TAG, "OGURY - Consent error")
                startOgurySdk(context)
                loadThumbnailAd()
                showInterstitial()
            }
        })
    }

    private fun initInterstitial (context: AppCompatActivity) {
        val adConfiguration = AdConfig(Constants.OGURY_INTERSTITIAL_ID)
        interstitial = PresageInterstitial(context, adConfiguration)
        interstitial?.setInterstitialCallback(object : PresageInterstitialCallback {
            override fun onAdError(code: Int) {
                Log.d(Constants.LOG_TAG, "OGURY - Interstitial Error$code")
            }

            override fun onAdLoaded() {
                Log.d(Constants.LOG_TAG, "OGURY - Interstitial loaded, try to show it now. Is loaded = ${interstitial?.isLoaded}")
                // Rechecks isLoaded before calling show, so show runs only when the SDK reports
                // the ad is ready.
                if (interstitial?.isLoaded()==true) {
                    interstitial?.show()
                }
            }

            override fun onAdNotLoaded() {
                // do nothing
            }

            override fun onAdClosed() {
                // do nothing
            }

            override fun onAdNotAvailable() {
                Log.d(Constants.LOG_TAG, "OGURY - Interstitial not available")
            }

            override fun onAdDisplayed() {
                // do nothing
            }

            override fun onAdAvailable() {
                // do nothing
            }
        })
    }

    /**
     * Runs only from the consent callbacks, so the SDK starts after the consent prompt has
     * finished.
     */
    private fun startOgurySdk (context: AppCompatActivity) {
        Presage.getInstance().start(Constants.OGURY_ASSET_KEY, context)
    }


    fun showThumbnailAd(activity: AppCompatActivity) {
        Log.d(Constants.LOG_TAG, "OGURY ----> showThumbnailAd() CALLED")
        // Shows the thumbnail with both position arguments set to 0.
        thumbnailAd?.show(activity, 0, 0)
    }


    /**
     * Despite the name, this only starts a load. The ad appears later, when the interstitial
     * callback's onAdLoaded shows it.
     */
    fun showInterstitial() {
        Log.d(Constants.LOG_TAG, "OGURY ----> showInterstitial() CALLED")
        interstitial?.load()
    }
}
