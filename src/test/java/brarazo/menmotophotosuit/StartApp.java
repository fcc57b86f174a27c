/*
 * Walks the real launch path. It resolves the launcher activity from the manifest through the
 * package manager, builds it, and follows the first activity it starts. It then prints that
 * screen's visible text and saves a full-window PNG. Nothing is asserted, so the run passes as
 * long as every step completes without an exception; the output is meant for a person to inspect.
 */
package brarazo.menmotophotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as Android does: the manifest's MAIN/LAUNCHER activity,
 * then the screen it opens. Prints the home screen's labels and writes target/home.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, and it throws if the manifest declares no launcher
        // activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity main = start(Class.forName(launcher.activityInfo.name), launch);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The second screen is found from the class name in the recorded intent, so the run
        // follows whatever the launcher forwards to.
        Activity home = start(Class.forName(next.getComponent().getClassName()), next);

        View root = home.getWindow().getDecorView();
        printLabels(root);
        // setup has laid out the decor view, so its size is the window size; a zero width or
        // height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the process's working directory, and its target folder must
        // already exist or opening the stream fails.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    /**
     * Depth-first walk. isShown also checks every ancestor, so text under a hidden parent is
     * visited but never printed.
     */
    private static void printLabels(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Label: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
