/*
 * Factory that builds the g component from every f in the container, together with the shared d
 * instance. Field a is one reusable factory.
 */
package b.c.c.m;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class b_2 implements ComponentFactory<g> {

    public static final b_2 a = new b_2();

    @Override
    public g create(ComponentContainer resolver) {
        return new c(
                resolver.setOf(f.class),
                d.b());
    }
}
