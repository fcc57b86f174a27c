/*
 * Runs the editing screen where the photo in AppState.sharedBitmap is decorated, then saved and
 * shared. The toolbar buttons open one of three panels (backgrounds, overlays, stickers) and hide
 * the other two, flip the photo, pick a background color, or open the nested TextDailog, which
 * styles a line of text and turns it into a bitmap. Picture stickers and text bitmaps become
 * StickerItemView children of mainFrame, tracked in stickerViews, with the one last selected held
 * in selectedSticker; deselectListener switches its edit mode off before panel changes and before
 * capture. On Done, mainFrame is drawn into a bitmap, cropped to its visible pixels and written as
 * a JPEG under AppState.folderName, and ShareActivity starts only if that write succeeds. The
 * dialog keeps its widgets in the activity's fields, so each new dialog rebinds textView and the
 * other text controls.
 */
package brarazo.menmotophotosuit.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.ThumbnailAdapter;
import unnamed.TextureAdapter;
import unnamed.AppState;
import unnamed.ThumbItem;
import unnamed.DragTouchListener;
import unnamed.Fonts;
import unnamed.FontSpinnerAdapter;
import unnamed.TextShaderFactory;
import unnamed.DeselectListener;
import unnamed.StickerAdapter;
import unnamed.StickerItemView;

import brarazo.menmotophotosuit.R;
import brarazo.menmotophotosuit.Subfile.HorizontalListView;

/**
 * Activity that owns every editing control and handles clicks for the toolbar buttons wired up in
 * initViews.
 */
public class ManMotoActivity extends AppCompatActivity implements View.OnClickListener {

    FrameLayout mainFrame;
    ImageView mainImage;
    LinearLayout suitLayout;
    LinearLayout overlayButton;
    LinearLayout textButton;
    LinearLayout flipButton;
    LinearLayout stickerButton;
    LinearLayout bgButton;
    ImageView doneButton;
    ImageView backButton;
    ImageView bgColorButton;
    ImageView backgroundImage;
    LinearLayout frameListLayout;
    ImageView overlayImage;
    LinearLayout overlayList;
    LinearLayout stickerLayout;

    HorizontalListView stickerList;
    SeekBar overlaySeekBar;
    /**
     * Tracks which way the photo faces; the flip button toggles it together with mainImage's Y
     * rotation.
     */
    private boolean isFrontFacing = true;
    /**
     * Every picture and text sticker currently in mainFrame, in the order added; onDelete removes
     * entries and onBringToFront moves one to the end.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker last put into edit mode. It stays set after deselection, which only switches its
     * edit mode off, and is null until the first sticker is added.
     */
    private StickerItemView selectedSticker;

    /**
     * Called by the panel buttons, Done, Flip, Text and taps on mainFrame so no sticker remains in
     * edit mode when the user moves on; it does nothing before any sticker exists.
     */
    DeselectListener deselectListener = new DeselectListener() {
        @Override
        public void onDeselect() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };

    /**
     * Drawable id of the picture sticker added most recently, taken from stickerIds by the clicked
     * position.
     */
    private Integer selectedStickerId;
    /**
     * Overlay choices, rebuilt by loadOverlays on every press of the overlay button; item clicks
     * index into it by position.
     */
    ArrayList<ThumbItem> overlays;

    /**
     * Background choices, rebuilt by loadFrames on every press of the background button.
     */
    ArrayList<ThumbItem> frames;
    /**
     * Sticker drawable ids in adapter order, so a clicked position maps straight to its drawable.
     */
    ArrayList<Integer> stickerIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_moto);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initViews must run before the listener below, because mainFrame is only assigned there.
        initViews();
        // Tapping the frame itself ends sticker editing.
        mainFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deselectListener.onDeselect();
            }
        });

    }

    private void initViews() {
        mainImage = findViewById(R.id.image);
        // AppState.sharedBitmap must be set before this activity starts; it is the photo that
        // ImageActivity composed, shown for editing.
        mainImage.setImageBitmap(AppState.sharedBitmap);
        mainImage.setOnTouchListener(new DragTouchListener());
        backgroundImage = findViewById(R.id.iv_background);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        mainFrame = findViewById(R.id.main_frame);
        overlaySeekBar = findViewById(R.id.overlay_seekbar);
        overlayImage = findViewById(R.id.overlayimage);
        // The container layouts are what get shown and hidden; the HorizontalListViews inside them
        // receive the adapters.
        suitLayout = findViewById(R.id.listsuit);
        suitList = findViewById(R.id.suitlist);
        frameListLayout = findViewById(R.id.listframe);
        frameList = findViewById(R.id.framelist);
        overlayItems = findViewById(R.id.fmoverlay);
        overlayList = findViewById(R.id.overlay_list);
        stickerLayout = findViewById(R.id.liststicker);
        stickerList = findViewById(R.id.fmsticker);
        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(this);
        flipButton = findViewById(R.id.flip);
        flipButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);
        overlayButton = findViewById(R.id.overlay);
        overlayButton.setOnClickListener(this);
        bgButton = findViewById(R.id.bg);
        bgButton.setOnClickListener(this);
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        bgColorButton = findViewById(R.id.bg_color);
        bgColorButton.setOnClickListener(this);
        // Loaded once here and reused each time a panel opens.
        scaleUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up);
    }

    Animation scaleUpAnimation;
    /**
     * Set from the dialog's initial text each time TextDailog is created.
     */
    public String currentText;


    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Each case returns, so exactly one action runs per click; ids not listed reach default
        // and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                return;
            // Works as a toggle: a visible background panel is closed, otherwise it opens and the
            // sticker and overlay panels are hidden.
            case R.id.bg:
                if (frameListLayout.getVisibility() == View.VISIBLE) {
                    frameListLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    overlayList.setVisibility(View.GONE);
                } else {
                    frameListLayout.setVisibility(View.VISIBLE);
                    stickerLayout.setVisibility(View.GONE);
                    overlayList.setVisibility(View.GONE);
                    frameListLayout.startAnimation(scaleUpAnimation);
                }
                // The list and adapter are rebuilt on every press, whether the panel is opening or
                // closing.
                loadFrames();
                deselectListener.onDeselect();
                return;
            case R.id.bg_color:
                // The frame image is cleared as soon as the picker opens, so even Cancel leaves
                // the plain background in place.
                backgroundImage.setImageBitmap(null);
                // The live selection callback is empty; only the OK button applies a color. The
                // wheel starts at selectedColor, white at creation.
                ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(selectedColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Clearing any background resource first lets the plain color take its
                        // place.
                        backgroundImage.setBackgroundResource(0);
                        backgroundImage.setBackgroundColor(selectedColor);
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).build().show();
                return;
            // Selection is cleared and panels hidden first because captureView draws mainFrame
            // exactly as it currently looks.
            case R.id.done:
                deselectListener.onDeselect();
                hidePanels();
                saveAndShare();
                return;
            // Mirrors the photo around its vertical axis. 360 degrees looks the same as 0, so a
            // second press restores the original; only mainImage turns, not stickers or the
            // background.
            case R.id.flip:
                deselectListener.onDeselect();
                hidePanels();
                if (isFrontFacing) {
                    mainImage.setRotationY(180F);
                    isFrontFacing = false;
                } else {
                    mainImage.setRotationY(360F);
                    isFrontFacing = true;
                }
                return;
            case R.id.overlay:
                deselectListener.onDeselect();
                if (overlayList.getVisibility() == View.VISIBLE) {
                    overlayList.setVisibility(View.GONE);
                    frameListLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                } else {
                    overlayList.setVisibility(View.VISIBLE);
                    frameListLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    overlayList.startAnimation(scaleUpAnimation);
                }
                loadOverlays();
                // Every open resets the slider to 50 and replaces the listeners below.
                overlaySeekBar.setProgress(50);
                overlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                        // Alpha is progress divided by 650, so progress 50 gives about 0.077 and
                        // progress 650 would give full opacity.
                        overlayImage.setAlpha(value / 650.0f);
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                overlayItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                        // The first overlay entry uses the trans drawable; any pick replaces the
                        // earlier overlay image.
                        overlayImage.setImageResource(overlays.get(pos).getImage());
                    }
                });
                return;
            case R.id.sticker:
                // Unlike the overlay case, deselection runs after the panel is toggled;
                // setupStickers rebuilds the adapter and click listener each time.
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                    frameListLayout.setVisibility(View.GONE);
                    overlayList.setVisibility(View.GONE);
                } else {
                    stickerLayout.setVisibility(View.VISIBLE);
                    frameListLayout.setVisibility(View.GONE);
                    overlayList.setVisibility(View.GONE);
                    stickerLayout.startAnimation(scaleUpAnimation);
                }
                setupStickers();
                deselectListener.onDeselect();
                return;
            case R.id.text:
                deselectListener.onDeselect();
                hidePanels();
                // A new dialog is built on every press. It adds a sticker only through its capture
                // button, so closing it by touching outside discards the text.
                textDialog = new TextDailog(this);
                // A transparent window background leaves only the dialog layout visible.
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                return;
            default:
                return;
        }
    }

    @SuppressLint("WrongConstant")
    public void hidePanels() {
        // Hides all four panel containers, including suitLayout.
        suitLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        overlayList.setVisibility(View.GONE);
        frameListLayout.setVisibility(View.GONE);
    }

    HorizontalListView frameList;
    HorizontalListView suitList;

    /**
     * Builds the 18 background choices, each pairing a thumbnail with a full image, and binds them
     * to frameList.
     */
    private void loadFrames() {
        frames = new ArrayList<>();
        frames.add(new ThumbItem(R.drawable.th_9, R.drawable.bg_9));
        frames.add(new ThumbItem(R.drawable.th_1, R.drawable.bg_1));
        frames.add(new ThumbItem(R.drawable.th_2, R.drawable.bg_2));

        frames.add(new ThumbItem(R.drawable.th_5, R.drawable.bg_5));
        frames.add(new ThumbItem(R.drawable.th_6, R.drawable.bg_6));
        frames.add(new ThumbItem(R.drawable.th_7, R.drawable.bg_7));
        frames.add(new ThumbItem(R.drawable.th_8, R.drawable.bg_8));
        frames.add(new ThumbItem(R.drawable.th_10, R.drawable.bg_10));
        frames.add(new ThumbItem(R.drawable.th_11, R.drawable.bg_11));
        frames.add(new ThumbItem(R.drawable.th_12, R.drawable.bg_12));
        frames.add(new ThumbItem(R.drawable.th_13, R.drawable.bg_13));
        frames.add(new ThumbItem(R.drawable.th_14, R.drawable.bg_14));
        frames.add(new ThumbItem(R.drawable.th_15, R.drawable.bg_15));
        frames.add(new ThumbItem(R.drawable.th_16, R.drawable.bg_16));
        frames.add(new ThumbItem(R.drawable.th_17, R.drawable.bg_17));
        frames.add(new ThumbItem(R.drawable.th_18, R.drawable.bg_18));
        frames.add(new ThumbItem(R.drawable.th_19, R.drawable.bg_19));
        frames.add(new ThumbItem(R.drawable.th_20, R.drawable.bg_20));
        ThumbnailAdapter frameAdapter = new ThumbnailAdapter(this, frames);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getChildCount covers only the rows currently shown; each has its background
                // color reset to R.color.tran before the choice is applied.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tran));
                }
                // The item's image fills backgroundImage; a later pick replaces it and the color
                // button clears it.
                int frameDrawableId = frames.get(position).getImage();
                backgroundImage.setImageResource(frameDrawableId);
            }
        });
    }

    HorizontalListView overlayItems;

    private EditText inputEditText;

    /**
     * Writes bmp as a JPEG named from the current time into a folder on external storage, then
     * asks the media scanner to index it; returns true only when the write completes.
     */
    private boolean saveImage(Bitmap bmp) {
        Log.v("TAG", "saveImageInCache is called");
        File storagePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppState.folderName);
        // mkdirs creates the folder and any missing parents; if it still cannot be made,
        // FileOutputStream below throws and the catch handles it.
        storagePath.mkdirs();
        // The pattern gives 8 date digits, an underscore and 6 time digits before .jpeg; two saves
        // within the same second get the same name, and FileOutputStream overwrites the earlier
        // file.
        String part = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File dest = new File(storagePath, part);
        dest.renameTo(dest);
        // Used only in the log line below.
        String uPath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppState.folderName + "/" + part;
        // savedImagePath is set before the write. If the write throws, the file is removed and no
        // share screen opens for it.
        AppState.savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppState.folderName + "/" + part;
        Log.d("cache uri=", uPath);
        try {
            OutputStream out = new FileOutputStream(dest);
            // Quality 100 requests the least JPEG compression. If captureView returned null
            // because nothing was drawn, this call throws and the catch runs.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The scan broadcast makes the new file appear in gallery apps without waiting for a
            // full rescan.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(dest)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written or empty file is removed so no broken image stays in the folder.
            dest.delete();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void saveAndShare() {
        // The capture is stored in AppState.finalBitmap before saving so ShareActivity can read
        // it; that activity starts only when saveImage returns true.
        AppState.finalBitmap = captureView(mainFrame);
        if (saveImage(AppState.finalBitmap)) {
            startActivity(new Intent(this, ShareActivity.class));
        }
    }

    /**
     * Starting color for every color picker on this screen and in its dialog.
     */
    private int selectedColor = Color.WHITE;

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    Bitmap cropToContent(Bitmap b) {
        // Bounds start inverted (left at width, right at -1) so the first opaque pixel sets all
        // four; if none is found they stay inverted and null is returned.
        int left = b.getWidth();
        int top = b.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // Shifts out the alpha byte; the mask is needed because >> sign-extends. For
                // 0x80FF0000 the shift gives 0xFFFFFF80 and the mask leaves 128, so that pixel
                // counts as visible.
                if (((b.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        if (right < left || bottom < top) {
            return null;
        }
        // Bounds are inclusive, hence the +1. Opaque pixels spanning x 100..979 and y 200..1299
        // give an 880 by 1100 bitmap starting at (100, 200).
        return Bitmap.createBitmap(b, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    /**
     * Draws the view and its children at their current size into a new ARGB_8888 bitmap, keeping
     * transparency so cropToContent can trim empty margins. The view must be laid out: a zero
     * width or height makes createBitmap throw.
     */
    private Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return cropToContent(b);
    }

    /**
     * Builds the 13 overlay choices; the first pairs the none thumbnail with the trans image, and
     * the rest use one drawable for both thumbnail and image.
     */
    private void loadOverlays() {
        overlays = new ArrayList<>();
        overlays.add(new ThumbItem(R.drawable.none, R.drawable.trans));
        overlays.add(new ThumbItem(R.drawable.o1, R.drawable.o1));
        overlays.add(new ThumbItem(R.drawable.o2, R.drawable.o2));
        overlays.add(new ThumbItem(R.drawable.o3, R.drawable.o3));
        overlays.add(new ThumbItem(R.drawable.o4, R.drawable.o4));
        overlays.add(new ThumbItem(R.drawable.o5, R.drawable.o5));
        overlays.add(new ThumbItem(R.drawable.o6, R.drawable.o6));
        overlays.add(new ThumbItem(R.drawable.o7, R.drawable.o7));
        overlays.add(new ThumbItem(R.drawable.o8, R.drawable.o8));
        overlays.add(new ThumbItem(R.drawable.o9, R.drawable.o9));
        overlays.add(new ThumbItem(R.drawable.o10, R.drawable.o10));
        overlays.add(new ThumbItem(R.drawable.o12, R.drawable.o12));
        overlays.add(new ThumbItem(R.drawable.o13, R.drawable.o13));
        overlayItems.setAdapter(new ThumbnailAdapter(this, overlays));
    }

    /**
     * Rebuilds the sticker ids and adapter, then makes each tap add a new sticker view rather than
     * replace the current one.
     */
    private void setupStickers() {
        loadStickerIds();
        stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh view per tap, so the same sticker can be added any number of times.
                final StickerItemView stickerView = new StickerItemView(ManMotoActivity.this);
                selectedStickerId = stickerIds.get(position);
                stickerView.setImageResource(selectedStickerId);
                // Each sticker gets its own listener, whose onDelete removes this exact view from
                // both the list and the frame.
                stickerView.setOperationListener(new StickerItemView.Listener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(stickerView);
                        mainFrame.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerItemView view) {
                        // Switches edit mode off on the current selection and on for the given
                        // view, so through this path only one sticker shows as editing.
                        selectedSticker.setInEdit(false);
                        selectedSticker = view;
                        selectedSticker.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(StickerItemView view) {
                        // Moves the view's entry to the end of stickerViews. With [A, B, C],
                        // calling it for A gives [B, C, A]; calling it for C returns at once.
                        int currentIndex = stickerViews.indexOf(view);
                        int lastIndex = stickerViews.size() - 1;
                        if (currentIndex == lastIndex) {
                            return;
                        }
                        View movedView = stickerViews.remove(currentIndex);
                        lastIndex = stickerViews.size();
                        stickerViews.add(lastIndex, movedView);
                    }
                });
                // Each sticker view covers all of mainFrame. As a child of mainFrame it is included
                // in the saved capture.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The view goes on top of earlier children, is recorded, then selected, which
                // switches edit mode off on the previous sticker.
                mainFrame.addView(stickerView, params);
                stickerViews.add(stickerView);
                selectSticker(stickerView);
            }

            // Moves edit mode from the previous selection, if any, to currentSticker; the dialog
            // has its own copy with the same body.
            private void selectSticker(StickerItemView currentSticker) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker = currentSticker;
                selectedSticker.setInEdit(true);
            }
        });
    }

    /**
     * 48 drawable ids: s1 to s35, then 13 st entries whose numbering has gaps; adapter positions
     * follow this order.
     */
    private void loadStickerIds() {
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
        stickerIds.add(R.drawable.s10);
        stickerIds.add(R.drawable.s11);
        stickerIds.add(R.drawable.s12);
        stickerIds.add(R.drawable.s13);
        stickerIds.add(R.drawable.s14);
        stickerIds.add(R.drawable.s15);
        stickerIds.add(R.drawable.s16);
        stickerIds.add(R.drawable.s17);
        stickerIds.add(R.drawable.s18);
        stickerIds.add(R.drawable.s19);
        stickerIds.add(R.drawable.s20);
        stickerIds.add(R.drawable.s21);
        stickerIds.add(R.drawable.s22);
        stickerIds.add(R.drawable.s23);
        stickerIds.add(R.drawable.s24);
        stickerIds.add(R.drawable.s25);
        stickerIds.add(R.drawable.s26);
        stickerIds.add(R.drawable.s27);
        stickerIds.add(R.drawable.s28);
        stickerIds.add(R.drawable.s29);
        stickerIds.add(R.drawable.s30);
        stickerIds.add(R.drawable.s31);
        stickerIds.add(R.drawable.s32);
        stickerIds.add(R.drawable.s33);
        stickerIds.add(R.drawable.s34);
        stickerIds.add(R.drawable.s35);

        stickerIds.add(R.drawable.st1);
        stickerIds.add(R.drawable.st2);
        stickerIds.add(R.drawable.st3);
        stickerIds.add(R.drawable.st4);
        stickerIds.add(R.drawable.st5);
        stickerIds.add(R.drawable.st7);
        stickerIds.add(R.drawable.st8);
        stickerIds.add(R.drawable.st9);
        stickerIds.add(R.drawable.st10);
        stickerIds.add(R.drawable.st15);
        stickerIds.add(R.drawable.st26);
        stickerIds.add(R.drawable.st27);
        stickerIds.add(R.drawable.st28);
    }

    private StickerAdapter stickerAdapter;
    private TextDailog textDialog;
    /**
     * Cropped capture of the dialog's text frame, set when the dialog's capture button is pressed
     * and handed to the text sticker.
     */
    public Bitmap textBitmap;

    /**
     * Last text confirmed with Done; the random shader button re-sets the text to it, so it stays
     * null until Done is pressed once.
     */
    public String textContent;
    /**
     * Mirrors the size slider, whose initial progress is also 30.
     */
    int textSize = 30;

    /**
     * 24 typefaces filled by loadFonts, in the same order the font spinner's handler maps indexes.
     */
    ArrayList<Typeface> fonts;

    private ArrayList<String> textureFiles;
    private FontSpinnerAdapter fontAdapter;
    private TextureAdapter textureAdapter;
    /**
     * Picks one of three shaders when the shader button is pressed.
     */
    private Random random = new Random();

    TextView textView, textDoneButton, textCloseButton;
    HorizontalListView textureList;
    private Spinner fontSpinner;
    LinearLayout editLayer, setDataLayout;
    ImageView colorPickerButton, textBackColorButton, editTextButton, applyTextureButton;
    ImageView dialogCloseImage;
    private Shader textShader;
    private SeekBar sizeSeekBar;
    private SeekBar opacitySeekBar;
    /**
     * Size of textView when the shader button was pressed, passed to TextShaderFactory.
     */
    private int textWidth;
    private int textHeight;
    RadioGroup effectGroup;
    FrameLayout textFrame;
    private TextShaderFactory shaderFactory;

    @Override
    public void onBackPressed() {
        // super finishes the activity; sharedBitmap is cleared afterwards so AppState no longer
        // holds the photo.
        super.onBackPressed();
        AppState.sharedBitmap = null;
    }

    /**
     * Dialog that takes a line of text, styles it with font, size, opacity, color, background
     * color, texture, a random shader or emboss, and on capture turns the styled frame into a
     * sticker. It stores its widgets in the outer activity's fields, so each new dialog overwrites
     * them.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        /**
         * Context used for toasts, the keyboard service and font loading.
         */
        public Activity activity;

        public TextDailog(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Window features must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Lets vector drawables referenced from layout resources load on older platform
            // versions.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            inputEditText = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            textDoneButton = findViewById(R.id.ed_done);
            textDoneButton.setOnClickListener(this);
            textView = findViewById(R.id.TV_Text);
            textCloseButton = findViewById(R.id.dailog_close);
            colorPickerButton = findViewById(R.id.colorpic);
            textBackColorButton = findViewById(R.id.text_back_color);
            textCloseButton.setOnClickListener(this);
            colorPickerButton.setOnClickListener(this);
            textBackColorButton.setOnClickListener(this);
            editTextButton = findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);
            applyTextureButton = findViewById(R.id.btn);
            effectGroup = findViewById(R.id.rg);
            textFrame = findViewById(R.id.FLText);
            setDataLayout = findViewById(R.id.setdata);
            dialogCloseImage = findViewById(R.id.imageView1);
            opacitySeekBar = findViewById(R.id.opacity);
            textureList = findViewById(R.id.hlvTexture);
            textCloseButton.setVisibility(View.VISIBLE);
            // Textures must be listed before the adapter below is built from textureFiles.
            loadTextures("textture");
            textureAdapter = new TextureAdapter(textureFiles, ManMotoActivity.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                    // Position 0 removes any shader instead of loading a texture; re-setting the
                    // same text makes the view redraw with the plain paint.
                    if (pos == 0) {
                        textView.getPaint().setShader(null);
                        textView.setText(textView.getText().toString());
                        return;
                    }
                    AssetManager assets = getAssets();
                    // try-with-resources closes the asset stream after decoding; an I/O failure
                    // leaves the current styling unchanged.
                    try (InputStream in = assets.open(textureFiles.get(pos))) {
                        applyTextureShader(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Fonts are loaded before the adapter that lists them.
            loadFonts();
            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontSpinnerAdapter(this.activity, fonts, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View arg1, int index, long arg3) {
                    // Indexes 0 to 23 map to font1 to font24, matching loadFonts; any other index
                    // leaves the typeface as it is.
                    if (index == 0) {
                        textView.setTypeface(Fonts.font1(activity));
                    } else if (index == 1) {
                        textView.setTypeface(Fonts.font2(activity));
                    } else if (index == 2) {
                        textView.setTypeface(Fonts.font3(activity));
                    } else if (index == 3) {
                        textView.setTypeface(Fonts.font4(activity));
                    } else if (index == 4) {
                        textView.setTypeface(Fonts.font5(activity));
                    } else if (index == 5) {
                        textView.setTypeface(Fonts.font6(activity));
                    } else if (index == 6) {
                        textView.setTypeface(Fonts.font7(activity));
                    } else if (index == 7) {
                        textView.setTypeface(Fonts.font8(activity));
                    } else if (index == 8) {
                        textView.setTypeface(Fonts.font9(activity));
                    } else if (index == 9) {
                        textView.setTypeface(Fonts.font10(activity));
                    } else if (index == 10) {
                        textView.setTypeface(Fonts.font11(activity));
                    } else if (index == 11) {
                        textView.setTypeface(Fonts.font12(activity));
                    } else if (index == 12) {
                        textView.setTypeface(Fonts.font13(activity));
                    } else if (index == 13) {
                        textView.setTypeface(Fonts.font14(activity));
                    } else if (index == 14) {
                        textView.setTypeface(Fonts.font15(activity));
                    } else if (index == 15) {
                        textView.setTypeface(Fonts.font16(activity));
                    } else if (index == 16) {
                        textView.setTypeface(Fonts.font17(activity));
                    } else if (index == 17) {
                        textView.setTypeface(Fonts.font18(activity));
                    } else if (index == 18) {
                        textView.setTypeface(Fonts.font19(activity));
                    } else if (index == 19) {
                        textView.setTypeface(Fonts.font20(activity));
                    } else if (index == 20) {
                        textView.setTypeface(Fonts.font21(activity));
                    } else if (index == 21) {
                        textView.setTypeface(Fonts.font22(activity));
                    } else if (index == 22) {
                        textView.setTypeface(Fonts.font23(activity));
                    } else if (index == 23) {
                        textView.setTypeface(Fonts.font24(activity));
                    }

                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Records the layout's initial text before the user types anything.
            currentText = textView.getText().toString();
            sizeSeekBar = findViewById(R.id.size);
            // Range 0 to 70, starting at 30 to match textSize; setTextSize(float) reads the value
            // in scaled pixels.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    textSize = value;
                    textView.setTextSize(textSize);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The opacity bar sets the text's alpha, from 0 at the left end to 1 at its max.
            opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    textView.setAlpha((float) value / seekBar.getMax());
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            applyTextureButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Builds a TextShaderFactory sized to textView as it is now and applies one of
                    // its three shaders at random, each equally likely.
                    textWidth = textView.getWidth();
                    textHeight = textView.getHeight();
                    Point size = new Point(textWidth, textHeight);
                    shaderFactory = new TextShaderFactory(activity, size);
                    // nextInt(3) returns 0, 1 or 2, one per shader.
                    int dice = random.nextInt(3);
                    if (dice == 0) {
                        textShader = shaderFactory.shader1();
                        // Re-setting textContent makes the view lay out and redraw; if Done was
                        // never pressed this is null and the text is cleared.
                        textView.setText(textContent);
                    } else if (dice == 1) {
                        textShader = shaderFactory.shader2();
                        textView.setText(textContent);
                    } else {
                        textShader = shaderFactory.shader3();
                        textView.setText(textContent);
                    }
                    textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textView.getPaint().setShader(textShader);
                }
            });
            effectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int id) {
                    // Normal removes the mask filter; ids not listed leave it unchanged.
                    if (id == R.id.rb_normal) {
                        textView.getPaint().setMaskFilter(null);
                    } else if (id == R.id.rb_emboss) {
                        // Arguments are light direction (x, y, z), ambient light, specular
                        // strength and blur radius. Emboss lights from {1, 5, 1}, deboss from {0,
                        // -1, 0.5} with a stronger specular, so the text looks raised or pressed
                        // in.
                        EmbossMaskFilter filter = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f);
                        textView.getPaint().setMaskFilter(filter);
                    } else if (id == R.id.rb_deboss) {
                        EmbossMaskFilter filter = new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f);
                        textView.getPaint().setMaskFilter(filter);
                    }
                }
            });
            // This image dismisses without creating a sticker; the dailog_close button captures
            // first.
            dialogCloseImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.colorpic:
                    // Color changes are refused while textView is empty.
                    if (textView.getText().toString().isEmpty()) {
                        Toast.makeText(this.activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        pickTextColor();
                    }
                    return;
                case R.id.dailog_close:
                    // The text frame is captured and cropped before dismiss, while its views are
                    // still laid out.
                    textBitmap = captureView(textFrame);
                    addTextSticker();
                    dismiss();
                    return;
                case R.id.ed_done:
                    // Empty input is rejected with an error on the field; otherwise the keyboard
                    // is hidden, the input layer is swapped for the styling controls and applyText
                    // moves the text across.
                    if (inputEditText.getText().toString().isEmpty()) {
                        inputEditText.setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textDoneButton.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        textCloseButton.setVisibility(View.VISIBLE);
                        dialogCloseImage.setVisibility(View.GONE);
                        setDataLayout.setVisibility(View.VISIBLE);
                        applyText();
                    }
                    return;
                case R.id.edittxt:
                    // Brings back the input layer and hides both the capture button and the
                    // styling controls until Done is pressed again.
                    editLayer.setVisibility(View.VISIBLE);
                    textCloseButton.setVisibility(View.GONE);
                    setDataLayout.setVisibility(View.GONE);
                    return;
                case R.id.text_back_color:
                    if (textView.getText().toString().isEmpty()) {
                        Toast.makeText(this.activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        pickBackgroundColor();
                    }
                    return;
                default:
                    return;
            }
        }

        /**
         * Lists the files in the given assets folder and stores each as folder/name, the form
         * AssetManager.open expects. On an I/O error the list stays empty and the texture strip
         * shows nothing.
         */
        private void loadTextures(String texturePath) {
            textureFiles = new ArrayList<>();
            textureFiles.clear();
            try {
                String[] assets = getResources().getAssets().list(texturePath);
                if (assets != null) {
                    for (String textureFile : assets) {
                        textureFiles.add(texturePath + "/" + textureFile);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void applyTextureShader(Bitmap bitmap) {
            // REPEAT on both axes tiles the texture across the glyphs whatever their size.
            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textView.getPaint().setShader(shader);
        }

        /**
         * Saves the typed text in textContent, shows it, then clears the field so the next edit
         * starts empty.
         */
        private void applyText() {
            textContent = inputEditText.getText().toString();
            textView.setText(inputEditText.getText().toString());
            inputEditText.getText().clear();
        }

        /**
         * Opens a circle-wheel picker with a hex edit field; on OK it removes the mask filter and
         * shader and fills the text view's background with the chosen color.
         */
        private void pickBackgroundColor() {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(ManMotoActivity.this);
            builder.initialColor(selectedColor);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
            builder.density(12);
            builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                public void onColorSelected(int selectedColor) {
                }
            });
            builder.setPositiveButton("ok", new ColorPickerClickListener() {
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    textView.getPaint().setMaskFilter(null);
                    textView.getPaint().setShader(null);
                    textView.setBackgroundColor(selectedColor);
                    StringBuilder lines = null;
                    if (allColors != null) {
                        for (Integer color : allColors) {
                            if (color != null) {
                                if (lines == null) {
                                    lines = new StringBuilder("Color List:");
                                }
                                lines.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.showColorEdit(true);
            builder.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
            builder.build().show();
        }

        /**
         * Same picker as pickBackgroundColor, but OK sets the text color. The shader is cleared
         * because a paint shader is drawn in place of the plain text color.
         */
        private void pickTextColor() {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(ManMotoActivity.this);
            builder.initialColor(selectedColor);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
            builder.density(12);
            builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                public void onColorSelected(int selectedColor) {
                }
            });
            builder.setPositiveButton("ok", new ColorPickerClickListener() {
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    textView.getPaint().setMaskFilter(null);
                    textView.getPaint().setShader(null);
                    textView.setTextColor(selectedColor);
                    StringBuilder lines = null;
                    if (allColors != null) {
                        for (Integer color : allColors) {
                            if (color != null) {
                                if (lines == null) {
                                    lines = new StringBuilder("Color List:");
                                }
                                lines.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.showColorEdit(true);
            builder.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
            builder.build().show();
        }

        /**
         * Wraps textBitmap in a new sticker view with the same listener behavior as picture
         * stickers, adds it over mainFrame and selects it.
         */
        private void addTextSticker() {
            final StickerItemView textSticker = new StickerItemView(ManMotoActivity.this);
            textSticker.setBitmap(textBitmap);
            textSticker.setOperationListener(new StickerItemView.Listener() {
                @Override
                public void onDelete() {
                    stickerViews.remove(textSticker);
                    mainFrame.removeView(textSticker);
                }

                @Override
                public void onEdit(StickerItemView view) {
                    selectedSticker.setInEdit(false);
                    selectedSticker = view;
                    selectedSticker.setInEdit(true);
                }

                @Override
                public void onBringToFront(StickerItemView view) {
                    int currentIndex = stickerViews.indexOf(view);
                    int lastIndex = stickerViews.size() - 1;
                    if (currentIndex == lastIndex) {
                        return;
                    }
                    View movedView = stickerViews.remove(currentIndex);
                    lastIndex = stickerViews.size();
                    stickerViews.add(lastIndex, movedView);
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mainFrame.addView(textSticker, params);
            stickerViews.add(textSticker);
            selectSticker(textSticker);
        }

        /**
         * Works on the activity's selectedSticker field, so text and picture stickers share one
         * selection.
         */
        private void selectSticker(StickerItemView currentSticker) {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
            selectedSticker = currentSticker;
            selectedSticker.setInEdit(true);
        }

        // Crops the bitmap to the bounding box of its non-transparent pixels.
        Bitmap cropToContent(Bitmap b) {
            // Calls from inside the dialog resolve to this copy rather than the activity's; the
            // body matches it.
            int left = b.getWidth();
            int top = b.getHeight();
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < b.getHeight(); y++) {
                for (int x = 0; x < b.getWidth(); x++) {
                    if (((b.getPixel(x, y) >> 24) & 255) > 0) {
                        if (x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                    }
                }
            }
            if (right < left || bottom < top) {
                return null;
            }
            return Bitmap.createBitmap(b, left, top, (right - left) + 1, (bottom - top) + 1);
        }

        private Bitmap captureView(View v) {
            // Used only for textFrame; cropping keeps just the drawn text area, or the whole frame
            // when its background is opaque.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            return cropToContent(b);
        }

        private void loadFonts() {
            // Fills the 24 typefaces for the spinner in the order the selection handler expects.
            fonts = new ArrayList<>();
            fonts.add(Fonts.font1(getApplicationContext()));
            fonts.add(Fonts.font2(getApplicationContext()));
            fonts.add(Fonts.font3(getApplicationContext()));
            fonts.add(Fonts.font4(getApplicationContext()));
            fonts.add(Fonts.font5(getApplicationContext()));
            fonts.add(Fonts.font6(getApplicationContext()));
            fonts.add(Fonts.font7(getApplicationContext()));
            fonts.add(Fonts.font8(getApplicationContext()));
            fonts.add(Fonts.font9(getApplicationContext()));
            fonts.add(Fonts.font10(getApplicationContext()));
            fonts.add(Fonts.font11(getApplicationContext()));
            fonts.add(Fonts.font12(getApplicationContext()));
            fonts.add(Fonts.font13(getApplicationContext()));
            fonts.add(Fonts.font14(getApplicationContext()));
            fonts.add(Fonts.font15(getApplicationContext()));
            fonts.add(Fonts.font16(getApplicationContext()));
            fonts.add(Fonts.font17(getApplicationContext()));
            fonts.add(Fonts.font18(getApplicationContext()));
            fonts.add(Fonts.font19(getApplicationContext()));
            fonts.add(Fonts.font20(getApplicationContext()));
            fonts.add(Fonts.font21(getApplicationContext()));
            fonts.add(Fonts.font22(getApplicationContext()));
            fonts.add(Fonts.font23(getApplicationContext()));
            fonts.add(Fonts.font24(getApplicationContext()));
        }
    }
}
