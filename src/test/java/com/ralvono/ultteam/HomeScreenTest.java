/*
 * Checks the home screen's card list through the running app. Home must fill the fragment
 * container at start, and rows must show each stored card, with the empty label shown only when
 * there are none. A long-press delete acts only after confirmation, and row taps and menus must
 * still behave when the list reloads under them. Cards are written with storeCard before
 * startApp() so the list reads them at start, and deleteFromMenu drives the long-press menu up to
 * its confirmation dialog for each test to answer.
 */
package com.ralvono.ultteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvono.ultteam.ui.fragment.createcard.CardCreateFragment;
import com.ralvono.ultteam.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {

    @Test
    public void startShowsHomeInTheContainer() {
        startApp();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void listShowsEachStoredCardAndTheEmptyLabelOnlyWithoutCards() {
        startApp();
        // With no stored card, the empty label is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_label).getVisibility());

        storeCard("marco rossi", 24);
        storeCard("luca", 21);
        // startApp() runs again after the stores so the list picks up both rows.
        startApp();

        assertEquals(View.GONE, activity.findViewById(R.id.empty_list_label).getVisibility());
        assertEquals(2, cardList().getAdapter().getItemCount());
        // Row 0 is the card stored first, and its name is shown with only the first letter
        // capitalised, so marco rossi becomes Marco rossi.
        assertEquals("Marco rossi", ((TextView) view(row(0), R.id.item_text)).getText().toString());
        // Row images follow each card's type id: 24 and 21 here give the TOTW and Bronze
        // backgrounds.
        assertEquals(R.drawable.card_totw, shadowOf(((ImageView) view(row(0), R.id.item_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.card_bronze, shadowOf(((ImageView) view(row(1), R.id.item_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressDeletesTheCardOnlyOnceConfirmed() {
        storeCard("luca", 23);
        startApp();

        // The negative button leaves the card stored. A second long-press then confirms, which
        // removes the card from the database and the list and brings back the empty label.
        deleteFromMenu().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, storedCards().size());

        deleteFromMenu().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, storedCards().size());
        assertEquals(0, cardList().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_label).getVisibility());
    }

    @Test
    public void rowsAnswerSafelyWhileTheListReloads() {
        storeCard("luca", 23);
        startApp();
        // home is kept so the test can call reloadData() itself at chosen moments.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // A tap that lands before the reloaded list is laid out again is dropped.
        View row = row(0);
        home.reloadData();
        row.performClick();
        idle();
        // No fragment under CardCreateFragment.TAG means the stale tap was ignored.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CardCreateFragment.TAG));

        // The menu deletes the card it was opened on, though the list reloads meanwhile.
        deleteFromMenu(home::reloadData).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, storedCards().size());
    }

    private androidx.appcompat.app.AlertDialog deleteFromMenu() {
        // The no-op runnable means nothing happens between the menu opening and the delete choice.
        return deleteFromMenu(() -> { });
    }

    /**
     * Long-presses the first row, runs whileOpen, picks "delete" in its menu and returns the
     * confirmation.
     */
    private androidx.appcompat.app.AlertDialog deleteFromMenu(Runnable whileOpen) {
        row(0).performLongClick();
        idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is checked to be the delete entry before it is clicked.
        assertEquals(activity.getString(R.string.delete_card), menu.getListView().getAdapter().getItem(0).toString());
        // whileOpen runs after the menu is shown and before the choice, which is where the
        // reloading test calls reloadData().
        whileOpen.run();
        menu.getListView().performItemClick(null, 0, 0);
        idle();
        // The menu is read as a platform AlertDialog and the confirmation as an androidx one. Both
        // come from ShadowDialog.getLatestDialog(), so each cast must match the dialog type the
        // app shows at that step.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_delete_card_message),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        return confirm;
    }
}
