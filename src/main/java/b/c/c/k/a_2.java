/*
 * Generic supplier: a single no-argument get() that returns a T.
 */
package b.c.c.k;

public interface a_2<T> {
  T get();
}
