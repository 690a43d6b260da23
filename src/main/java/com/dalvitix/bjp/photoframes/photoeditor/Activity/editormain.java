/*
 * Runs the photo-frame editor screen: a cropped gallery photo goes into loadImgeGallery, a chosen
 * frame is shown in FrameImage, and text and emoji stickers are placed on stickerView, which is
 * then saved to a file. Frame picking uses a panel that btnFrame shows and that sets isframe; both
 * the back button and onBackPressed check isframe and close the panel before doing anything else.
 * Text, emoji and crop results come back through startActivityForResult and meet in
 * onActivityResult, keyed by request codes 2, 4 and CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. An
 * emoji result carries only a grid position, which is looked up in the static stickrAct.emojilist,
 * so stickrAct must have filled that list first.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvitix.bjp.photoframes.photoeditor.Adapter.AdapterFrame;
import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.dalvitix.bjp.photoframes.photoeditor.Utils.DrawableData;
import com.dalvitix.bjp.photoframes.photoeditor.Utils.FileUtil;
import com.dalvitix.bjp.photoframes.photoeditor.model.Arraylist;
import com.dalvitix.bjp.photoframes.photoeditor.photoView.PhotoView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements StickerIconEvent so that a touch on a sticker icon can reach this activity: a move
 * zooms and rotates the current sticker, and a release reports the zoom as finished to the sticker
 * listener.
 */
public class editormain extends AppCompatActivity implements StickerIconEvent {

    /**
     * Holds one entry per element of DrawableData.drawableArrayframe, in the same order, so an
     * adapter position maps straight to a frame drawable.
     */
    private ArrayList<Arraylist> FrameList;
    private RecyclerView frame_recycler_view;
    private LinearLayoutManager frameLayoutManager;
    private AdapterFrame frameAdapter;
    ImageView btnGallery, btnText, btnFrame,btnSave,btnBack,btnEmoji;
    ImageView FrameImage;
    LinearLayout linLayoutMain, LinLayoutRecycle;
    /**
     * True only while the frame panel is visible; the back button and the back key read it so that
     * the first press closes the panel.
     */
    Boolean isframe = false;
    public StickerView stickerView;
    BitmapStickerIcon deleteIcon, zoomIcon, flipIcon;
    private static final String TAG = editormain.class.getSimpleName();
    /**
     * Replaced by a new instance for each text result, so every added text sticker is a separate
     * object.
     */
    private TextSticker textSticker;
    PhotoView loadImgeGallery;
    String imagePath;
    TextView btnYes, btnNo;
    Dialog dialogBack, dialogGallery;
    public static final int PERM_RQST_CODE = 110;
    Dialog help;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

//         set ads manager context
        adsmanager.instance().setContext(this);
//        call permision
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions does not wait for the user's answer, so the rest of onCreate runs
            // before the user has chosen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERM_RQST_CODE);
        }

//        get id
        btnGallery = findViewById(R.id.btnGallery);
        btnText = findViewById(R.id.btnText);
        btnFrame = findViewById(R.id.btn_frame);
        btnSave = findViewById(R.id.btnSave);
        btnBack = findViewById(R.id.btnBack);
        btnEmoji = findViewById(R.id.btnemoji);
        loadImgeGallery = findViewById(R.id.load_gallery_image);
        FrameImage = findViewById(R.id.frame_image);
        linLayoutMain = findViewById(R.id.linearLayout_main);
        stickerView = findViewById(R.id.sticker_view);
        LinLayoutRecycle = findViewById(R.id.layout_recycle);
        frame_recycler_view = findViewById(R.id.horizontal_recycler_view);

//        set data to framelist
        FrameList = new ArrayList<>();
        // Builds one Arraylist per frame drawable; an empty drawable array leaves the list and the
        // panel empty.
        for (int i = 0; i < DrawableData.drawableArrayframe.length; i++) {
            FrameList.add(new Arraylist(DrawableData.drawableArrayframe[i]));
        }

//        set framlist to adapter
        frameAdapter = new AdapterFrame(FrameList, FrameImage, linLayoutMain, LinLayoutRecycle);
//        set orientation
        frameLayoutManager = new LinearLayoutManager(editormain.this, LinearLayoutManager.VERTICAL, false);
//        set layout mangaer and framlist to recycle view
        frame_recycler_view.setLayoutManager(frameLayoutManager);
        frame_recycler_view.setAdapter(frameAdapter);

//       set sticker icon
        deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(editormain.this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(editormain.this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(editormain.this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // set some stickerview properties
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
//        default text sticker
        textSticker = new TextSticker(editormain.this);
        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.setText("Hello, world!");
        textSticker.setTextColor(Color.WHITE);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();

//        button text click listeners
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(editormain.this, textact.class);
                // Request code 2 is matched by case 2 in onActivityResult, which reads the
                // "color", "msg" and "style" extras from the reply.
                startActivityForResult(i, 2);
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });

        btnEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4 is matched by case 4 in onActivityResult, which expects an int
                // "position" extra.
                startActivityForResult(new Intent(editormain.this, stickrAct.class), 4);
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });

//      button save click Listener
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getNewFile returns null, nothing is saved and only a toast is shown; the
                // user stays on the editor.
                File file = FileUtil.getNewFile(editormain.this, "Sticker");

                if (file != null) {
                    stickerView.save(file);
                    // intent when image saved if not saved pop up massage
                    Toast.makeText(editormain.this, "Image saved Successfully", Toast.LENGTH_SHORT).show();
                    // This activity is not finished, so pressing back from the creations screen
                    // returns to the same edit.
                    Intent i = new Intent(editormain.this, MyCreationActivty.class);
                    startActivity(i);
                    adsmanager.instance().showFacebook_intrstl();

                } else {
                    Toast.makeText(editormain.this, "the file is null", Toast.LENGTH_SHORT).show();
                }
            }
        });

//        set back button click listeners methode

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the frame panel open, a press only hides it; otherwise MainActivity is
                // started directly, with no confirmation dialog, unlike the back key.
                if (isframe) {
                    LinLayoutRecycle.setVisibility(View.GONE);
                    isframe = false;
                } else {
                    adsmanager.instance().showAdmobInterstitalAds();
                    Intent i = new Intent(editormain.this, MainActivity.class);
                    startActivity(i);
                }
            }
        });

//        set frame button click listeners method
        btnFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isframe = true;
                LinLayoutRecycle.setVisibility(View.VISIBLE);
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });

//        get implement action from sticker view to editor activity
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing a null URI makes the cropper ask for an image source first; the cropped
                // result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(editormain.this);

            }
        });
    }

// load image from gallery dialog alertbox
    public void LoadImage(final editormain editormain) {
        // show() runs before setContentView, so the layout is set on a dialog that is already
        // shown; the Gallery button only closes it.
        dialogGallery = new Dialog(editormain);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.show();
        dialogGallery.setCancelable(true);
        dialogGallery.setContentView(R.layout.dialog_load_image);

        Button btnGall = dialogGallery.findViewById(R.id.Gallery_d);
        btnGall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });
    }


//    on back button click this dialog alertbox
    public void onBackDialog(final editormain editormain) {
        // The dialog cannot be cancelled, so only Yes or No closes it. Inside this method the
        // parameter name editormain does not change what editormain.this means: it still refers to
        // the enclosing activity.
        dialogBack = new Dialog(editormain);
        dialogBack.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBack.show();
        dialogBack.setCancelable(false);
        dialogBack.setContentView(R.layout.on_back_dialog);

        btnYes = dialogBack.findViewById(R.id.btnYes);
        btnNo = dialogBack.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();
                // Yes starts MainActivity without finishing this activity, so the editor stays in
                // the back stack.
                Intent i = new Intent(editormain.this, MainActivity.class);
                startActivity(i);
                adsmanager.instance().showAdmobInterstitalAds();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBack.dismiss();

            }
        });


    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Passes the raw touch event straight to the StickerView, which scales and rotates the
        // selected sticker from it.
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The null check covers a StickerView that has no listener; the one here gets a listener
        // in onCreate.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onBackPressed() {
        // Same panel check as the back button, but when the panel is closed it asks for
        // confirmation through onBackDialog instead of leaving.
        if (isframe){
            LinLayoutRecycle.setVisibility(View.GONE);
            isframe = false;
        }
        else
            onBackDialog(editormain.this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropper returns its result under this request code when started with
        // start(activity); the gallery button's result arrives here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // get image from intent
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // When the crop returns no data, the user is sent to MainActivity; when data is
            // present but resultCode is not RESULT_OK, nothing happens.
            if (null == data) {
                startActivity(new Intent(editormain.this, MainActivity.class));
            } else {
                if (resultCode == RESULT_OK) {

                    loadImgeGallery.setImageURI(result.getUri());
                    // The cropped image is kept as a URI string, not as a file path.
                    imagePath = result.getUri().toString();

                }
            }
        }
  // get string color and string msg and set to sticker view
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String color = data.getStringExtra("color");
                    String text = data.getStringExtra("msg");
                    String fontName = data.getStringExtra("style");

                    // A missing font falls back to "font14.TTF" in assets and a missing colour
                    // falls back to white; for example, "#ff0000" makes Color.parseColor return
                    // opaque red.
                    if (fontName == null) {
                        fontName = "font14.TTF";
                    }
                    if (color == null) {
                        color = "#ffffff";
                    }
                    // The typeface is loaded from assets again for each text sticker.
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), fontName);
                    textSticker = new TextSticker(editormain.this);
                    textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                    textSticker.setText(text);
                    textSticker.setTextColor(Color.parseColor(color));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // resizeText runs after the text, alignment and font are set so that the
                    // sticker is measured on the final string.
                    textSticker.setTypeface(myTypeface);
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                }
                break;
           // get position from another intent after getting from another intent setdrawable image to sticker
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra gives position 0, the first emoji; position 3 picks the
                    // fourth entry, whose getImage value is used as the drawable resource id.
                    int position = data.getIntExtra("position", 0);
                    Drawable drawable = ContextCompat.getDrawable(editormain.this, stickrAct.emojilist.get(position).getImage());
                    stickerView.addSticker(new DrawableSticker(drawable));
                }
                break;
        }
    }

    //             help dialog method
    public void help(View view) {
        onHelpDialog(editormain.this);
    }

    /**
     * The help dialog cannot be cancelled, so only the OK button closes it. The button is stored
     * in btnYes, which replaces any reference left there by onBackDialog.
     */
    public void onHelpDialog(final editormain editormain) {
        help = new Dialog(editormain);
        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help.show();
        help.setCancelable(false);
        help.setContentView(R.layout.help);

        btnYes = help.findViewById(R.id.btnok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsmanager.instance().showAdmobInterstitalAds();
                help.dismiss();
            }
        });
    }
}
