package app.task;

import android.util.Log;

/**
 * The tasks' logger; info writes to android.util.Log at INFO under TAG.
 */
public final class Logger {

    public static final String TAG = "AppTask";

    public final Info info = new Info();

    public static final class Info {

        public void log(String message) {
            // Tests find these lines again by TAG through ShadowLog.
            Log.i(TAG, message);
        }
    }
}
