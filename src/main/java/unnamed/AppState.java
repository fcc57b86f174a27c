/*
 * Static fields carry the bitmaps, the chosen frame and the saved path between activities within
 * one process. The helper methods read and write one private SharedPreferences file. The static
 * fields are lost if the process is killed, while preference values persist.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * State handed from one screen to the next, and the app's preferences.
 */
public class AppState {

    /** The photo being worked on: picked, cropped, erased, then composed under the suit. */
    public static Bitmap sharedBitmap;
    /** The edited picture that ManMotoActivity saved, shown by ShareActivity. */
    public static Bitmap finalBitmap;
    /** The suit chosen in Select_frame. */
    public static int selectedFrameResId;
    /** Folder under external storage where creations are saved and listed. */
    public static String folderName = "Men Moto Photo Suit";
    /** Full path of the last saved creation. */
    public static String savedImagePath;
    /** True until the rate prompt's Remind later turns it off for the rest of the process. */
    public static boolean rateEnabled = true;
    public static String playStoreUrl = "market://details?id=brarazo.menmotophotosuit";

    private static final String PREFS = "brarazo.menmotophotosuit";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A key with no value gives 1, the start that MyCreation's rate count needs. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void putInt(Context context, String key, int value) {
        // apply saves to disk in the background; a read right after it already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key with no stored value reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
