// Stand-in for the colour picker library (com.flask.colorpicker), written for this project from its
// callers: the library is not served by any registry here.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

/**
 * Builds a dialog with a title, a ColorPickerView and, if asked, a field holding the selected
 * colour as #AARRGGBB, where a valid typed colour selects that colour.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 10;
    private OnColorChangedListener onColorChangedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private int colorEditTextColor = Color.BLACK;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // FLOWER is the only wheel this stand-in draws.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView pickerView = new ColorPickerView(context);
        pickerView.setDensity(density);
        pickerView.setSelectedColor(initialColor);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView);
        if (showColorEdit) {
            final EditText colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setTextColor(colorEditTextColor);
            colorEdit.setText(hex(initialColor));
            layout.addView(colorEdit);
            pickerView.addOnColorChangedListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int selectedColor) {
                    if (!hex(selectedColor).equalsIgnoreCase(colorEdit.getText().toString())) {
                        colorEdit.setText(hex(selectedColor));
                    }
                }
            });
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int color = Color.parseColor(s.toString());
                        if (color != pickerView.getSelectedColor()) {
                            pickerView.selectColor(color);
                        }
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        // not a colour (yet): the selection stays
                    }
                }
            });
        }
        if (onColorChangedListener != null) {
            pickerView.addOnColorChangedListener(onColorChangedListener);
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The library passes the colours of all its colour slots as allColors;
                        // this stub always passes a one-element array holding just the selected
                        // colour.
                        positiveListener.onClick(dialog, pickerView.getSelectedColor(), new Integer[]{pickerView.getSelectedColor()});
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
