/*
 * These tests drive the editor through its other screens. They choose a frame from the horizontal
 * list, walk the back-button and help-dialog paths, crop a gallery photo on the crop screen and
 * hand the result back, and cancel that crop. They also drag across the sticker layer to move the
 * photo and turn a picked emoji into a sticker. Child screens are opened from the intent the
 * editor recorded, and their results are delivered through AppTest.returnResult.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalvitix.bjp.photoframes.photoeditor.Activity.MainActivity;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.editormain;
import com.dalvitix.bjp.photoframes.photoeditor.photoView.PhotoView;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppTest {

    /**
     * The test picture is a solid blue JPEG of the given size, written to a temp file at quality
     * 90.
     */
    static File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void startedScreen(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the start it returns, so two calls in a row check two
        // separate starts.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void frameChosenFromTheListLiesOverThePhoto() {
        editormain editor = open(editormain.class);
        View list = editor.findViewById(R.id.layout_recycle);
        editor.findViewById(R.id.btn_frame).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        RecyclerView frames = editor.findViewById(R.id.horizontal_recycler_view);
        // A RecyclerView creates children only after measure and layout. A 300x1000 area holds all
        // three frames, the length of DrawableData.drawableArrayframe.
        frames.measure(0, 0);
        frames.layout(0, 0, 300, 1000);
        assertEquals(3, frames.getChildCount());
        // Child 1 is the second frame in list order, so frame2 is expected.
        frames.getChildAt(1).performClick();

        ImageView frame = editor.findViewById(R.id.frame_image);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(R.drawable.frame2, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void backClosesTheFrameListFirstThenAsksBeforeLeaving() {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btn_frame).performClick();
        // The first back press only hides the frame list and shows no dialog.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.layout_recycle).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        editor.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // No closes the dialog and the editor starts nothing.
        ask.findViewById(R.id.btnNo).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // btnBack and the Yes button both lead to MainActivity, and each start is checked
        // separately.
        editor.findViewById(R.id.btnBack).performClick();
        startedScreen(editor, MainActivity.class);
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        startedScreen(editor, MainActivity.class);

        editor.findViewById(R.id.btnHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnok).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void croppedPhotoShowsInTheEditor() throws Exception {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnGallery).performClick();
        // This peeks rather than takes the request, so returnResult can consume it later.
        Intent cropIntent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        Activity crop = open(cropIntent);

        // The crop screen asks for a picture with GET_CONTENT, and the test answers with a 200x100
        // file.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(200, 100))));
        // Next, the content root's second child is clicked to end the crop, and the crop screen's
        // result then goes back to the editor.
        ViewGroup screen = crop.findViewById(android.R.id.content);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(1).performClick();
        returnResult(editor, crop);

        PhotoView photoView = editor.findViewById(R.id.load_gallery_image);
        // The editor is expected to show the crop at 160x80, which keeps the 2:1 shape of the
        // 200x100 source.
        assertEquals(160, photoView.getDrawable().getIntrinsicWidth());
        assertEquals(80, photoView.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void backingOutOfTheCropScreenGoesHome() {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnGallery).performClick();
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A cancelled crop sends the editor to MainActivity.
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
        startedScreen(editor, MainActivity.class);
    }

    @Test
    public void dragOnThePhotoMovesIt() throws Exception {
        editormain editor = open(editormain.class);
        PhotoView photoView = editor.findViewById(R.id.load_gallery_image);
        photoView.setImageURI(Uri.fromFile(photo(200, 100)));
        Matrix before = new Matrix(photoView.getImageMatrix());

        // The touches go to sticker_view, not to the PhotoView. The test expects a drag from 20 to
        // 100 in x to still reach the photo.
        View stickers = editor.findViewById(R.id.sticker_view);
        long t = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 50, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 80, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 80, 0));

        float[] moved = new float[9];
        float[] start = new float[9];
        photoView.getImageMatrix().getValues(moved);
        before.getValues(start);
        // With a delta of 1, this fails unless the x translation moved by more than 1 px.
        assertNotEquals(start[Matrix.MTRANS_X], moved[Matrix.MTRANS_X], 1f);
    }

    @Test
    public void emojiPickedInTheGridBecomesASticker() throws Exception {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnemoji).performClick();
        Activity picker = open(shadowOf(editor).peekNextStartedActivityForResult().intent);
        GridView grid = picker.findViewById(R.id.grid_emoji);
        // The 4 is the length of DrawableData.drawableArrayEmoji.
        assertEquals(4, grid.getAdapter().getCount());
        // The view is null, the position is 2 and the id is 2, which picks the third emoji.
        grid.performItemClick(null, 2, 2);
        returnResult(editor, picker);
        assertTrue(editor.stickerView.getCurrentSticker() instanceof DrawableSticker);
    }
}
