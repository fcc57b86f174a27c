package unnamed;

/**
 * Stand-in for the compat switch that lets vector drawables load from resources on Android
 * versions before API 21. From API 21 they load natively, so this only records the flag.
 */
public class i {

    private static boolean enabled;

    public static void a(boolean enable) {
        enabled = enable;
    }
}
