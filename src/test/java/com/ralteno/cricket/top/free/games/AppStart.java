package com.ralteno.cricket.top.free.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backendless.FileStorage;

/**
 * Starts the app as a user does: the launcher activity resolved through the package manager, its
 * config url pointed at the stand-in file storage on this machine, keeping the path.
 */
final class AppStart implements AutoCloseable {

    /**
     * A folder laid out as the file server expects: its files are served under /<app
     * id>/v1/files/.
     */
    static final Path SAMPLE = Paths.get("stubs/server/files");

    final Activity launcher;
    private final FileStorage storage;

    AppStart(Path folder) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher is resolved through the manifest's MAIN/LAUNCHER entry, so the test does
        // not name the activity class.
        ActivityInfo info = context.getPackageManager().resolveActivity(main, 0).activityInfo;
        main.setClassName(info.packageName, info.name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main);
        launcher = controller.get();
        // The url must be rewritten after get() but before setup(). setup() runs onCreate, which
        // is presumably where the config fetch begins.
        Field url = launcher.getClass().getDeclaredField("url");
        url.setAccessible(true);
        // Only the path is kept. "/X/v1/files/a.json" split on "/" gives ["", "X", "v1", ...], so
        // index 1 is the app id the server must answer for.
        String path = new URL((String) url.get(launcher)).getPath();
        storage = new FileStorage(path.split("/")[1], folder);
        url.set(launcher, storage.origin() + path);
        controller.setup();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms is the ten-second cap. The sleep gives the HTTP server thread time
        // to answer between idles.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Waits for the config and returns the intent the launcher started, or null. */
    Intent next() throws InterruptedException {
        idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // peek only tests for an intent; get also consumes it. After a timeout this returns null.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Override
    public void close() {
        storage.close();
    }
}
