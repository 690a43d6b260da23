/*
 * These tests follow a saved picture from the editor's save button into the creations grid and on
 * to imageview, check the share intent imageview builds, and check that a save whose folder cannot
 * be made lists nothing and opens nothing. They also check that imageview's wait dialog is closed
 * in time and when the screen goes away early.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.dalvitix.bjp.photoframes.photoeditor.Activity.MyCreationActivty;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.editormain;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.imageview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * NATIVE graphics lets Bitmap compress and decode work on real pixels, which the decode check
 * below relies on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationTest extends AppTest {

    @Test
    public void savedPictureIsListedFirstAndOpens() throws Exception {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnSave).performClick();
        MyCreationActivty creations = (MyCreationActivty) open(shadowOf(editor).getNextStartedActivity());

        GridView grid = creations.findViewById(R.id.grid_creation);
        // Position 0 is the newest save, because MyCreationActivty sorts the file names backwards.
        File saved = (File) grid.getAdapter().getItem(0);
        // decodeFile returns null for a file that isn't a readable image, so this proves the save
        // wrote real image data.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.fromFile(saved), MyCreationActivty.myUri);
        assertEquals(imageview.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingOffersThePicture() throws Exception {
        MyCreationActivty.myUri = Uri.fromFile(EditorTest.photo(40, 40));
        imageview view = open(imageview.class);
        // Three seconds of posted work run before the check, and by then the dialog imageview
        // showed must be closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        view.findViewById(R.id.btnSharehome).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        // Sharing goes through a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(MyCreationActivty.myUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void nothingIsSavedWhenThePictureFolderCannotBeMade() throws Exception {
        // Storage reads as mounted, so the only thing blocking the save is the folder below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Sticker becomes a link to a path whose parent does not exist, so the Sticker folder
        // cannot be created under Pictures.
        Files.createSymbolicLink(new File(pictures, "Sticker").toPath(), new File(pictures, "gone/Sticker").toPath());
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("the file is null", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // With no folder, MyCreationActivty gets a null file and leaves the grid empty.
        assertEquals(0, ((GridView) open(MyCreationActivty.class).findViewById(R.id.grid_creation)).getCount());
    }

    @Test
    public void waitDialogClosesWhenTheScreenIsLeftEarly() {
        // The screen is paused, stopped and destroyed before the looper runs at all, and the
        // dialog must already be closed by then.
        Robolectric.buildActivity(imageview.class).setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The delayed work then runs against the destroyed screen, and any exception from it fails
        // the test.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
