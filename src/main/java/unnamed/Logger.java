/*
 * Sends error messages to the Android log at error level under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the request classes' messages to the Android log.
 */
final class Logger {

    private static final String TAG = "Logger";

    static void error(String message) {
        Log.e(TAG, message);
    }
}
