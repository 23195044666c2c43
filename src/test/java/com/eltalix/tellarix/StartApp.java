/*
 * Runs under Robolectric at a fixed 360x640dp xhdpi screen with native graphics, so the last
 * activity's decor view is laid out at that size and can be drawn into a real bitmap. Control
 * starts at the manifest's launcher query, builds that activity, advances the main looper, then
 * keeps building whichever activity the current one started. The last one reached is rendered to a
 * PNG.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in on this machine, launches the launcher
 * activity the manifest names, lets the splash
 * countdown end, follows the screen it starts, prints that activity's name and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + Backend.start());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.eltalix.tellarix");
        // Takes the first matching activity; if the manifest declares no launcher, get(0) throws
        // on the empty list.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = (Activity) Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        // The main looper only runs delayed callbacks when advanced, so without these two seconds
        // the splash countdown never ends and nothing gets started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Stops once an activity starts nothing, and after five hops at most, so a chain that
        // keeps starting screens cannot loop forever.
        for (int hops = 0; next != null && hops < 5; hops++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            activity = controller.get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A system property can override the path; the relative default resolves against the
        // working directory, whose target folder must already exist.
        File png = new File(System.getProperty("tellarix.screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName());
        System.out.println("Screenshot: " + png);
    }
}
