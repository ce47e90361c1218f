// Stand-in for the Ogury SDK (not served here): a plain local replacement that lets the app run; no ad is fetched.
package com.ogury.cm;

import com.ogury.core.OguryError;

public interface OguryConsentListener {
    void onComplete(OguryChoiceManager.Answer answer);

    void onError(OguryError error);
}
