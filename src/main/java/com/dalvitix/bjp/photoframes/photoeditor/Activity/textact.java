/*
 * Collects a piece of text from the user together with an optional font and colour, and returns
 * them as strings to the activity that started it. onCreate wires every control: thirty sample
 * TextViews each preview one bundled font asset, and tapping one applies that font to the EditText
 * and records its asset name in fontStyles. The colour dialog records its confirmed colour in
 * fontColor and currentTextColor. The Done button reads edtText, fontColor and fontStyles and
 * packs them into the result Intent, so a choice counts only if it was made before Done is
 * pressed. Leaving with the back button finishes without setting a result.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Every field below is filled or changed inside onCreate or its click handlers, so none of them is
 * usable before onCreate has run.
 */
public class textact extends AppCompatActivity {

    /**
     * Serves as both the input box and the live preview: font taps and the confirmed colour are
     * applied to it directly, and Done reads its text.
     */
    public EditText edtText;
    ImageView btnColor, btnDone, btnKeyboard, btnTT;
    /**
     * Holds the typeface loaded by the most recent font tap; each tap replaces it with a freshly
     * created Typeface.
     */
    Typeface tf;
    /**
     * Each sample view is drawn in its own font so the strip works as a visual menu. The index
     * does not always match the asset number; tt13 shows font33.ttf, for example.
     */
    TextView tt1, tt2, tt3, tt4, tt5, tt6, tt7, tt8, tt9, tt10, tt11, tt12, tt13, tt14, tt15, tt16, tt17, tt18, tt19, tt20, tt21, tt22, tt23, tt24, tt25, tt26, tt27, tt28, tt29, tt30;
    /**
     * Stores the asset file name of the last tapped sample. It is null until a sample is tapped,
     * and a later tap overwrites an earlier one.
     */
    String fontStyles;
    /**
     * Set only by the dialog's "ok" handler, in the form "#" followed by lowercase ARGB hex.
     */
    String fontColor;
    /**
     * Holds the row of font samples, which btnTT shows and hides.
     */
    HorizontalScrollView horizontalScrollView;
    /**
     * Assigned a new sticker on each successful Done press, just before the activity finishes.
     */
    TextSticker textSticker;
    /**
     * Starts as white so the first time the picker opens it is positioned on white. After that it
     * follows the last colour confirmed with "ok".
     */
    private int currentTextColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; otherwise every lookup
        // returns null and the listener setup fails.
        setContentView(R.layout.activity_add_text);

        // ads
        AdView mAdView = findViewById(R.id.adView);
        // Loads a default ad request into the banner as soon as the screen is built, independently
        // of the text controls.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edtText = findViewById(R.id.edText);
        btnTT = findViewById(R.id.btnTT);
        btnDone = findViewById(R.id.btnDone);
        btnColor = findViewById(R.id.btnColor);
        btnKeyboard = findViewById(R.id.btnKeyboard);
        horizontalScrollView = findViewById(R.id.hs);

        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHOW_IMPLICIT marks this as a soft request, so the input method may decline to
                // appear. The call also targets edtText specifically, so the keyboard is tied to
                // that field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtText,InputMethodManager.SHOW_IMPLICIT);
            }
        });
        btnTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check flips between VISIBLE and GONE. GONE also removes the strip from
                // layout, which frees its space. Any other state, such as INVISIBLE, falls to the
                // else branch and becomes VISIBLE.
                if (horizontalScrollView.getVisibility() == View.VISIBLE){
                    horizontalScrollView.setVisibility(View.GONE);
                }else{
                    horizontalScrollView.setVisibility(View.VISIBLE);
                }

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read only at the moment Done is pressed, so edits made after a font
                // or colour choice are still included.
                String str = edtText.getText().toString();
                // Only a zero-length string is refused. Text made only of spaces passes this check
                // and is returned as typed.
                if (str.isEmpty()) {

                    Toast.makeText(textact.this, "TextBox is empty!", Toast.LENGTH_SHORT).show();

                }else {
                    // The sticker is built from the same string that goes into the result:
                    // centred, white, and sized to its text by resizeText.
                    textSticker = new TextSticker(textact.this);
                    textSticker.setText(str);
                    textSticker.setTextColor(Color.WHITE);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.resizeText();

                    // The Intent has no target component; it exists only to carry extras back to
                    // the caller through setResult.
                    Intent it = new Intent();
                    it.putExtra("color",fontColor);
                    it.putExtra("msg",str);
                    it.putExtra("style",fontStyles);
                    // The result carries only strings: "msg" holds the typed text, "color" a
                    // "#"-prefixed hex string, and "style" the asset file name of the chosen font.
                    // "color" stays null until a colour is confirmed with "ok", and "style" stays
                    // null until a font sample is tapped, so the receiver must handle both being
                    // absent.
                    setResult(RESULT_OK,it);
                    // Ends this activity so the caller regains focus and receives the RESULT_OK
                    // Intent built just above.
                    finish();
                }
            }
        });
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on currentTextColor, so reopening it shows the last confirmed
                // colour rather than the default. A density of 12 sets how many colour steps the
                // flower wheel draws, and showColorEdit adds a hex entry field whose text is
                // coloured holo_blue_bright.
                ColorPickerDialogBuilder
                        .with(textact.this)
                        .setTitle("Select any color")
                        .initialColor(currentTextColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            @Override
                            public void onColorChanged(int selectedColor) {
                                // Handle on color change
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor)
                                );
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Only the "ok" button updates currentTextColor, the
                                // EditText colour and fontColor. Cancel leaves all three unchanged.
                                changeTextColor(selectedColor);
                                // Integer.toHexString prints the full ARGB value with alpha first,
                                // so opaque green 0xff00ff00 becomes "#ff00ff00".
                                fontColor = "#" + Integer.toHexString(selectedColor);
                                // allColors may be null, so the loop is guarded. Null entries
                                // inside the array are skipped as well.
                                if (allColors != null) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        // The builder is created lazily on the first non-null
                                        // colour, so sb stays null when every entry is null.
                                        if (sb==null)
                                            sb = new StringBuilder("Color List:");
                                        // Each colour is written as uppercase ARGB hex on its own
                                        // line; for example, 0xff00ff00 appends "\r\n#FF00FF00".
                                        // This differs from fontColor, which is lowercase.
                                        sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                    }

                                }
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            // Cancel only dismisses the dialog. currentTextColor, fontColor and
                            // the EditText keep their previous values.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(textact.this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });
        // Each sample view is paired with one asset loaded through Typeface.createFromAsset. Asset
        // names are matched exactly, including the ".TTF" and ".otf" extensions, and a name with
        // no matching asset makes createFromAsset throw, which stops onCreate. The name used here
        // must stay identical to the one in the matching click handler further down, or the
        // preview and the returned style would differ.
        tt1 = findViewById(R.id.tt1);
        Typeface ttf1 = Typeface.createFromAsset(getAssets(), "font1.ttf");
        tt1.setTypeface(ttf1);

        tt2 = findViewById(R.id.tt2);
        Typeface ttf2 = Typeface.createFromAsset(getAssets(), "font2.ttf");
        tt2.setTypeface(ttf2);

        tt3 = findViewById(R.id.tt3);
        Typeface ttf3 = Typeface.createFromAsset(getAssets(), "font3.ttf");
        tt3.setTypeface(ttf3);

        tt4 = findViewById(R.id.tt4);
        // This asset uses the uppercase extension "font4.TTF", as do font6, font10 and font16;
        // these spellings must match the asset files exactly.
        Typeface ttf4 = Typeface.createFromAsset(getAssets(), "font4.TTF");
        tt4.setTypeface(ttf4);

        tt5 = findViewById(R.id.tt5);
        Typeface ttf5 = Typeface.createFromAsset(getAssets(), "font5.ttf");
        tt5.setTypeface(ttf5);

        tt6 = findViewById(R.id.tt6);
        Typeface ttf6 = Typeface.createFromAsset(getAssets(), "font6.TTF");
        tt6.setTypeface(ttf6);

        tt7 = findViewById(R.id.tt7);
        Typeface ttf7 = Typeface.createFromAsset(getAssets(), "font7.ttf");
        tt7.setTypeface(ttf7);

        tt8 = findViewById(R.id.tt8);
        Typeface ttf8 = Typeface.createFromAsset(getAssets(), "font8.ttf");
        tt8.setTypeface(ttf8);

        tt9 = findViewById(R.id.tt9);
        Typeface ttf9 = Typeface.createFromAsset(getAssets(), "font9.ttf");
        tt9.setTypeface(ttf9);

        tt10 = findViewById(R.id.tt10);
        Typeface ttf10 = Typeface.createFromAsset(getAssets(), "font10.TTF");
        tt10.setTypeface(ttf10);

        tt11 = findViewById(R.id.tt11);
        Typeface ttf11 = Typeface.createFromAsset(getAssets(), "font11.ttf");
        tt11.setTypeface(ttf11);

        tt12 = findViewById(R.id.tt12);
        Typeface ttf12 = Typeface.createFromAsset(getAssets(), "font12.ttf");
        tt12.setTypeface(ttf12);

        tt13 = findViewById(R.id.tt13);
        // tt13 loads font33.ttf rather than a file numbered 13, so index and file number do not
        // line up from here on.
        Typeface ttf13 = Typeface.createFromAsset(getAssets(), "font33.ttf");
        tt13.setTypeface(ttf13);

        tt14 = findViewById(R.id.tt14);
        // The one OpenType asset in the list, "font39.otf".
        Typeface ttf14 = Typeface.createFromAsset(getAssets(), "font39.otf");
        tt14.setTypeface(ttf14);

        tt15 = findViewById(R.id.tt15);
        Typeface ttf15 = Typeface.createFromAsset(getAssets(), "font32.ttf");
        tt15.setTypeface(ttf15);

        tt16 = findViewById(R.id.tt16);
        Typeface ttf16 = Typeface.createFromAsset(getAssets(), "font16.TTF");
        tt16.setTypeface(ttf16);

        tt17 = findViewById(R.id.tt17);
        Typeface ttf17 = Typeface.createFromAsset(getAssets(), "font17.ttf");
        tt17.setTypeface(ttf17);

        tt18 = findViewById(R.id.tt18);
        Typeface ttf18 = Typeface.createFromAsset(getAssets(), "font18.ttf");
        tt18.setTypeface(ttf18);

        tt19 = findViewById(R.id.tt19);
        Typeface ttf19 = Typeface.createFromAsset(getAssets(), "font19.ttf");
        tt19.setTypeface(ttf19);

        tt20 = findViewById(R.id.tt20);
        Typeface ttf20 = Typeface.createFromAsset(getAssets(), "font20.ttf");
        tt20.setTypeface(ttf20);

        tt21 = findViewById(R.id.tt21);
        // tt21 is paired with font38.ttf, and its click handler must use the same name.
        Typeface ttf21 = Typeface.createFromAsset(getAssets(), "font38.ttf");
        tt21.setTypeface(ttf21);

        tt22 = findViewById(R.id.tt22);
        Typeface ttf22 = Typeface.createFromAsset(getAssets(), "font22.ttf");
        tt22.setTypeface(ttf22);

        tt23 = findViewById(R.id.tt23);
        Typeface ttf23 = Typeface.createFromAsset(getAssets(), "font23.ttf");
        tt23.setTypeface(ttf23);

        tt24 = findViewById(R.id.tt24);
        Typeface ttf24 = Typeface.createFromAsset(getAssets(), "font24.ttf");
        tt24.setTypeface(ttf24);

        tt25 = findViewById(R.id.tt25);
        Typeface ttf25 = Typeface.createFromAsset(getAssets(), "font25.ttf");
        tt25.setTypeface(ttf25);

        tt26 = findViewById(R.id.tt26);
        Typeface ttf26 = Typeface.createFromAsset(getAssets(), "font26.ttf");
        tt26.setTypeface(ttf26);

        tt27 = findViewById(R.id.tt27);
        Typeface ttf27 = Typeface.createFromAsset(getAssets(), "font27.ttf");
        tt27.setTypeface(ttf27);

        tt28 = findViewById(R.id.tt28);
        // tt28 is paired with font34.ttf, and its click handler must use the same name.
        Typeface ttf28 = Typeface.createFromAsset(getAssets(), "font34.ttf");
        tt28.setTypeface(ttf28);

        tt29 = findViewById(R.id.tt29);
        Typeface ttf29 = Typeface.createFromAsset(getAssets(), "font29.ttf");
        tt29.setTypeface(ttf29);

        tt30 = findViewById(R.id.tt30);
        Typeface ttf30 = Typeface.createFromAsset(getAssets(), "font30.ttf");
        tt30.setTypeface(ttf30);
        //All textViews setOnClickListener
        tt1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The string stored here is what the caller receives as "style", so it must name
                // an asset the caller can load too.
                fontStyles = "font1.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font1.ttf");
                edtText.setTypeface(tf);
            }});
        tt2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font2.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font2.ttf");
                edtText.setTypeface(tf);
            }});
        tt3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font3.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font3.ttf");
                edtText.setTypeface(tf);
            }});
        tt4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font4.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font4.TTF");
                edtText.setTypeface(tf);
            }});
        tt5.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font5.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font5.ttf");
                edtText.setTypeface(tf);
            }});
        tt6.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font6.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font6.TTF");
                edtText.setTypeface(tf);
            }});
        tt7.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font7.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font7.ttf");
                edtText.setTypeface(tf);
            }});
        tt8.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font8.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font8.ttf");
                edtText.setTypeface(tf);
            }});
        tt9.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font9.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font9.ttf");
                edtText.setTypeface(tf);
            }});
        tt10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font10.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font10.TTF");
                edtText.setTypeface(tf);
            }});
        tt11.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font11.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font11.ttf");
                edtText.setTypeface(tf);
            }});
        tt12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font12.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font12.ttf");
                edtText.setTypeface(tf);
            }});
        tt13.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The returned style is "font33.ttf" even though this is the thirteenth sample,
                // matching the typeface set on tt13 in onCreate.
                fontStyles = "font33.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font33.ttf");
                edtText.setTypeface(tf);
            }});
        tt14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Returns the OpenType name "font39.otf", so the caller must not assume the style
                // always ends in ".ttf".
                fontStyles = "font39.otf";
                tf = Typeface.createFromAsset(getAssets(), "font39.otf");
                edtText.setTypeface(tf);
            }});
        tt15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font32.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font32.ttf");
                edtText.setTypeface(tf);
            }});
        tt16.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font16.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font16.TTF");
                edtText.setTypeface(tf);
            }});
        tt17.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font17.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font17.ttf");
                edtText.setTypeface(tf);
            }});
        tt18.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font18.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font18.ttf");
                edtText.setTypeface(tf);
            }});
        tt19.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font19.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font19.ttf");
                edtText.setTypeface(tf);
            }});
        tt20.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font20.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font20.ttf");
                edtText.setTypeface(tf);
            }});
        tt21.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The returned style is "font38.ttf" for the twenty-first sample, matching the
                // tt21 setup.
                fontStyles = "font38.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font38.ttf");
                edtText.setTypeface(tf);
            }});
        tt22.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font22.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font22.ttf");
                edtText.setTypeface(tf);
            }});
        tt23.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font23.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font23.ttf");
                edtText.setTypeface(tf);
            }});
        tt24.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font24.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font24.ttf");
                edtText.setTypeface(tf);
            }});
        tt25.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font25.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font25.ttf");
                edtText.setTypeface(tf);
            }});
        tt26.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font26.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font26.ttf");
                edtText.setTypeface(tf);
            }});
        tt27.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font27.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font27.ttf");
                edtText.setTypeface(tf);
            }});
        tt28.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The returned style is "font34.ttf" for the twenty-eighth sample, matching the
                // tt28 setup.
                fontStyles = "font34.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font34.ttf");
                edtText.setTypeface(tf);
            }});
        tt29.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fontStyles = "font29.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font29.ttf");
                edtText.setTypeface(tf);
            }});
        tt30.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This is the last sample; the style name and preview font both use font30.ttf.
                fontStyles = "font30.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font30.ttf");
                edtText.setTypeface(tf);
            }});
    }

    /**
     * This applies the confirmed colour to the EditText's text and records it as the next initial
     * colour for the picker.
     */
    private void changeTextColor(int selectedColor) {
        // Storing the colour here is what makes the next dialog open on it, through initialColor.
        currentTextColor = selectedColor;
        // Only the EditText preview changes colour; the stored fontColor string is set separately
        // by the caller of this method.
        edtText.setTextColor(selectedColor);
    }

    @Override
    public void onBackPressed() {
        // The interstitial call runs before the default back handling, which finishes the
        // activity. No setResult is made on this path, so the caller receives the default
        // cancelled result and no text.
        adsmanager.instance().showAdmobInterstitalAds();
        super.onBackPressed();
    }
}
