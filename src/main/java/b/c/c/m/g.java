/*
 * Empty interface. c implements it, and b_2 produces it.
 */
package b.c.c.m;

public interface g {
}
