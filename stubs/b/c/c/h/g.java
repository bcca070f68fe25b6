package b.c.c.h;

import b.c.c.h.t.m;

/**
 * Small working replacement for the realtime database client (its server can't be had): one
 * shared database whose store lives in memory.
 */
public class g {

    private static final g INSTANCE = new g();

    /** The store, made by a(). */
    public m c_3;

    public static g b() {
        return INSTANCE;
    }

    /** Makes the store once; later calls keep it. */
    public synchronized void a() {
        if (c_3 == null) {
            c_3 = new m();
        }
    }
}
