/*
 * These tests check text entry in textact. The TT button toggles the font row, font tt14 and a
 * colour are chosen, and Done returns the message, font file and colour to the editor, which adds
 * a TextSticker. Empty text is refused with a toast. A result carrying only a message still
 * becomes a sticker.
 */
package com.dalvitix.bjp.photoframes.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvitix.bjp.photoframes.photoeditor.Activity.editormain;
import com.dalvitix.bjp.photoframes.photoeditor.Activity.textact;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TextTest extends AppTest {

    /**
     * This is a depth-first search that returns the first EditText in the tree, or null if there
     * is none.
     */
    static EditText colorEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = colorEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The helper types the hex into the colour dialog's first EditText and presses the given
     * button. The looper is then idled so the dismissal has finished before the check.
     */
    static void pickColor(textact text, String hex, int button) {
        text.findViewById(R.id.btnColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        colorEdit(dialog.getWindow().getDecorView()).setText(hex);
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typedTextWithFontAndColourBecomesATextSticker() throws Exception {
        editormain editor = open(editormain.class);
        editor.findViewById(R.id.btnText).performClick();
        textact text = (textact) open(shadowOf(editor).peekNextStartedActivityForResult().intent);

        View fonts = text.findViewById(R.id.hs);
        // Each press of btnTT flips the font row between GONE and VISIBLE.
        text.findViewById(R.id.btnTT).performClick();
        assertEquals(View.GONE, fonts.getVisibility());
        text.findViewById(R.id.btnTT).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());

        text.edtText.setText("Hello");
        text.findViewById(R.id.tt14).performClick();
        pickColor(text, "#FF00FF00", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF00FF00, text.edtText.getCurrentTextColor());
        // The negative button leaves the colour chosen earlier, so green stays.
        pickColor(text, "#FFFF0000", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0xFF00FF00, text.edtText.getCurrentTextColor());

        text.findViewById(R.id.btnDone).performClick();
        Intent result = shadowOf(text).getResultIntent();
        assertEquals("Hello", result.getStringExtra("msg"));
        // Choosing tt14 is expected to return the file name font39.otf.
        assertEquals("font39.otf", result.getStringExtra("style"));
        // The colour comes back as lowercase hex, unlike the uppercase text that was typed.
        assertEquals("#ff00ff00", result.getStringExtra("color"));
        assertTrue(text.isFinishing());
        returnResult(editor, text);
        assertTrue(editor.stickerView.getCurrentSticker() instanceof TextSticker);
    }

    @Test
    public void emptyTextIsRefusedAndDoneWithoutChoicesStillAddsASticker() throws Exception {
        textact text = open(textact.class);
        text.findViewById(R.id.btnDone).performClick();
        assertEquals("TextBox is empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        editormain editor = open(editormain.class);
        // Request code 2 carries only msg, with no style or colour, and the editor still has to
        // add a TextSticker.
        editor.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("msg", "Hi"));
        assertTrue(editor.stickerView.getCurrentSticker() instanceof TextSticker);
    }
}
