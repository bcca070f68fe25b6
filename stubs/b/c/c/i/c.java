package b.c.c.i;

/**
 * Small working replacement for the component runtime's event publisher type; nothing is called
 * on it here.
 */
public interface c {
}
