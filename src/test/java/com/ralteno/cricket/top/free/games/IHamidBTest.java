/*
 * Tests the games screen, IHamidB, opened with the intent the launcher itself started from the
 * sample config. The tests cover paging through ten games with arrow buttons, an AdMob
 * interstitial shown before an install link opens, and Facebook interstitials on resume. The ad
 * classes on the test classpath log each show under the tags AdMob and FacebookAds, so ads are
 * counted through ShadowLog. Expected names, details and links come from Item, indexed from zero.
 */
package com.ralteno.cricket.top.free.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IHamidBTest {

    /**
     * Holds the file server, which stopServer closes after each test.
     */
    private AppStart app;
    private ActivityController<IHamidB> games;
    private IHamidB screen;

    @Before
    public void openGamesFromLauncher() throws Exception {
        // Cleared so the launcher's freshly loaded value is the one the Facebook ad checks see.
        IHamidB.HAMID_FB = null;
        app = new AppStart(AppStart.SAMPLE);
        // On a device the shown activity then gets the window focus; Robolectric needs telling.
        games = Robolectric.buildActivity(IHamidB.class, app.next()).setup()
                .windowFocusChanged(true);
        screen = games.get();
    }

    @After
    public void stopServer() {
        app.close();
    }

    @Test
    public void arrowsPageThroughTheTenGamesAndStopAtTheEnds() {
        assertShows(1);
        for (int game = 2; game <= 10; game++) {
            click(R.id.iv_right);
            assertShows(game);
        }
        // A right click on game 10 leaves it shown; it does not wrap to game 1.
        click(R.id.iv_right);
        assertShows(10);
        for (int game = 9; game >= 1; game--) {
            click(R.id.iv_left);
            assertShows(game);
        }
        click(R.id.iv_left);
        assertShows(1);
    }

    @Test
    public void loadedAdShowsFirstThenOpensTheShownGamesLink() {
        click(R.id.iv_right);
        // The AdMob load completed while setup ran its posted tasks, so this click shows the ad.
        // The link waits for the posted close callback, so nothing has started before idle().
        click(R.id.iv_install);
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertNull(shadowOf(screen).getNextStartedActivity());

        idle();
        // Index 1, since one right click moved to game 2.
        assertOpened(new Item().r_link()[1]);
    }

    @Test
    public void installBeforeTheNextAdLoadsOpensTheLinkAtOnce() {
        click(R.id.iv_install);
        // The first click used up the loaded ad, and no idle let a new load finish. The second
        // click therefore opens game 1's link directly, and only one AdMob show is logged.
        click(R.id.iv_install);
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertOpened(new Item().r_link()[0]);
    }

    @Test
    public void noAppForTheLinkShowsToast() {
        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // screen reports this with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.iv_install);
        idle();
        assertEquals("No application can handle this request, Please install a web-browser",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookAdOnFirstResumeAndAfterAnInstallClickOnly() {
        // The Facebook load completes 100 ms after it is posted; runToEndOfTasks advances the
        // clock past it, so the resume ad shows.
        idle();
        assertEquals(1, facebookAdsShown());
        assertTrue(ShadowLog.getLogsForTag("FacebookAds").get(0).msg.contains(IHamidB.HAMID_FB));

        // A plain pause and resume shows no further ad; only a resume after an install click does.
        games.pause().resume();
        idle();
        assertEquals(1, facebookAdsShown());

        click(R.id.iv_install);
        games.pause().resume();
        idle();
        assertEquals(2, facebookAdsShown());
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private static void idle() {
        // Runs delayed tasks as well, advancing the looper clock, unlike idle(), which runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private static int facebookAdsShown() {
        return ShadowLog.getLogsForTag("FacebookAds").size();
    }

    private void assertOpened(String link) {
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    /**
     * game is 1-based: for game 3 it checks r_name()[2] and r_details()[2], and the drawables
     * img_3 and portion_3.
     */
    private void assertShows(int game) {
        Item item = new Item();
        assertEquals(item.r_name()[game - 1], text(R.id.str2));
        assertEquals(item.r_details()[game - 1], text(R.id.detail));
        assertEquals(drawable("img_" + game), drawableOf(R.id.splash));
        assertEquals(drawable("portion_" + game), drawableOf(R.id.portion));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int drawable(String name) {
        // Returns 0 when no drawable has that name, so a wrong name fails the comparison in
        // assertShows.
        return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
    }

    private int drawableOf(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
