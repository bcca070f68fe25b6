package b.c.c.h;

/**
 * Small working replacement for the realtime database client's snapshot: the value at a path.
 */
public final class b {

    private final Object value;

    public b(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
