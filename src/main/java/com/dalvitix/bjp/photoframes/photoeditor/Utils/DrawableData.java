package com.dalvitix.bjp.photoframes.photoeditor.Utils;

import com.dalvitix.bjp.photoframes.photoeditor.R;

/**
 * Drawable ids in the order the frame list and the emoji grid show them.
 */
public class DrawableData {

    /**
     * The array index is the list position: position 1 gives frame2.
     */
    public static int[] drawableArrayframe = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};

    /**
     * The grid shows four; position 2 gives emoji3.
     */
    public static int[] drawableArrayEmoji = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3, R.drawable.emoji4};
}
