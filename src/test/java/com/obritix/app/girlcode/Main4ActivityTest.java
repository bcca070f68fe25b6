/*
 * Tests Main4Activity, the settings screen. Each link row must send a VIEW intent to its string
 * resource, the refer row must open a share chooser, the theme rows must save and restart, and
 * back or the toolbar's home must return to Main2Activity. The helper clicks a row by its view id
 * and returns the intent that the click started.
 */
package com.obritix.app.girlcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {

    private static Main4Activity open() {
        return Robolectric.buildActivity(Main4Activity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing, because getNextStartedActivity only yields
     * queued intents.
     */
    private static Intent click(Main4Activity screen, int row) {
        screen.findViewById(row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void rowsSendTheirIntents() {
        Main4Activity screen = open();
        // rows and links are parallel arrays, so the row at each index must open the link at the
        // same index. Adding a row means adding its link at the same position.
        int[] rows = {R.id.settings_more, R.id.settings_rate, R.id.settings_feedback,
                R.id.settings_terms, R.id.settings_policy, R.id.settings_credits};
        int[] links = {R.string.more_link, R.string.rate_link, R.string.feedback_link,
                R.string.terms_link, R.string.privacy_link, R.string.credits_link};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(screen, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(screen.getString(links[i]), intent.getDataString());
        }

        // Refer wraps a plain-text SEND intent in a chooser, and both its subject and its text are
        // checked.
        Intent chooser = click(screen, R.id.settings_refer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out \"Girl Code\"", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(screen.getString(R.string.refer_link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void themeRowsSaveAndRestartWithTheOtherRow() {
        Main4Activity screen = open();
        // The default theme hides the light row, so dark is the only choice at first.
        assertEquals(View.GONE, screen.lightOption.getVisibility());
        Intent restart = click(screen, R.id.settings_dark);
        assertTrue(screen.isFinishing());

        // The restart reads the saved theme, so the rows swap: light shows and dark hides.
        Main4Activity dark = Robolectric.buildActivity(Main4Activity.class, restart).setup().get();
        assertEquals(R.style.DarkTheme, dark.theme);
        assertEquals(View.VISIBLE, dark.lightOption.getVisibility());
        assertEquals(View.GONE, dark.darkOption.getVisibility());
    }

    @Test
    public void backAndToolbarReturnToMain2Once() {
        Main4Activity screen = open();
        screen.onBackPressed();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(Main2Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A second home click starts nothing, so the screen returns to Main2Activity only once.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
