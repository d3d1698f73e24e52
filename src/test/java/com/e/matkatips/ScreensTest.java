/*
 * Drives the app's screens under Robolectric and starts each one with the very intent its
 * predecessor started, so every test follows a route the app itself takes. start builds an
 * activity from an intent's explicit component. open then also runs the main looper's delayed
 * tasks, so the screen's interstitial has loaded. click presses a view, requires that the screen
 * finish, and returns the next started intent, which assertOpens checks or open starts. TipsTest
 * imports these helpers.
 */
package com.e.matkatips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The routes between the screens, each screen started with the intent that the app sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts the screen; its interstitial has not loaded yet. */
    static ActivityController<? extends Activity> start(Intent intent)
            throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit; an implicit intent has no component and fails here with a
        // NullPointerException.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Starts the screen and waits until its interstitial has loaded. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = start(intent).get();
        // Runs every posted task including delayed ones, moving the clock forward, so the load
        // that InterstitialAd.loadAd posts a second ahead has completed.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return activity;
    }

    static Intent to(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static Intent game(Class<? extends Activity> screen, String gamename) {
        return to(screen).putExtra("gamename", gamename);
    }

    /** Clicks the view and returns the intent it started, checking that the screen finished. */
    static Intent click(Activity activity, int viewId) {
        // The click handler runs at once, so by the next line the screen must already have called
        // finish.
        activity.findViewById(viewId).performClick();
        assertTrue(activity.isFinishing());
        // Null when the click started nothing, and assertOpens then fails with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Only the target class is compared, so extras and flags on the intent are left to the
        // caller.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void entryButtonOpensDashboard() throws Exception {
        // The launch intent resolves the manifest's MAIN/LAUNCHER activity, so the test starts
        // whatever screen a launcher would, without naming it.
        Activity main = open(getLaunchIntent());
        assertOpens(Dashboard.class, click(main, R.id.smarket));
    }

    private static Intent getLaunchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    }

    @Test
    public void dashboardButtonsOpenTheMarkets() throws Exception {
        int[] buttons = {R.id.dMarket, R.id.nMarket, R.id.wJodi, R.id.wPanels};
        List<Class<? extends Activity>> screens =
                Arrays.asList(dayMarket.class, nightMarket.class, weekJodi.class, weekPanels.class);
        for (int i = 0; i < buttons.length; i++) {
            // A fresh Dashboard on each pass, since click leaves the previous one finishing.
            Intent next = click(open(to(Dashboard.class)), buttons[i]);
            assertOpens(screens.get(i), next);
            // Starting the market screen with the intent Dashboard sent shows that the screen
            // accepts it.
            open(next);
        }
    }

    @Test
    public void shareSendsStoreLinkAndMessage() throws Exception {
        Activity dashboard = open(to(Dashboard.class));
        Toolbar bar = dashboard.findViewById(R.id.dashboard_bar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_share, 0));

        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT, the way
        // Intent.createChooser wraps it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Satta Tricks", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.e.matkatips\n"
                        + "\n \n Satta Tricks Mobile Application. ",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void marketButtonsOpenTheirGames() throws Exception {
        // The same view ids sit on both market screens and lead to different games: for i = 0,
        // R.id.milanNight sends TIMEBAZAR from dayMarket but MILANNIGHT from nightMarket.
        int[] buttons = {R.id.milanNight, R.id.rajNight, R.id.mainRatan, R.id.kalyanNight};
        String[] day = {"TIMEBAZAR", "MILANDAY", "RAJDHANIDAY", "KALYAN"};
        String[] night = {"MILANNIGHT", "RAJDHANINIGHT", "MAINRATAN", "KALYANNIGHT"};
        for (int i = 0; i < buttons.length; i++) {
            Intent dayGame = click(open(to(dayMarket.class)), buttons[i]);
            assertOpens(showGames.class, dayGame);
            assertEquals(day[i], dayGame.getStringExtra("gamename"));
            Intent nightGame = click(open(to(nightMarket.class)), buttons[i]);
            assertOpens(showGames.class, nightGame);
            assertEquals(night[i], nightGame.getStringExtra("gamename"));
        }
    }

    /** Presses Up on each screen, which finishes it and opens the target. */
    private static void assertUpOpens(Class<? extends Activity> target, Intent... screens)
            throws Exception {
        for (Intent intent : screens) {
            Activity screen = open(intent);
            // Hands android.R.id.home, the Up button's menu item, to the screen's menu handling.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            assertOpens(target, shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void upAndBackLeaveForTheirScreens() throws Exception {
        // Up from the market and game screens leads to Dashboard, while the weekly screens below
        // lead to MainActivity instead.
        assertUpOpens(Dashboard.class, to(dayMarket.class), to(nightMarket.class),
                game(showGames.class, "MAINRATAN"), game(curGameShow.class, "MAINRATAN"));
        assertUpOpens(MainActivity.class, to(weekJodi.class), to(showWeekJodi.class),
                to(weekPanels.class), to(showWeekPanels.class));
        // The tip and weekly screens also have their own back buttons, all leading to
        // MainActivity; the ids differ in case between layouts.
        assertOpens(MainActivity.class,
                click(open(game(curGameShow.class, "MAINRATAN")), R.id.backBtn));
        assertOpens(MainActivity.class, click(open(to(showWeekJodi.class)), R.id.backbtn));
        // Before the interstitial has loaded, back leaves at once.
        assertOpens(MainActivity.class, click(start(to(showWeekJodi.class)).get(), R.id.backbtn));
        assertOpens(MainActivity.class, click(open(to(showWeekPanels.class)), R.id.backbtn));
    }
}
