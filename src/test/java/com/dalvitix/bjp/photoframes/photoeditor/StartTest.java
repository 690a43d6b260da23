/*
 * These tests check the start-up path. The splash must still be open at 6.9 seconds and must have
 * started MainActivity and be finishing at 7 seconds, and MainActivity's button must then open
 * editormain. A splash destroyed before its delay must start nothing.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvitix.bjp.photoframes.photoeditor.Activity.MainActivity;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.editormain;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.splash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeAfterSevenSecondsAndHomeOpensEditor() throws Exception {
        splash splash = open(splash.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertFalse(splash.isFinishing());

        // 6900 ms plus 100 ms makes exactly 7 s of main-looper time, the point at which the splash
        // starts home.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = (MainActivity) open(home);
        main.findViewById(R.id.btnStart).performClick();
        assertEquals(editormain.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashLeftEarlyOpensNothing() {
        splash splash = Robolectric.buildActivity(splash.class).setup().pause().stop().destroy().get();
        // The full 7000 ms passes after destruction, so a delayed start that was still pending
        // would show up here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
