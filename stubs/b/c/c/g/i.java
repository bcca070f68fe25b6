package b.c.c.g;

/**
 * Small working replacement for the component runtime's factory: makes a component's value from
 * the container.
 */
public interface i {

    Object a(e container);
}
