/*
 * This test walks the app the way a launcher would. The launcher intent is resolved to its first
 * activity's class name. Each screen is then built, given seven seconds of main-looper time, and
 * replaced by the next activity it started, until a screen starts none. The last screen's decor
 * view is drawn into an ARGB bitmap and written as PNG.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launcher's part, with Robolectric as the host: starts the manifest's MAIN/LAUNCHER activity,
 * lets the splash's 7 s pass, follows the screens it opens and writes the last to
 * target/screen.png. Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own MAIN/LAUNCHER entry.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // Naming the class makes the intent explicit, which the loop needs to read getComponent.
        intent.setClassName(app, launcher.activityInfo.name);
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Seven seconds covers the splash delay, so its start of the next screen has happened
            // before the check.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
            // Starts are read from the application's shared record, whichever screen made them. A
            // null ends the loop and leaves the last built screen in screen.
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // The decor view has its laid-out size here because setup made the window visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root when the test
        // runs under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.activityInfo.name + ", reached " + screen.getClass().getName() + ": target/screen.png");
    }
}
