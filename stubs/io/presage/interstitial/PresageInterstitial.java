// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package io.presage.interstitial;

import android.content.Context;

import io.presage.common.AdConfig;

/** Every load succeeds at once; show() displays and then closes the ad. */
public class PresageInterstitial {
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context, AdConfig adConfig) {
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        loaded = true;
        callback.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        callback.onAdDisplayed();
        callback.onAdClosed();
    }
}
