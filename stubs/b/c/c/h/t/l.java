package b.c.c.h.t;

/**
 * Small working replacement for the realtime database client's path: slash-separated keys.
 */
public final class l {

    /** The root. */
    public static final l f = new l("");

    public final String a;

    public l(String path) {
        this.a = path;
    }
}
