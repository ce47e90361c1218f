// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.ogury.ed;

public interface OguryThumbnailAdCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int error);
}
