package b.c.c.m;

import b.c.c.g.i;

public final class b_2 implements i {

    public static final b_2 a = new b_2();

    /**
     * Builds a c from the resolved f entries and the shared d instance.
     */
    @Override
    public Object a(b.c.c.g.e resolver) {
        return new c(
                resolver.c(f.class),
                d.b());
    }
}
