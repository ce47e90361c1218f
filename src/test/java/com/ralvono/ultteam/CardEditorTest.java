/*
 * Drives the card editor through the running app under Robolectric, checking what a new card
 * starts with, what a save writes to the database, and how type, nationality, the goalkeeper flag,
 * the photo, share and export change the screen or the stored row. Each test starts the app with
 * startApp() and opens an editor, either blank through openNewCard() or from a stored row through
 * openRow(), both inherited from AppTestBase. Edits go through the editor's own views, and results
 * are read back with storedCards() and cardList(). Photos arrive asynchronously, so awaitPhoto()
 * polls until the image view holds a drawable, and assertSavedCard() checks the JPEG files that
 * share and export write.
 */
package com.ralvono.ultteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.ui.fragment.createcard.CardView;
import com.ralvono.ultteam.utils.DBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CardEditorTest extends AppTestBase {

    @Test
    public void newCardStartsFromTheDefaults() throws Exception {
        startApp();
        CardView editor = openNewCard();

        // names.json is read as raw text and the name is matched with its quotes around it, so the
        // check passes when the default name appears as any quoted string in the file, without
        // parsing the JSON.
        String names = new String(activity.getAssets().open("names.json").readAllBytes());
        assertTrue(names.contains("\"" + text(editor, R.id.card_name_edit_text) + "\""));
        // The Gold entry, its card_gold background and the Italy flag must agree with each other;
        // CardRulesTest checks the same pairing through the utilities directly.
        assertEquals("Gold", ((Spinner) view(editor, R.id.card_type_spinner)).getSelectedItem());
        assertEquals(R.drawable.card_gold, drawableId(editor, R.id.card_image_background));
        assertEquals(R.drawable.flag_italy, drawableId(editor, R.id.nation_image));
        assertEquals(activity.getString(R.string.stat_1), text(editor, R.id.card_stat_1_label));
        // The stat 6 field starts filled with the player_stat6_default string rather than empty.
        assertEquals(activity.getString(R.string.player_stat6_default), text(editor, R.id.card_stat_6_edit_text));
    }

    @Test
    public void savingStoresOneRowAndReloadsHome() {
        startApp();
        CardView editor = openNewCard();
        ((EditText) view(editor, R.id.card_name_edit_text)).setText("pablo");
        ((EditText) view(editor, R.id.card_stat_1_edit_text)).setText("99");

        // Clicking save twice on the same editor must still leave exactly one stored row, holding
        // the edited name and stat.
        view(editor, R.id.save_button).performClick();
        view(editor, R.id.save_button).performClick();
        // The checks follow idle() because the home list, asserted last, is expected to reflect
        // the save only once queued work has run.
        idle();

        assertEquals(1, storedCards().size());
        Card stored = storedCards().get(0);
        assertEquals("pablo", stored.getName());
        assertEquals("99", stored.getStat1());
        // Neither type nor nationality was touched, so these are the ids the Gold and Italy
        // defaults save as: 23 and 73.
        assertEquals(23, stored.cardTypeId);
        assertEquals(73, stored.nationalityId);
        assertEquals(1, cardList().getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensItsCardWithItsPhoto() throws Exception {
        // storeCard writes the row before startApp(), and the image path is added through a DAO
        // update, so the editor finds it when the row is opened.
        Card card = storeCard("hugo", 22);
        card.setImagePath(Uri.fromFile(photo()).toString());
        DBUtil.getDaoSession(RuntimeEnvironment.getApplication()).getCardDao().update(card);
        startApp();

        CardView editor = openRow(0);

        assertEquals("hugo", text(editor, R.id.card_name_edit_text));
        // The 22 passed to storeCard appears in the spinner as Silver.
        assertEquals("Silver", ((Spinner) view(editor, R.id.card_type_spinner)).getSelectedItem());
        // awaitPhoto returns null if no drawable arrives within its polling budget, and that null
        // fails this assertion.
        assertNotNull(awaitPhoto(editor));
    }

    @Test
    public void choosingACardTypeSetsItsBackgroundColoursAndId() {
        startApp();
        CardView editor = openNewCard();

        ((Spinner) view(editor, R.id.card_type_spinner)).setSelection(4);
        idle();

        assertEquals(R.drawable.card_icon, drawableId(editor, R.id.card_image_background));
        // The name text and the stat labels take their colours from the chosen type, compared here
        // as parsed ARGB ints.
        assertEquals(Color.parseColor("#212121"), ((EditText) view(editor, R.id.card_name_edit_text)).getCurrentTextColor());
        assertEquals(Color.parseColor("#6D4C41"), ((EditText) view(editor, R.id.card_stat_3_label)).getCurrentTextColor());
        // Save runs here without idle(), and the stored row already holds the new type id 25.
        view(editor, R.id.save_button).performClick();
        assertEquals(25, storedCards().get(0).cardTypeId);
    }

    @Test
    public void choosingANationalityShowsItsFlagAndKeepsItsId() {
        startApp();
        CardView editor = openNewCard();

        view(editor, R.id.nation_image).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 5 is checked to be Spain before it is clicked, so a reordered list fails at this
        // label check rather than at the flag.
        assertEquals("Spain", dialog.getListView().getAdapter().getItem(5));
        dialog.getListView().performItemClick(null, 5, 5);
        idle();

        assertEquals(R.drawable.flag_spain, drawableId(editor, R.id.nation_image));
        view(editor, R.id.save_button).performClick();
        // The flag and the stored id come from the same entry: Spain saves as 94.
        assertEquals(94, storedCards().get(0).nationalityId);
    }

    @Test
    public void goalkeeperSwitchesTheStatLabelsAndBack() {
        startApp();
        CardView editor = openNewCard();
        CheckBox goalKeeper = view(editor, R.id.goal_keeper_checkbox);

        // performClick toggles the box, and the labels switch at once, without idle().
        goalKeeper.performClick();
        assertEquals(activity.getString(R.string.stat_1_por), text(editor, R.id.card_stat_1_label));
        assertEquals(activity.getString(R.string.stat_6_por), text(editor, R.id.card_stat_6_label));
        view(editor, R.id.save_button).performClick();
        // The card is saved while the box is ticked, so the stored flag is true; the untick below
        // happens after this save and is never saved.
        assertTrue(storedCards().get(0).getIsGoalKeeper());

        goalKeeper.performClick();
        assertEquals(activity.getString(R.string.stat_1), text(editor, R.id.card_stat_1_label));
        assertEquals(activity.getString(R.string.stat_6), text(editor, R.id.card_stat_6_label));
    }

    @Test
    public void pickedPhotoIsShownAndStoredOnSave() throws Exception {
        startApp();
        CardView editor = openNewCard();

        view(editor, R.id.player_image).performClick();
        // The photo tap must start a GET_CONTENT picker for any image type; the test reads that
        // request instead of showing a real picker.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        Uri picked = Uri.fromFile(photo());
        // receiveResult returns RESULT_OK with the temp file's URI as the picked data, as if a
        // user had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertNotNull(awaitPhoto(editor));
        view(editor, R.id.save_button).performClick();
        // The stored image path is exactly the string form of the picked URI.
        assertEquals(picked.toString(), storedCards().get(0).getImagePath());
    }

    @Test
    public void shareHandsTheSavedJpegToAChooser() {
        startApp();
        CardView editor = openNewCard();
        ((EditText) view(editor, R.id.card_name_edit_text)).setText("kevin");

        view(editor, R.id.share_button).performClick();

        // Share starts a chooser at once, wrapping an ACTION_SEND intent whose stream URI points
        // at a JPEG already written to disk.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertSavedCard(share.getParcelableExtra(Intent.EXTRA_STREAM), "kevin");
    }

    @Test
    public void exportSavesTheJpegAndNotifiesWithAViewAction() {
        startApp();
        CardView editor = openNewCard();
        ((EditText) view(editor, R.id.card_name_edit_text)).setText("jonas");

        view(editor, R.id.export_button).performClick();

        // Export shows a toast and posts a notification; the first notification carries the card
        // picture and an action whose pending intent opens the same saved file.
        assertEquals(activity.getString(R.string.toast_image_saved), ShadowToast.getTextOfLatestToast());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.notification_title), shadowOf(notification).getContentTitle());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(activity.getString(R.string.notification_view_button), notification.actions[0].title);
        // getSavedIntent recovers the Intent wrapped inside the action's PendingIntent.
        Intent view = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertSavedCard(view.getData(), "jonas");
    }

    /**
     * Share and export must both write to an UltTeam folder under the app's external Pictures
     * directory, in a non-empty file named after the card.
     */
    private void assertSavedCard(Uri uri, String name) {
        File file = new File(uri.getPath());
        File album = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "UltTeam");
        assertEquals(album, file.getParentFile());
        // Only the prefix and the suffix are checked, so whatever follows the hyphen may differ
        // between runs.
        assertTrue(file.getName().startsWith(name + "-") && file.getName().endsWith(".jpg"));
        assertTrue(file.length() > 0);
    }

    private static File photo() throws Exception {
        // Copies the bytes of the flag_brazil resource into a temp .png, which gives the tests a
        // real file URI holding a decodable image; deleteOnExit removes the file when the JVM
        // ends.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.flag_brazil).readAllBytes());
        }
        return file;
    }

    /** Picasso decodes on its own threads and delivers on the main looper after a short delay. */
    private static Object awaitPhoto(CardView editor) throws InterruptedException {
        ImageView photo = view(editor, R.id.player_image);
        // Each pass sleeps 20 ms of real time for the decoder threads, then advances the main
        // looper by 100 ms. There are at most 100 passes, about 2 s real and 10 s of looper time,
        // and the loop ends early once a drawable is set.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return photo.getDrawable();
    }

    private static String text(CardView editor, int id) {
        // Labels are read through this helper too, since they are cast to EditText; a view that is
        // not an EditText would throw ClassCastException.
        return ((EditText) view(editor, id)).getText().toString();
    }

    private static int drawableId(CardView editor, int id) {
        // getCreatedFromResId gives the drawable resource id the image was loaded from, which lets
        // the tests compare drawables by id.
        return shadowOf(((ImageView) view(editor, id)).getDrawable()).getCreatedFromResId();
    }
}
