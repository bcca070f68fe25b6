/*
 * Empty interface with no members.
 */
package b.c.c.j.c;

public interface a_2 {

}
