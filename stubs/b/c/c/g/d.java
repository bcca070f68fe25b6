package b.c.c.g;

/**
 * Small working replacement for the component runtime's component: a type and the factory that
 * makes its value.
 */
public final class d<T> {

    public final Class<T> a;

    public final i b;

    private d(Class<T> type, i factory) {
        this.a = type;
        this.b = factory;
    }

    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    /** Builder of a component. */
    public static final class b_2<T> {

        private final Class<T> type;

        private i factory;

        /** 1 when the values of this type are collected into a set, as the container does. */
        public int d;

        b_2(Class<T> type) {
            this.type = type;
        }

        public b_2<T> a(i factory) {
            this.factory = factory;
            return this;
        }

        public d<T> a() {
            return new d<>(type, factory);
        }
    }
}
