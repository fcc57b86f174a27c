package brarazo.menmotophotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import brarazo.menmotophotosuit.Activity.ManMotoActivity;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SvScratchTest {

    static void png(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void look() throws Exception {
        AppState.sharedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AppState.sharedBitmap.eraseColor(0xFF3366CC);
        ManMotoActivity a = Robolectric.buildActivity(ManMotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = a.findViewById(R.id.main_frame);
        System.out.println("frame " + frame.getWidth() + "x" + frame.getHeight() + " density " + a.getResources().getDisplayMetrics().density);
        png(a.getWindow().getDecorView(), "sv_editor0");
        a.findViewById(R.id.sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = a.findViewById(R.id.fmsticker);
        System.out.println("list " + list.getWidth() + "x" + list.getHeight());
        ((android.widget.AdapterView<?>) list).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        png(a.getWindow().getDecorView(), "sv_editor1");
        a.findViewById(R.id.bg).performClick();
        a.findViewById(R.id.bg_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        System.out.println("dialog " + dv.getWidth() + "x" + dv.getHeight());
        png(dv, "sv_picker");
        d.dismiss();
        a.findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog t = ShadowDialog.getLatestDialog();
        View tv = t.getWindow().getDecorView();
        System.out.println("text dialog " + tv.getWidth() + "x" + tv.getHeight() + " attrs " + t.getWindow().getAttributes());
        for (String f : new String[]{"mMinWidthMinor", "mMinWidthMajor", "mIsFloating"}) {
            java.lang.reflect.Field fl = t.getWindow().getClass().getDeclaredField(f);
            fl.setAccessible(true);
            System.out.println(f + " = " + fl.get(t.getWindow()));
        }
        int id = a.getResources().getIdentifier("config_prefDialogWidth", "dimen", "android");
        System.out.println("prefDialogWidth " + (id == 0 ? "none" : a.getResources().getDimension(id)));
        tv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        System.out.println("remeasured " + tv.getMeasuredWidth() + "x" + tv.getMeasuredHeight());
        android.view.View root = t.findViewById(R.id.ed_done).getRootView();
        View content = ((android.view.ViewGroup) t.findViewById(android.R.id.content)).getChildAt(0);
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        System.out.println("content remeasured " + content.getMeasuredWidth() + "x" + content.getMeasuredHeight());
        dump(tv, "");
        png(tv, "sv_text0");
    }
}
