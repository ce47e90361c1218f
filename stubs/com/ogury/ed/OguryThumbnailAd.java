// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.ogury.ed;

import android.app.Activity;
import android.content.Context;

import io.presage.common.AdConfig;

/** Every load succeeds at once; show() displays and then closes the thumbnail. */
public class OguryThumbnailAd {
    private OguryThumbnailAdCallback callback;
    private boolean loaded;

    public OguryThumbnailAd(Context context, AdConfig adConfig) {
    }

    public void setCallback(OguryThumbnailAdCallback callback) {
        this.callback = callback;
    }

    public void load(int maxWidth, int maxHeight) {
        loaded = true;
        callback.onAdLoaded();
    }

    public void show(Activity activity, int x, int y) {
        if (!loaded) {
            return;
        }
        loaded = false;
        callback.onAdDisplayed();
        callback.onAdClosed();
    }
}
