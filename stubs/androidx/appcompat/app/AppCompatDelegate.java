package androidx.appcompat.app;

/**
 * Stand-in for androidx.appcompat's AppCompatDelegate, whose AAR is not served here: only the
 * switch that lets vector drawables load from resources on Android versions before API 21. From
 * API 21 they load natively, so this only records the flag.
 */
public abstract class AppCompatDelegate {

    private static boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        // Only stored and never read in this stub; AppCompat consults it when loading vector
        // drawables from resources.
        compatVectorFromResourcesEnabled = enabled;
    }
}
