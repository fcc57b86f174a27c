/*
 * Exercises the photo-with-suit flow from start to finish. It chooses a suit from the frame grid
 * and from ImageActivity's list and previous/next buttons, picks a gallery photo, crops it
 * freehand in FreeCropActivity, erases parts in EraseActivity, and composes photo and suit into
 * the bitmap ManMotoActivity shows. Screens pass the working image through the static
 * AppState.sharedBitmap and call one another for results, so the tests act as the system: they
 * take each recorded intent, build the next activity with it and deliver its result back by hand.
 * Gestures are given in photo coordinates and mapped onto the canvas views, and outcomes are
 * checked on real pixels.
 */
package brarazo.menmotophotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import brarazo.menmotophotosuit.Activity.EraseActivity;
import brarazo.menmotophotosuit.Activity.FreeCropActivity;
import brarazo.menmotophotosuit.Activity.ImageActivity;
import brarazo.menmotophotosuit.Activity.ManMotoActivity;
import brarazo.menmotophotosuit.Activity.Select_frame;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SuitPhotoTest {

    @Before
    public void setUp() {
        // These statics outlive any activity, so all of them are reset. A test then starts with no
        // photo picked and with suit6, the suit ImageActivity is expected to show first.
        AppState.sharedBitmap = null;
        AppState.selectedFrameResId = R.drawable.suit6;
        ImageActivity.imageSelected = false;
        ImageActivity.pickedUri = null;
        ImageActivity.pickedBitmap = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        // Advancing the clock by the pressed-state duration lets any click the view posts with
        // that delay run before the test checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** A finger stroke through the given photo points on a view that shows the photo fitted and centred. */
    private static void stroke(View v, Bitmap photo, float... xy) {
        // Worked example for a 480x600 view and a 160x100 photo: s = min(3, 6) = 3, so the drawn
        // photo is 480x300, dx = 0 and dy = 150, and photo point (10, 10) lands at (30, 180). The
        // first pair is the down event, the last pair the up event and the pairs between them are
        // moves, so xy needs an even count.
        float s = Math.min((float) v.getWidth() / photo.getWidth(), (float) v.getHeight() / photo.getHeight());
        float dx = (v.getWidth() - photo.getWidth() * s) / 2, dy = (v.getHeight() - photo.getHeight() * s) / 2;
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(v, action, dx + xy[i] * s, dy + xy[i + 1] * s);
        }
    }

    private static View canvasView(Activity a, int area) {
        // The drawing surface is the container's first child, not a view with its own id.
        return ((ViewGroup) a.findViewById(area)).getChildAt(0);
    }

    private static Bitmap shown(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    private static boolean shows(View v, int resId) {
        // Compares pixels against the decoded resource, because these views hold bitmaps rather
        // than a resource id.
        return shown(v).sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId));
    }

    /**
     * The left half is red and the right half, from x = w / 2, is blue, so the pixels of a crop
     * show which side they came from.
     */
    private static Bitmap halves(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        return b;
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Gallery pick answered with a PNG, then a real free crop round the whole photo, handed back. */
    private static void pickAndCrop(ImageActivity a, Bitmap photo) {
        // The image button must start ACTION_PICK with request code 100. The test answers it by
        // registering PNG bytes under a content URI and delivering RESULT_OK with that URI, and
        // the activity decodes the bytes into AppState.sharedBitmap.
        a.findViewById(R.id.image).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(100, pick.requestCode);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(AppState.sharedBitmap.sameAs(photo));

        // Receiving the photo starts the free crop for result with code 10. The traced outline
        // runs through the photo's four corners, so the whole photo is kept.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FreeCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(10, crop.requestCode);
        FreeCropActivity c = open(FreeCropActivity.class, crop.intent);
        int w = photo.getWidth(), h = photo.getHeight();
        stroke(canvasView(c, R.id.crop_area), photo, 0, 0, w, 0, w, h, 0, h, 0, 0);
        c.findViewById(R.id.crop_done).performClick();
        // The crop's result code and intent are delivered to ImageActivity by hand, then the
        // looper is drained so the new photo is shown.
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    @Test
    public void selectFrameGridTapOpensImageActivityWithThatSuitAndBackGoesBack() {
        Select_frame s = open(Select_frame.class, null);
        GridView grid = s.findViewById(R.id.griview);
        // Cell 4's thumbnail and the suit it selects are checked against resources, so a shift in
        // the grid's order is caught.
        assertEquals(25, grid.getAdapter().getCount());
        View cell = grid.getChildAt(4);
        assertTrue(shows(cell.findViewById(R.id.thumb), R.drawable.th7));

        // The tap goes through the grid's own touch handling at the cell's centre, so hit-testing
        // is covered and not only the click callback.
        tap(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
        assertEquals(R.drawable.suit7, AppState.selectedFrameResId);
        assertEquals(ImageActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        s.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void suitListAndPreviousNextChangeTheSuitWithToastsAtTheEnds() {
        ImageActivity a = open(ImageActivity.class, null);
        View suit = a.findViewById(R.id.frame2);
        assertTrue(shows(suit, R.drawable.suit6));

        ViewGroup list = a.findViewById(R.id.select_list);
        View item = list.getChildAt(2);
        // y uses only the item's height because items fill the list from its top edge.
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getHeight() / 2f);
        assertTrue(shows(suit, R.drawable.suit4));
        assertEquals(2, a.suitIndex);

        // Keybord steps back one suit. From index 2, two presses reach index 0, and a third press
        // at the start only shows the toast and leaves suit2.
        a.findViewById(R.id.Keybord).performClick();
        assertTrue(shows(suit, R.drawable.suit3));
        a.findViewById(R.id.Keybord).performClick();
        a.findViewById(R.id.Keybord).performClick();
        assertEquals("Please Select Next suit", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(suit, R.drawable.suit2));
        // iv_keyboard1 steps forward. One press reaches index 1, and 23 more reach index 24, the
        // last one, showing suit1. A further press only shows the toast, and stepping back from
        // there shows suit29 at index 23.
        View next = a.findViewById(R.id.iv_keyboard1);
        next.performClick();
        assertTrue(shows(suit, R.drawable.suit3));
        for (int i = 1; i < 24; i++) {
            next.performClick();
        }
        assertTrue(shows(suit, R.drawable.suit1));
        next.performClick();
        assertEquals("Please Select Previous suit", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.Keybord).performClick();
        assertTrue(shows(suit, R.drawable.suit29));

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedPhotoIsCroppedAndShowsUnderTheSuit() throws Exception {
        ImageActivity a = open(ImageActivity.class, null);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        pickAndCrop(a, photo);

        ImageView photoView = a.findViewById(R.id.frame3);
        // The photo view holds the very bitmap in AppState, and cropping round the whole photo
        // keeps its 200x200 size.
        assertSame(AppState.sharedBitmap, shown(photoView));
        assertEquals(200, AppState.sharedBitmap.getWidth());
        assertEquals(Color.BLUE, AppState.sharedBitmap.getPixel(100, 100));

        // The suit covers the photo where both lie; above the suit's shoulders the photo shows.
        Bitmap screen = draw(a.findViewById(R.id.main_frame));
        ImageView suit = a.findViewById(R.id.frame2);
        // Suit-image point (150, 250) is mapped through the suit view's image matrix into frame
        // coordinates. If the suit is opaque there and lies over the photo, the screen colour
        // matching the suit's pixel shows the suit is drawn on top.
        float[] body = {150, 250};
        suit.getImageMatrix().mapPoints(body);
        assertTrue(body[1] > photoView.getTop() && body[1] < photoView.getBottom());
        int suitColor = BitmapFactory.decodeResource(a.getResources(), R.drawable.suit6).getPixel(150, 250);
        assertEquals(suitColor, screen.getPixel((int) body[0], (int) body[1]));
        // The pixel 100 across and 5 down from the photo view's top-left corner must be the
        // photo's blue.
        assertEquals(Color.BLUE, screen.getPixel(photoView.getLeft() + 100, photoView.getTop() + 5));
    }

    @Test
    public void freeCropKeepsWhatIsInsideTheOutlineAndBackOrNoOutlineKeepThePhoto() throws Exception {
        Bitmap photo = halves(160, 100);
        AppState.sharedBitmap = photo;
        FreeCropActivity c = open(FreeCropActivity.class, null);
        // Pressing done with no outline only shows a toast and leaves the activity open.
        c.findViewById(R.id.crop_done).performClick();
        assertEquals("Please draw around the part to keep", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());

        // The outline is the triangle (10,10), (150,10), (10,90), closed back at its start. Its
        // bounding box is 140x80, so the kept bitmap is that box, within a pixel. Points inside
        // the box but outside the triangle become transparent.
        stroke(canvasView(c, R.id.crop_area), photo, 10, 10, 150, 10, 10, 90, 10, 10);
        c.findViewById(R.id.crop_done).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Bitmap kept = AppState.sharedBitmap;
        assertEquals(140, kept.getWidth(), 1);
        assertEquals(80, kept.getHeight(), 1);
        // In kept coordinates, (5,5) is photo (15,15) in the red half, and (110,5) is photo
        // (120,15), past x = 80, in the blue half. (130,75) is photo (140,85), beyond the edge
        // from (150,10) to (10,90), so its alpha is 0.
        assertEquals(Color.RED, kept.getPixel(5, 5));
        assertEquals(Color.BLUE, kept.getPixel(110, 5));
        assertEquals(0, Color.alpha(kept.getPixel(130, 75)));

        AppState.sharedBitmap = photo;
        FreeCropActivity back = open(FreeCropActivity.class, null);
        stroke(canvasView(back, R.id.crop_area), photo, 10, 10, 150, 10, 10, 90, 10, 10);
        // Back, even after an outline is drawn, gives RESULT_CANCELED and leaves
        // AppState.sharedBitmap as the same object.
        back.findViewById(R.id.crop_back).performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertSame(photo, AppState.sharedBitmap);
    }

    @Test
    public void eraserNeedsAPhotoThenErasesUnderTheFingerAndTheErasedPhotoShows() throws Exception {
        ImageActivity a = open(ImageActivity.class, null);
        // Without a photo, the eraser button only shows a toast and starts nothing for a result.
        a.findViewById(R.id.eraser).performClick();
        assertEquals("Please First Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        pickAndCrop(a, photo);
        Bitmap cropped = AppState.sharedBitmap;
        a.findViewById(R.id.eraser).performClick();
        // With a photo, the eraser starts EraseActivity for result with request code 5.
        IntentForResult erase = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        assertEquals(5, erase.requestCode);

        EraseActivity e = open(EraseActivity.class, erase.intent);
        // The stroke runs along the photo's line y = 100, from x = 20 to x = 180.
        stroke(canvasView(e, R.id.erase_area), cropped, 20, 100, 100, 100, 180, 100);
        e.findViewById(R.id.erase_done).performClick();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        Bitmap erased = AppState.sharedBitmap;
        assertNotSame(cropped, erased);
        // Erasing clears a band round the stroke: 15 pixels off the line is transparent, while 30
        // pixels off on either side is untouched. The result is a new bitmap, not the cropped one
        // changed in place.
        assertEquals(0, Color.alpha(erased.getPixel(100, 100)));
        assertEquals(0, Color.alpha(erased.getPixel(100, 115)));
        assertEquals(Color.GREEN, erased.getPixel(100, 130));
        assertEquals(Color.GREEN, erased.getPixel(100, 70));

        shadowOf(a).receiveResult(erase.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // Once the result is delivered, ImageActivity shows that same erased bitmap.
        assertSame(erased, shown(a.findViewById(R.id.frame3)));
    }

    @Test
    public void doneComposesPhotoAndSuitTrimmedAndOpensTheEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Setting sharedBitmap before the activity is built starts it with a photo, without the
        // pick and crop steps.
        AppState.sharedBitmap = photo;
        ImageActivity a = open(ImageActivity.class, null);
        View frame = a.findViewById(R.id.main_frame);
        int suitColor = BitmapFactory.decodeResource(a.getResources(), R.drawable.suit6).getPixel(150, 250);

        a.findViewById(R.id.iv_don).performClick();
        Bitmap composed = AppState.sharedBitmap;
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(ManMotoActivity.class.getName(), editor.getComponent().getClassName());
        // The composition is trimmed: at least one side is smaller than the frame, and each border
        // row and column checked below holds a non-transparent pixel, so no fully clear margin
        // remains.
        assertTrue(composed.getWidth() < frame.getWidth() || composed.getHeight() < frame.getHeight());
        int w = composed.getWidth(), h = composed.getHeight();
        boolean top = false, bottom = false, left = false, right = false, blue = false, suit = false;
        // Scans every pixel for the photo's blue and for the suit's sampled colour, to show both
        // layers made it into the result.
        for (int i = 0; i < w * h; i++) {
            blue |= composed.getPixel(i % w, i / w) == Color.BLUE;
            suit |= composed.getPixel(i % w, i / w) == suitColor;
        }
        for (int x = 0; x < w; x++) {
            top |= Color.alpha(composed.getPixel(x, 0)) > 0;
            bottom |= Color.alpha(composed.getPixel(x, h - 1)) > 0;
        }
        for (int y = 0; y < h; y++) {
            left |= Color.alpha(composed.getPixel(0, y)) > 0;
            right |= Color.alpha(composed.getPixel(w - 1, y)) > 0;
        }
        assertTrue(top && bottom && left && right && blue && suit);

        ManMotoActivity m = open(ManMotoActivity.class, editor);
        // The editor shows the same bitmap object that was placed in AppState.
        assertSame(composed, shown(m.findViewById(R.id.image)));
    }
}
