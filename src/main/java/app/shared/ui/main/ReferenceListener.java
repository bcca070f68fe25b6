package app.shared.ui.main;

import android.app.Activity;
import android.util.Log;

import b.c.c.h.b;
import b.c.c.h.p;

/**
 * Value listener that the screens attach to the database root; it logs each value it is handed.
 */
public class ReferenceListener implements p {

    public static final String TAG = "ReferenceListener";

    public final Activity screen;

    public ReferenceListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void a(b snapshot) {
        // A null value still logs, as "Value: null", rather than throwing.
        Log.d(TAG, "Value: " + snapshot.a());
    }
}
