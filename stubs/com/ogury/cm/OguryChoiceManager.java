// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.ogury.cm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No one is asked: the answer, a refusal, arrives later on the main looper. */
public class OguryChoiceManager {
    public enum Answer { APPROVAL, REFUSAL }

    public static void initialize(Context context, String assetKey, OguryCmConfig config) {
    }

    public static void ask(Context context, OguryConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(Answer.REFUSAL));
    }
}
