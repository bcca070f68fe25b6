package b.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK's banner view (ad service, not rebuilt here). It loads no ad,
 * so b() is false and the screens show their offline layout; the listener is kept, never called.
 */
public class f extends FrameLayout {

    public b_2 a;

    public f(Context context) {
        super(context);
    }

    /** Whether an ad is loading: never, in this stand-in. */
    public boolean b() {
        return false;
    }

    public void setAdListener(b_2 listener) {
        this.a = listener;
    }
}
