package b.c.b.a.h.a;

import android.content.Context;

import b.c.b.a.a.q.b_2;
import b.c.b.a.a.q.c;

/**
 * Stand-in for the mobile ads SDK's initializer (ad service, not rebuilt here): it contacts no
 * server and reports completion to the listener at once.
 */
public class v32 {

    private static final v32 INSTANCE = new v32();

    public static v32 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
