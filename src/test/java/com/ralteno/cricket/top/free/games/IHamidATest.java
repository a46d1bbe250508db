/*
 * Tests the launcher's start-up against a small HTTP file server on loopback. AppStart resolves
 * the launcher activity, points its url at the given folder and runs setup. Each test then drives
 * the main looper until the config has loaded, an error dialog has appeared, or the time runs out.
 * It then checks the loading dialog, the static IHamidB.HAMID_FB and which activity, if any, the
 * launcher started.
 */
package com.ralteno.cricket.top.free.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class IHamidATest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * HAMID_FB is static, so its value outlives a test; clearing it keeps an earlier test's value
     * from ending blankPlacementIdKeepsLoading's wait at once.
     */
    @Before
    public void noConfigYet() {
        IHamidB.HAMID_FB = null;
    }

    @Test
    public void launcherLoadsConfigAndOpensGames() throws Exception {
        try (AppStart app = new AppStart(AppStart.SAMPLE)) {
            // The loading dialog is shown during setup, before any response arrives, so it is the
            // first shown dialog.
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
            assertEquals("Loading..", shadowOf(loading).getMessage().toString());
            assertFalse(shadowOf(loading).isCancelable());

            // next() waits up to ten seconds and returns null if nothing started, which would fail
            // the next line with a NullPointerException.
            Intent games = app.next();
            assertEquals(IHamidB.class.getName(), games.getComponent().getClassName());
            assertEquals("123456789012345_987654321098765", IHamidB.HAMID_FB);
            assertFalse(loading.isShowing());
            assertTrue(app.launcher.isFinishing());
        }
    }

    @Test
    public void blankPlacementIdKeepsLoading() throws Exception {
        Path config = folder.newFolder().toPath();
        // nadirFb holding only spaces is stored as it is, but the launcher neither opens the games
        // screen nor hides the dialog.
        Files.writeString(config.resolve("ikarim.json"), "{\"nadirFb\": \"  \"}");
        try (AppStart app = new AppStart(config)) {
            AppStart.idleUntil(() -> IHamidB.HAMID_FB != null);
            // One more idle runs anything posted after the value was stored, so the null check
            // below is not passed just by looking too early.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("  ", IHamidB.HAMID_FB);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(app.launcher).getNextStartedActivity());
            assertFalse(app.launcher.isFinishing());
        }
    }

    @Test
    public void missingConfigShowsErrorAndOkFinishes() throws Exception {
        // An empty folder makes the server answer 404 for the config request.
        try (AppStart app = new AppStart(folder.newFolder().toPath())) {
            Dialog loading = ShadowDialog.getShownDialogs().get(0);
            AppStart.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();

            assertFalse(loading.isShowing());
            assertEquals("Error!", shadowOf(alert).getTitle().toString());
            assertEquals("Please check your Internet settings and try again.",
                    shadowOf(alert).getMessage().toString());
            assertFalse(app.launcher.isFinishing());

            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The click handler's work is posted, so the looper must idle before the launcher
            // reports finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(app.launcher.isFinishing());
            assertNull(shadowOf(app.launcher).getNextStartedActivity());
        }
    }
}
