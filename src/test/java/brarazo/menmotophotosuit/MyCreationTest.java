/*
 * Covers MyCreation, the gallery of saved pictures: which files in the app's external folder get
 * listed, the full-size view dialog, the back button, and the rate prompt that appears after a
 * delay on some visits. Files are written into the folder before the activity is built, because it
 * reads the folder while it is created. The rate tests count visits across several activity
 * instances within one test, and setUp switches rating back on first.
 */
package brarazo.menmotophotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import brarazo.menmotophotosuit.Activity.MyCreation;
import brarazo.menmotophotosuit.Activity.Start_activity;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * This is the same folder the activity lists. missingFolderListsNothing relies on it not
     * existing when a test starts.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), AppState.folderName);

    @Before
    public void setUp() {
        // AppState's fields are static, so a value left by an earlier test could otherwise
        // suppress the prompt these tests expect.
        AppState.rateEnabled = true;
    }

    private void write(String name, Bitmap picture) throws Exception {
        // mkdirs does nothing when the folder already exists, so several writes in one test work.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Gives every pixel an opaque colour computed from its index, so the picture is not uniform,
     * unlike the blank 4x4 one written next to it. The product is truncated to int, and OR-ing in
     * 0xFF000000 forces full alpha.
     */
    private static Bitmap noise(int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < size * size; i++) {
            b.setPixel(i % size, i / size, 0xFF000000 | (int) (i * 2654435761L));
        }
        return b;
    }

    private static MyCreation open() {
        MyCreation activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        // Drains main-looper work that is already due, so the adapter and grid children exist. The
        // clock is not advanced, so the delayed rate prompt is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits out the prompt's delay; the rate dialog if it showed, else null. */
    private static Dialog ratePrompt() {
        // Advancing the clock 2000 ms runs the prompt if one was posted. A dialog counts only if
        // it is showing and has the rate button, so an image dialog or a dismissed prompt gives
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.rate) != null ? d : null;
    }

    @Test
    public void listsSavedImagesShowsOneFullScreenAndBackGoesHome() throws Exception {
        write("big.png", noise(400));
        write("small.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        try (FileOutputStream out = new FileOutputStream(new File(folder, "notes.txt"))) {
            out.write(new byte[4096]);
        }
        MyCreation activity = open();
        GridView grid = activity.findViewById(R.id.lv_my_creation);
        // Only big.png is listed. Both the text file and the 4x4 PNG are left out.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(new File(folder, "big.png").getPath(), grid.getAdapter().getItem(0));
        // The grid cell holds a scaled-down bitmap narrower than 400, while the dialog opened
        // below shows the full 400-pixel width.
        Bitmap cell = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.creation_image)).getDrawable()).getBitmap();
        assertTrue(cell.getWidth() < 400);

        shadowOf(grid).performItemClick(0);
        ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        assertEquals(400, full.getDrawable().getIntrinsicWidth());

        activity.findViewById(R.id.Iv_back_creation).performClick();
        assertEquals(Start_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFolderListsNothing() {
        assertFalse(folder.exists());
        assertEquals(0, ((GridView) open().findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }

    @Test
    public void firstVisitPromptsAndRateOpensTheStoreThenPromptsEveryFifthVisit() {
        MyCreation activity = open();
        Dialog prompt = ratePrompt();
        assertNotNull(prompt);
        prompt.findViewById(R.id.rate).performClick();
        // Rate must start a VIEW intent for the store address and close the prompt.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(AppState.playStoreUrl, market.getDataString());
        assertTrue(AppState.playStoreUrl.startsWith("market://"));
        assertFalse(prompt.isShowing());

        // Worked count: the first open is visit one and prompts, these four opens are visits two
        // to five and stay silent, and the next open, visit six, prompts again.
        for (int visit = 0; visit < 4; visit++) {
            open();
            assertNull(ratePrompt());
        }
        open();
        assertNotNull(ratePrompt());
    }

    @Test
    public void rateWithoutAStoreSaysSo() {
        MyCreation activity = open();
        // checkActivities(true) makes starting an intent that no activity resolves fail, which
        // stands in for a device without the store. The test expects the toast rather than a
        // crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ratePrompt().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noThanksPromptsAgainButRemindLaterStopsItWhileTheAppRuns() {
        open();
        // Unlike rate, no thanks leaves the very next visit prompting again. Remind later then
        // keeps the prompt away for the later visit in the same test.
        ratePrompt().findViewById(R.id.nothanks).performClick();
        open();
        Dialog again = ratePrompt();
        assertNotNull(again);
        again.findViewById(R.id.remindlater).performClick();
        assertFalse(again.isShowing());
        open();
        assertNull(ratePrompt());
    }
}
