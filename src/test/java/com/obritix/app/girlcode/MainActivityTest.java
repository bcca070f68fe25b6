/*
 * Checks the app's launch path with Robolectric, from the launcher activity to the first rule's
 * title, description and number.
 */
package com.obritix.app.girlcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher forwards to the rule reader, which opens on rule 1. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensMain2ActivityOnTheFirstRule() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher starts Main2Activity and then finishes itself, so it leaves no screen of
        // its own in the back stack.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // With no saved index, building Main2Activity from that intent shows rule 1, Friends
        // First.
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, started).setup().get();
        assertEquals("Friends First", ((TextView) screen.findViewById(R.id.rule_titles)).getText().toString());
        assertEquals("Your friends come before any date.",
                ((TextView) screen.findViewById(R.id.description)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.number_icon)).getText().toString());
    }
}
