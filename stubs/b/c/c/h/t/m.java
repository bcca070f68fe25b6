package b.c.c.h.t;

import b.c.c.h.b;
import b.c.c.h.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small working replacement for the realtime database client's store: values and value listeners
 * by path, in memory. Storing a value hands it to the listeners of that path.
 */
public final class m {

    private final Map<String, Object> values = new HashMap<>();

    private final Map<String, List<p>> listeners = new HashMap<>();

    public synchronized void a(l path, p listener) {
        listeners.computeIfAbsent(path.a, key -> new ArrayList<>()).add(listener);
        listener.a(new b(values.get(path.a)));
    }

    public synchronized void a(l path, Object value) {
        values.put(path.a, value);
        for (p listener : listeners.getOrDefault(path.a, Collections.emptyList())) {
            listener.a(new b(value));
        }
    }
}
