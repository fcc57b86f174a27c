package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for androidx.appcompat's AppCompatActivity, whose AAR is not served here. The app's
 * activities call only members of android.app.Activity, so this is a plain subclass of it.
 */
public class AppCompatActivity extends Activity {
}
