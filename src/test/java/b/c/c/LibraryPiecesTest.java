/*
 * Pins the expected results of several library classes: text built from registered name and
 * version components, name-and-version equality, a three-field string round trip, and a
 * data-collection flag read from manifest meta-data and stored preferences. Robolectric supplies
 * the application context, the package manager and the device-protected storage used by the last
 * test.
 */
package b.c.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import b.c.c.j.z;
import b.c.c.m.a_2;
import b.c.c.m.b_2;
import b.c.c.m.c;
import b.c.c.m.d;

import com.google.firebase.components.ComponentRuntime;

import kotlin.KotlinVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void versionComponentsJoinIntoUserAgentText() {
        // Runnable::run executes work on the calling thread. The two registered components carry
        // x/1 and y/2, and the expected set accepts either join order because the test fixes none.
        ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                b.c.c.m.e.a("x", "1"), b.c.c.m.e.a("y", "2"));
        c userAgent = (c) b_2.a.create(container);
        assertTrue(new HashSet<>(Arrays.asList("x/1 y/2", "y/2 x/1")).contains(userAgent.a));
        assertSame(d.b(), userAgent.b);
        assertSame(d.b(), d.b());
        assertEquals(KotlinVersion.CURRENT.toString(), b.c.c.m.e.a());
    }

    @Test
    public void libraryVersionEqualityNeedsNameAndVersion() {
        a_2 version = new a_2("x", "1");
        assertEquals(version, new a_2("x", "1"));
        assertEquals(version.hashCode(), new a_2("x", "1").hashCode());
        // Changing only the version or only the name breaks equality, and a string with matching
        // text is not equal either.
        assertNotEquals(version, new a_2("x", "2"));
        assertNotEquals(version, new a_2("y", "1"));
        assertNotEquals(version, "x/1");
    }

    @Test
    public void tokenInfoReadsBackWhatItWrites() {
        // Writes tok, 3 and 42 into one string and reads it straight back; each field must come
        // back unchanged.
        z read = z.a(z.a("tok", "3", 42L));
        assertEquals("tok", read.a);
        assertEquals("3", read.b);
        assertEquals(42L, read.c);
        // A bare value reads back as itself with no second field. The asserts below expect null
        // for text with missing fields, text that is not valid JSON, and empty text.
        z plain = z.a("plain");
        assertEquals("plain", z.a(plain));
        assertNull(plain.b);
        assertNull(z.a("{\"token\":\"t\"}"));
        assertNull(z.a("{not json"));
        assertNull(z.a(""));
    }

    @Test
    public void dataCollectionIsOnByDefaultReadsTheManifestAndLetsAStoredValueWin() {
        Context context = RuntimeEnvironment.getApplication();
        // With no meta-data and no stored value, the flag defaults to on. Each instance gets its
        // own name, so it reads its own preferences file.
        assertTrue(new b.c.c.l.a_2(context, "a", null).c.get());

        ApplicationInfo info = context.getApplicationInfo();
        info.metaData = new Bundle();
        info.metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Reinstalling the package with the edited ApplicationInfo lets later reads see the
        // manifest meta-data set to false.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(
                packageWith(context, info));
        assertFalse(new b.c.c.l.a_2(context, "b", null).c.get());

        // The file name ends in :c, which matches the third instance's name, so only that instance
        // sees the stored true, and it outranks the manifest's false.
        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:c", 0).edit()
                .putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new b.c.c.l.a_2(context, "c", null).c.get());
    }

    /**
     * Builds the package record that installPackage needs, pairing this app's package name with
     * the edited application info.
     */
    private static android.content.pm.PackageInfo packageWith(Context context, ApplicationInfo info) {
        android.content.pm.PackageInfo packageInfo = new android.content.pm.PackageInfo();
        packageInfo.packageName = context.getPackageName();
        packageInfo.applicationInfo = info;
        return packageInfo;
    }
}
