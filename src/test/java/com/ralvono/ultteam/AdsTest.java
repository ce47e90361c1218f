/*
 * Checks through the running app that the ad flows fire: opening the editor shows the AdMob toast,
 * and the Ogury interstitial shows once at start-up and once more per save.
 */
package com.ralvono.ultteam;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ralvono.ultteam.ui.fragment.createcard.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    @Test
    public void openingTheEditorShowsTheAdMobInterstitialAndItsToast() {
        startApp();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        openNewCard();

        assertEquals(activity.getString(R.string.ad_toast_message), ShadowToast.getTextOfLatestToast());
        // Counting the toasts catches a second show on the same open.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void consentAndEachSaveShowTheOguryInterstitial() {
        startApp();
        // The first interstitial comes from the consent step during start-up, before any card is
        // opened.
        assertEquals(1, oguryInterstitialsShown());

        CardView editor = openNewCard();
        ((EditText) editor.findViewById(R.id.card_name_edit_text)).setText("tiago");
        editor.findViewById(R.id.save_button).performClick();
        idle();

        assertEquals(2, oguryInterstitialsShown());
    }

    private static long oguryInterstitialsShown() {
        // Counts only log lines with exactly this text, so changing the logged wording breaks both
        // counts.
        return ShadowLog.getLogsForTag(Constants.LOG_TAG).stream()
                .filter(log -> log.msg.equals("OGURY - Interstitial loaded, try to show it now. Is loaded = true"))
                .count();
    }
}
