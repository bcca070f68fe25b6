/*
 * Keeps one process-wide set of f entries behind a lazily created single instance.
 */
package b.c.c.m;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d {

    public static volatile d b;

    public final Set<f> a = new HashSet<>();

    public static d b() {

        d registry = b;

        // The volatile field is checked without a lock and then again inside it, so threads racing
        // on first use create only one instance.
        if(registry == null) {

            synchronized (d.class) {

                registry = b;

                if (registry == null) {

                    registry = new d();
                    b = registry;
                }
            }
        }

        return registry;
    }

    public Set<f> a() {
        synchronized (a) {
            // Returns a read-only view over the live set, not a copy.
            return Collections.unmodifiableSet(a);
        }
    }
}
