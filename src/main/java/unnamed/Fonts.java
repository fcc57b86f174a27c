/*
 * Static factories, each loading one font file from the app's assets into a new Typeface on every
 * call. Nothing is cached, so a caller that wants to reuse a face must keep the returned object.
 * The methods map in order onto files numbered 1 to 24 in the fonts folder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the text dialog, read from assets/fonts.
 */
public class Fonts {

    /**
     * Each call reads the asset again, and createFromAsset throws a RuntimeException when the file
     * is missing or cannot be read as a font.
     */
    public static Typeface font1(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font1.ttf");
    }

    public static Typeface font2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font2.ttf");
    }

    public static Typeface font3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font3.ttf");
    }

    public static Typeface font4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font4.ttf");
    }

    public static Typeface font5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font5.ttf");
    }

    public static Typeface font6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf");
    }

    public static Typeface font7(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font7.ttf");
    }

    public static Typeface font8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font8.ttf");
    }

    public static Typeface font9(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font9.ttf");
    }

    public static Typeface font10(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font10.ttf");
    }

    public static Typeface font11(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font11.ttf");
    }

    public static Typeface font12(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font12.ttf");
    }

    public static Typeface font13(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font13.ttf");
    }

    public static Typeface font14(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font14.ttf");
    }

    public static Typeface font15(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font15.ttf");
    }

    public static Typeface font16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font16.ttf");
    }

    public static Typeface font17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font17.ttf");
    }

    public static Typeface font18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font18.ttf");
    }

    public static Typeface font19(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font19.ttf");
    }

    public static Typeface font20(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font20.ttf");
    }

    public static Typeface font21(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font21.ttf");
    }

    public static Typeface font22(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font22.ttf");
    }

    public static Typeface font23(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font23.ttf");
    }

    /**
     * The last of the set. A new font needs both an asset under fonts/ and its own method here.
     */
    public static Typeface font24(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font24.ttf");
    }
}
