/*
 * Checks the screens that fill their views from Firestore snapshot listeners, against the
 * in-memory FirebaseFirestore. add stores a document and then idles the main looper, so any
 * snapshot posted for it reaches its listener before the next assertion. Each test starts a screen
 * with the intent the previous screen sent and checks the first snapshot. It then adds documents
 * and checks that the views follow. Last, it destroys the screen and checks that later documents
 * no longer change it.
 */
package com.e.matkatips;

import static com.e.matkatips.ScreensTest.assertOpens;
import static com.e.matkatips.ScreensTest.click;
import static com.e.matkatips.ScreensTest.game;
import static com.e.matkatips.ScreensTest.open;
import static com.e.matkatips.ScreensTest.start;
import static com.e.matkatips.ScreensTest.to;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** The screens that read the tips live from Firestore. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    /**
     * fields alternates names and values, so add("Message", "message", "Play safe") stores
     * {message=Play safe}; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static void add(String collection, String... fields) {
        Map<String, Object> document = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            document.put(fields[i], fields[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).add(document);
        // idle runs only the tasks due now, which include the posted snapshots but not the
        // interstitial's delayed load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void gameTipShowsThatGameMessageAndDate() throws Exception {
        add("GuessingJodi", "gamename", "KALYAN", "gameank", "3-8");
        add("GuessingJodi", "gamename", "MILANDAY", "gameank", "5-0");
        // showGames is opened for KALYAN, and its shGame button must lead on to curGameShow.
        Intent next = click(open(game(showGames.class, "KALYAN")), R.id.shGame);
        assertOpens(curGameShow.class, next);
        // The controller is kept so the screen can be destroyed later, and start leaves the
        // delayed tasks unrun, unlike open.
        ActivityController<? extends Activity> screen = start(next);
        AppCompatActivity tip = (AppCompatActivity) screen.get();

        assertEquals("KALYAN", tip.getSupportActionBar().getTitle());
        assertEquals("KALYAN", text(tip, R.id.gmName));
        // The first snapshot has already arrived: of the two GuessingJodi documents only KALYAN's
        // matches, so gmAnk shows 3-8, not 5-0.
        assertEquals("3-8", text(tip, R.id.gmAnk));
        // Message and GameDate hold no documents yet: their views keep the text they had.
        assertEquals("", text(tip, R.id.gmMsg));
        assertEquals("", text(tip, R.id.toDate));

        add("Message", "message", "Play safe");
        add("GameDate", "todaygame", "15/12/2026");
        // MILANDAY's document matches no query of this screen, so nothing is posted for it; only
        // KALYAN's 4-9 then replaces 3-8.
        add("GuessingJodi", "gamename", "MILANDAY", "gameank", "7-2");
        add("GuessingJodi", "gamename", "KALYAN", "gameank", "4-9");
        assertEquals("Play safe", text(tip, R.id.gmMsg));
        assertEquals("15/12/2026", text(tip, R.id.toDate));
        assertEquals("4-9", text(tip, R.id.gmAnk));

        // Once the screen is destroyed, its listeners are gone.
        screen.destroy();
        // These pass only if destroying the screen removed its registrations, since
        // CollectionReference.add still posts to every listener left registered.
        add("Message", "message", "Later");
        add("GameDate", "todaygame", "16/12/2026");
        add("GuessingJodi", "gamename", "KALYAN", "gameank", "1-6");
        assertEquals("Play safe", text(tip, R.id.gmMsg));
        assertEquals("15/12/2026", text(tip, R.id.toDate));
        assertEquals("4-9", text(tip, R.id.gmAnk));
    }

    /** Opens a weekly screen from its entry's button; it shows the message of each collection. */
    private static void assertWeekly(Class<? extends Activity> entry, int button,
            Class<? extends Activity> shown, String titles, int titleView, String games,
            int gameView) throws Exception {
        // Before the interstitial has loaded, the entry's button opens the screen at once.
        assertOpens(shown, click(start(to(entry)).get(), button));
        // Now the interstitial has loaded, and the button must still lead to the same screen.
        Intent next = click(open(to(entry)), button);
        assertOpens(shown, next);
        ActivityController<? extends Activity> screen = start(next);
        Activity week = screen.get();
        // Both collections hold no documents yet: the views keep the text they had.
        assertEquals("", text(week, titleView));
        assertEquals("", text(week, gameView));

        // titles and games name the two collections; each document's message field is what the
        // screen must show.
        add(titles, "message", "Tips of the week");
        add(games, "message", "27 72");
        assertEquals("Tips of the week", text(week, titleView));
        assertEquals("27 72", text(week, gameView));

        // Once the screen is destroyed, its listeners are gone.
        screen.destroy();
        add(titles, "message", "Later");
        add(games, "message", "38 83");
        assertEquals("Tips of the week", text(week, titleView));
        assertEquals("27 72", text(week, gameView));
    }

    @Test
    public void weeklyJodiShowsTitleAndGame() throws Exception {
        assertWeekly(weekJodi.class, R.id.weJodi, showWeekJodi.class,
                "mastertitle", R.id.sweekJodiya, "masterpaneljodigame", R.id.swjodi);
    }

    @Test
    public void weeklyPanelsShowTitleAndGame() throws Exception {
        assertWeekly(weekPanels.class, R.id.btnShowPanels, showWeekPanels.class,
                "masterpaneltitle", R.id.sweekPanels, "masterpanelgame", R.id.swpanels);
    }
}
