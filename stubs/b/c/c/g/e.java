package b.c.c.g;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small working replacement for the component runtime's container: holds components and hands out
 * the set of values that the components of one type make.
 */
public class e {

    private final List<d<?>> components;

    public e(d<?>... components) {
        this.components = Arrays.asList(components);
    }

    public <T> Set<T> c(Class<T> type) {
        Set<T> values = new HashSet<>();
        for (d<?> component : components) {
            if (component.a == type) {
                values.add(type.cast(component.b.a(this)));
            }
        }
        return values;
    }
}
