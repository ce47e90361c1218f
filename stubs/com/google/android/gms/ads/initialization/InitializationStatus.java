// Stand-in for the AdMob SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
