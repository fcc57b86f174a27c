/*
 * Launcher that forwards at once to Start_activity and then finishes, so Back from the home screen
 * leaves the app instead of landing on this empty screen. It also holds a static method with an
 * empty body that Select_frame calls.
 */
package brarazo.menmotophotosuit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brarazo.menmotophotosuit.Activity.Start_activity;

/**
 * The launcher: opens the home screen and finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Start_activity.class));
        finish();
    }

    /**
     * Ad stand-in: Select_frame calls this right after opening ImageActivity, the place where an
     * interstitial ad would show. No ad service is part of this build, so it shows nothing.
     */
    public static void onFrameSelected() {
    }
}
