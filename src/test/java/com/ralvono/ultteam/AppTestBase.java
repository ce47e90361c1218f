/*
 * Drives the app like a user for the tests. startApp builds MainActivity through resume, and the
 * open helpers click a button or row, drain the main looper and return the editor view. Helpers
 * that read views need startApp first, while storeCard and storedCards go straight to the
 * database. After each test the shared DaoSession is closed and cleared.
 */
package com.ralvono.ultteam;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.DaoSession;
import com.ralvono.ultteam.ui.fragment.createcard.CardCreateFragment;
import com.ralvono.ultteam.ui.fragment.createcard.CardView;
import com.ralvono.ultteam.utils.DBUtil;
import com.ralvono.ultteam.utils.DefaultCardUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Starts the app as a user does and reaches its screens; each test gets a new, empty database. */
public abstract class AppTestBase {
    protected MainActivity activity;

    @After
    public void closeSession() throws Exception {
        // Each test is a new process with new app folders, so the process-wide session goes too.
        Field field = DBUtil.class.getDeclaredField("daoSession");
        // daoSession is private in DBUtil, so it is reached through reflection; renaming that
        // field makes getDeclaredField throw.
        field.setAccessible(true);
        DaoSession session = (DaoSession) field.get(null);
        if (session != null) {
            session.getDatabase().close();
            // Nulling the field makes the next test's getDaoSession open a fresh database instead
            // of reusing a closed one.
            field.set(null, null);
        }
    }

    protected void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so clicks, fragment transactions and posted
        // work finish before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Card storeCard(String name, int cardTypeId) {
        Card card = DefaultCardUtil.getNewCard(RuntimeEnvironment.getApplication());
        card.setName(name);
        card.setCardTypeId(cardTypeId);
        // insert fills in the card's id, so the returned card can be found or edited later.
        DBUtil.getDaoSession(RuntimeEnvironment.getApplication()).getCardDao().insert(card);
        return card;
    }

    protected static List<Card> storedCards() {
        return DBUtil.getDaoSession(RuntimeEnvironment.getApplication()).getCardDao().loadAll();
    }

    protected RecyclerView cardList() {
        return activity.findViewById(R.id.card_list_view);
    }

    protected View row(int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // must be drawn, after startApp, before this is called.
        return cardList().findViewHolderForAdapterPosition(position).itemView;
    }

    protected CardView openNewCard() {
        activity.findViewById(R.id.fab).performClick();
        idle();
        return editor();
    }

    protected CardView openRow(int position) {
        row(position).performClick();
        idle();
        return editor();
    }

    protected CardView editor() {
        // Finds the editor by CardCreateFragment.TAG, so the editor has to be added with that tag;
        // its root view is the CardView.
        return (CardView) activity.getSupportFragmentManager()
                .findFragmentByTag(CardCreateFragment.TAG).getView();
    }

    protected static <T extends View> T view(View parent, int id) {
        return parent.findViewById(id);
    }
}
