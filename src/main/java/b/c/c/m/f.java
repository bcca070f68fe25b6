/*
 * Abstract base with no members. a_2 is its subclass shown here.
 */
package b.c.c.m;

public abstract class f {
}
