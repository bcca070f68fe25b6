/*
 * Joins a set of f entries into a single string a, stored alongside a d registry.
 */
package b.c.c.m;

import java.util.Iterator;
import java.util.Set;

public class c implements g {

    public final String a;

    public final d b;

    // Joins the libraries as "name/version" pairs separated by spaces
    public static String a(Set<f> libraries) {

        // Example: entries (core, 1.0) and (ktx, 2.1) give "core/1.0 ktx/2.1". The order follows
        // the set's iterator, and an empty set gives "".
        StringBuilder builder = new StringBuilder();

        Iterator<f> iterator = libraries.iterator();

        while(iterator.hasNext()) {

            f libraryVersion = iterator.next();

            // Each element is cast to a_2, so every f in the set must be an a_2.
            builder.append(((a_2) libraryVersion).a);
            builder.append('/');
            builder.append(((a_2) libraryVersion).b_4);

            if(iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public c(Set<f> libraries, d registry) {

        this.a = a(libraries);
        this.b = registry;

    }
}
