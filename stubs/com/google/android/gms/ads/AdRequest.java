// Stand-in for the AdMob SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
