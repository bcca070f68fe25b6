package b.c.c.h;

import b.c.c.h.t.l;
import b.c.c.h.t.m;

/**
 * Small working replacement for the realtime database client's reference: one path of a store.
 */
public class d {

    public final m a;

    public final l b;

    public d(m store, l path) {
        this.a = store;
        this.b = path;
    }

    /** Adds a value listener and hands it the value stored now (null when none is). */
    public void a(p listener) {
        a.a(b, listener);
    }

    /** Stores a value at this path. */
    public void b(Object value) {
        a.a(b, value);
    }
}
