// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package io.presage;

import android.content.Context;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }

    public void start(String assetKey, Context context) {
    }
}
