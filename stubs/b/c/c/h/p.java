package b.c.c.h;

/**
 * Small working replacement for the realtime database client's value listener.
 */
public interface p {

    void a(b snapshot);
}
