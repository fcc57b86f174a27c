/*
 * Robolectric tests that drive the editor activity from end to end. Each test starts from a 100 by
 * 100 picture put into AppState.sharedBitmap before setup, then clicks views, sends synthetic
 * touches and reads back pixels drawn with View.draw. Every helper action is followed by idling
 * the main looper, so posted work and dialogs settle before any assertion. Touches go to a parent
 * so that its children choose the target, and sticker state is checked through the colour of the
 * delete handle instead of private fields.
 */
package brarazo.menmotophotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import brarazo.menmotophotosuit.Activity.ManMotoActivity;
import brarazo.menmotophotosuit.Activity.ShareActivity;
import brarazo.menmotophotosuit.Subfile.HorizontalListView;
import unnamed.AppState;
import unnamed.StickerItemView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Colour of the delete handle's circle in StickerItemView; this colour near a corner shows
     * that the sticker is in edit mode.
     */
    private static final int DELETE_RED = Color.rgb(229, 57, 53);
    /**
     * Side length in pixels that the tests expect a sticker picture to have on screen, used to
     * predict where a centred sticker's corners fall.
     */
    private static final int STICKER = 128;
    /**
     * Toast the text dialog shows when a colour button is pressed before any text is set.
     */
    private static final String NO_TEXT = "Text Is Not Found, Please Insert Text First.";

    private ManMotoActivity activity;
    private FrameLayout frame;

    @Before
    public void openEditor() {
        // The composed photo: left half red, right half blue, so a mirror image shows.
        int[] pixels = new int[100 * 100];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 100 < 50 ? Color.RED : Color.BLUE;
        }
        // Set before the activity is built so the editor finds the photo when it is created.
        AppState.sharedBitmap = Bitmap.createBitmap(pixels, 100, 100, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(ManMotoActivity.class).setup().get();
        // Idling after setup runs the queued tasks so view sizes and lists are ready.
        idle();
        frame = activity.findViewById(R.id.main_frame);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so their effects are visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now, with meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void drag(View target, float x0, float y0, float x1, float y1) {
        touch(target, MotionEvent.ACTION_DOWN, x0, y0);
        // A midpoint move before the end move gives move handlers two steps, as a real drag would.
        touch(target, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(target, MotionEvent.ACTION_MOVE, x1, y1);
        touch(target, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void tap(View target, float x, float y) {
        // A zero-length drag sends DOWN, two MOVEs in place and UP, which StickerItemView treats
        // as a press without movement.
        drag(target, x, y, x, y);
    }

    private static void tapItem(View list, int position) {
        View item = ((HorizontalListView) list).getChildAt(position);
        // Subtracts the scroll offset to put the child in the list's coordinates and touches its
        // vertical middle; position counts visible children, not adapter rows.
        tap(list, item.getLeft() - list.getScrollX() + item.getWidth() / 2f, list.getHeight() / 2f);
    }

    private static Bitmap shot(View view) {
        // Renders the view at its current size into a new ARGB bitmap, including its children and
        // any edit-mode handles.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** Whether the sticker's red delete handle is drawn at (x, y), just left of its mark. */
    private static boolean deleteHandleAt(View sticker, float x, float y) {
        // At density 1 the handle radius is 12 px and the white cross reaches 5.4 px each side, so
        // 8 px to the left lands on red.
        return shot(sticker).getPixel((int) x - 8, (int) y) == DELETE_RED;
    }

    private static int drawableRes(View image) {
        // Reads back, through its Robolectric shadow, the resource id the ImageView's drawable was
        // loaded from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private StickerItemView addSticker(int position) {
        tapItem(activity.findViewById(R.id.fmsticker), position);
        // Expects the new sticker to be added as the frame's last child.
        return (StickerItemView) frame.getChildAt(frame.getChildCount() - 1);
    }

    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search of the view tree that returns the first picker found, or null.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the colour cell at (col, row) of the open picker, presses ok, returns the colour seen there. */
    private static int pickColour(int col, int row) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        // Expects square swatch cells one twelfth of the picker's width; for example, width 600
        // gives cell 50, so (1, 6) is touched at (75, 325).
        float cell = picker.getWidth() / 12f;
        float x = (col + 0.5f) * cell;
        float y = (row + 0.5f) * cell;
        // Sampled before the tap, so the returned colour is what was shown there.
        int colour = shot(picker).getPixel((int) x, (int) y);
        tap(picker, x, y);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return colour;
    }

    @Test
    public void backgroundFramesAndColourFromThePicker() {
        View panel = activity.findViewById(R.id.listframe);
        ImageView background = activity.findViewById(R.id.iv_background);
        click(R.id.bg);
        assertEquals(View.VISIBLE, panel.getVisibility());
        HorizontalListView frames = activity.findViewById(R.id.framelist);
        // The frame list shows 18 children, and tapping item 1 is expected to set bg_1.
        assertEquals(18, frames.getChildCount());
        tapItem(frames, 1);
        assertEquals(R.drawable.bg_1, drawableRes(background));

        click(R.id.bg_color);
        int colour = pickColour(1, 6);
        assertEquals(colour, ((ColorDrawable) background.getBackground()).getColor());
        // Pixel (5, 5) of the frame shows the chosen colour, so nothing covers that corner.
        assertEquals(colour, shot(frame).getPixel(5, 5));

        click(R.id.bg);
        // A second press of the same button hides the panel.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void overlaysAndTheAlphaBar() {
        ImageView overlay = activity.findViewById(R.id.overlayimage);
        SeekBar bar = activity.findViewById(R.id.overlay_seekbar);
        click(R.id.overlay);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay_list).getVisibility());
        HorizontalListView overlays = activity.findViewById(R.id.fmoverlay);
        assertEquals(13, overlays.getChildCount());
        tapItem(overlays, 1);
        assertEquals(R.drawable.o1, drawableRes(overlay));
        // The bar's reset to 50 on the first opening comes before its listener.
        assertEquals(1f, overlay.getAlpha(), 0f);
        // 325 out of the 650 range gives alpha 0.5, matching a progress / 650 mapping.
        bar.setProgress(325);
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
        // Closing the panel resets the bar to 50 again, now heard: 50 / 650.
        click(R.id.overlay);
        assertEquals(View.GONE, activity.findViewById(R.id.overlay_list).getVisibility());
        assertEquals(50 / 650f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void stickersAreAddedInEditModeAndATapBesideThemDeselects() {
        click(R.id.sticker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liststicker).getVisibility());
        // The sticker list shows 48 thumbnails.
        assertEquals(48, ((HorizontalListView) activity.findViewById(R.id.fmsticker)).getChildCount());
        int children = frame.getChildCount();
        // Top-left of a sticker centred in the frame, where its delete handle sits; for example, a
        // frame 480 wide gives left 176.
        float left = (frame.getWidth() - STICKER) / 2f;
        float top = (frame.getHeight() - STICKER) / 2f;

        StickerItemView first = addSticker(0);
        assertTrue(deleteHandleAt(first, left, top));
        StickerItemView second = addSticker(1);
        assertEquals(children + 2, frame.getChildCount());
        assertTrue(deleteHandleAt(second, left, top));
        // Adding the second sticker takes edit mode from the first, so only one sticker shows
        // handles at a time.
        assertFalse(deleteHandleAt(first, left, top));

        // A tap on the frame away from the stickers and the photo.
        tap(frame, 5, 5);
        // The first is already out of edit mode, and now the second is too.
        assertFalse(deleteHandleAt(second, left, top));
    }

    @Test
    public void stickerMovesPassesOutsideTouchesOnResizesRotatesAndDeletes() {
        click(R.id.sticker);
        float cx = frame.getWidth() / 2f;
        float cy = frame.getHeight() / 2f;
        float half = STICKER / 2f;
        StickerItemView first = addSticker(0);
        // The drag starts on the sticker's centre and moves it 80 px left, so its top-left corner
        // ends at cx - 80 - half.
        drag(frame, cx, cy, cx - 80, cy);
        assertTrue(deleteHandleAt(first, cx - 80 - half, cy - half));

        // The second sticker lies over the centre; a touch on the first beside it goes through to
        // the first, which takes edit mode from the second.
        StickerItemView second = addSticker(1);
        // With half at 64, cx - 100 lies 36 px left of the second sticker's edge, at cx - 64, yet
        // inside the first, which spans cx - 144 to cx - 16.
        tap(frame, cx - 100, cy);
        assertTrue(deleteHandleAt(first, cx - 80 - half, cy - half));
        assertFalse(deleteHandleAt(second, cx - half, cy - half));

        // Select the second, then drag its resize handle (bottom right) to the bottom left at
        // twice the distance: twice the size, turned a quarter clockwise, so the delete handle
        // moves from the top left to the top right.
        tap(frame, cx, cy);
        assertTrue(deleteHandleAt(second, cx - half, cy - half));
        // The touch moves from the corner, half√2 from the centre at 45 degrees, to a point
        // 2·half√2 away at 135 degrees: scale 2 and a 90 degree turn, which takes the top-left
        // corner (-64, -64) to (128, -128).
        drag(frame, cx + half, cy + half, cx - 2 * half, cy + 2 * half);
        assertFalse(deleteHandleAt(second, cx - half, cy - half));
        assertTrue(deleteHandleAt(second, cx + 2 * half, cy - 2 * half));

        int children = frame.getChildCount();
        // A tap on the moved delete handle removes the sticker from the frame.
        tap(frame, cx + 2 * half, cy - 2 * half);
        assertEquals(children - 1, frame.getChildCount());
        assertEquals(-1, frame.indexOfChild(second));
    }

    @Test
    public void flipMirrorsThePhotoAndBack() {
        View photo = activity.findViewById(R.id.image);
        // A point near the photo's left edge that is red before a flip, blue after one and red
        // after two, so flip toggles rather than sets.
        int x = photo.getLeft() + 20;
        int y = photo.getTop() + 50;
        assertEquals(Color.RED, shot(frame).getPixel(x, y));
        click(R.id.flip);
        assertEquals(Color.BLUE, shot(frame).getPixel(x, y));
        click(R.id.flip);
        assertEquals(Color.RED, shot(frame).getPixel(x, y));
    }

    @Test
    public void textDialogAppliesTextAndStylesIt() {
        click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.ET_text);
        TextView text = dialog.findViewById(R.id.TV_Text);

        // No text yet: both colour buttons only say so, and Done marks the field.
        dialog.findViewById(R.id.colorpic).performClick();
        assertEquals(NO_TEXT, ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast so the next check can pass only on a new toast from the second
        // button.
        ShadowToast.reset();
        dialog.findViewById(R.id.text_back_color).performClick();
        assertEquals(NO_TEXT, ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Please Enter Text", field.getError().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.setdata).getVisibility());

        field.setText("Hello");
        dialog.findViewById(R.id.ed_done).performClick();
        idle();
        assertEquals("Hello", text.getText().toString());
        // Done moves the text into the preview and empties the field, then swaps the edit layer
        // for the styling panel.
        assertEquals("", field.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.setdata).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_Editlayer).getVisibility());

        // Width is measured with the starting typeface and compared after choosing font 3; a
        // difference of more than half a pixel shows the typeface changed.
        float width = text.getPaint().measureText("Hello");
        ((Spinner) dialog.findViewById(R.id.spinnerFont)).setSelection(3);
        idle();
        assertNotEquals(width, text.getPaint().measureText("Hello"), 0.5f);
        ((SeekBar) dialog.findViewById(R.id.size)).setProgress(60);
        assertEquals(60f, text.getTextSize(), 0.5f);
        SeekBar opacity = dialog.findViewById(R.id.opacity);
        // Half of the bar's maximum gives alpha near 0.5 whatever the maximum is.
        opacity.setProgress(opacity.getMax() / 2);
        assertEquals(0.5f, text.getAlpha(), 0.01f);

        dialog.findViewById(R.id.colorpic).performClick();
        idle();
        assertEquals(pickColour(0, 7), text.getCurrentTextColor());
        dialog.findViewById(R.id.text_back_color).performClick();
        idle();
        assertEquals(pickColour(8, 3), ((ColorDrawable) text.getBackground()).getColor());

        View textures = dialog.findViewById(R.id.hlvTexture);
        // Texture 2 sets a bitmap shader, and texture 0 clears the shader again.
        tapItem(textures, 2);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        tapItem(textures, 0);
        assertNull(text.getPaint().getShader());
        // This button sets a shader that is not a bitmap shader, and the text itself stays the
        // same.
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(text.getPaint().getShader() != null && !(text.getPaint().getShader() instanceof BitmapShader));
        assertEquals("Hello", text.getText().toString());

        // Emboss sets an EmbossMaskFilter, and normal removes the mask filter.
        dialog.findViewById(R.id.rb_emboss).performClick();
        assertTrue(text.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        dialog.findViewById(R.id.rb_normal).performClick();
        assertNull(text.getPaint().getMaskFilter());

        dialog.findViewById(R.id.edittxt).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_Editlayer).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.setdata).getVisibility());
    }

    @Test
    public void textDialogAddAddsATextStickerAndCloseAddsNothing() {
        int children = frame.getChildCount();
        click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing from this view dismisses the dialog without adding a sticker.
        dialog.findViewById(R.id.imageView1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(children, frame.getChildCount());

        click(R.id.text);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ET_text)).setText("Hello");
        dialog.findViewById(R.id.ed_done).performClick();
        idle();
        // Closing after text was set adds exactly one sticker at the next child index.
        dialog.findViewById(R.id.dailog_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, frame.getChildCount());
        StickerItemView sticker = (StickerItemView) frame.getChildAt(children);
        // Drawn centred, black text in edit mode.
        Bitmap drawn = shot(sticker);
        // Counts black pixels along the middle row; any black at all shows the text was drawn into
        // the sticker.
        int black = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (drawn.getPixel(x, drawn.getHeight() / 2) == Color.BLACK) {
                black++;
            }
        }
        assertTrue(black > 0);
    }

    @Test
    public void doneSavesAJpegAndTheShareScreenSharesItAndGoesBack() {
        click(R.id.sticker);
        // A sticker is added so the capture holds something besides the photo.
        addSticker(0);
        click(R.id.done);

        File saved = new File(AppState.savedImagePath);
        // The saved file sits in the folder named by AppState under the external storage root.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppState.folderName), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, filling outMimeType and the size without
        // decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The capture is trimmed to the photo and the sticker, without the sticker's handles.
        assertTrue(AppState.finalBitmap.getWidth() <= STICKER);
        assertEquals(AppState.finalBitmap.getWidth(), options.outWidth);
        assertEquals(AppState.finalBitmap.getHeight(), options.outHeight);
        // The media scanner is asked to index the saved file.
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        ImageView shown = share.findViewById(R.id.share_image);
        // The share screen shows the same Bitmap object, not a copy decoded again.
        assertSame(AppState.finalBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        share.findViewById(R.id.share_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void editorShowsThePhotoBackFinishesAndSystemBackClearsIt() {
        Bitmap photo = AppState.sharedBitmap;
        assertSame(photo, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap());
        // The on-screen back button finishes the editor without clearing the shared photo.
        click(R.id.back);
        assertTrue(activity.isFinishing());
        assertSame(photo, AppState.sharedBitmap);

        ManMotoActivity again = Robolectric.buildActivity(ManMotoActivity.class).setup().get();
        // System back also finishes the editor, but clears AppState.sharedBitmap as well.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(AppState.sharedBitmap);
    }
}
