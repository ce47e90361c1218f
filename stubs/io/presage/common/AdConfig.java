// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package io.presage.common;

public class AdConfig {
    public AdConfig(String adUnitId) {
    }
}
