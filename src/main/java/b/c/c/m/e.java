/*
 * Helpers for version reporting: one reads the Kotlin runtime version, and the other wraps a name
 * and version as a component added to the set of f.
 */
package b.c.c.m;

import com.google.firebase.components.Component;

import kotlin.KotlinVersion;

public final class e {

    public static String a() {
        try {
            // Returns null when the Kotlin runtime is not available.
            return KotlinVersion.CURRENT.toString();
        } catch(NoClassDefFoundError ex) {
            return null;
        }
    }

    public static Component<?> a(final String libraryName, final String version) {
        a_2 libraryVersion = new a_2(libraryName, version);
        // The value joins the set of f that b_2 later gathers through setOf(f.class).
        return Component.intoSet(libraryVersion, f.class);
    }

}
