/*
 * Base for the Robolectric screen tests. Before every test it grants storage read and write
 * permission. Its open helpers run an activity through its full start lifecycle and then drain the
 * main looper, so work the screen posted has run before assertions. returnResult delivers a
 * finished screen's result to the request its caller made.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the screens that the app's own intents name, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the window visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so this only works for explicit intents.
        // getComponent is null otherwise.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Hands what the screen opened by the caller returned back to the caller.
     */
    static void returnResult(Activity caller, Activity callee) {
        // getNextStartedActivityForResult removes the caller's recorded request. Tests therefore
        // only peek at it when they open the callee, leaving it for this call.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }
}
