package b.c.c.g;

/**
 * Small working replacement for the component runtime's value factory: gives back what it was
 * given.
 */
public final class c implements i {

    private final Object value;

    public c(Object value) {
        this.value = value;
    }

    @Override
    public Object a(e container) {
        return value;
    }
}
