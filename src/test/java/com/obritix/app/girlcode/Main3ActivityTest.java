/*
 * Tests Main3Activity, the title list. Tapping a row must open Main2Activity on that rule, back
 * and the home button must return to Main2Activity with CLEAR_TOP set, and the menu must open
 * settings, links and a restart in the chosen theme. open() measures and lays out the list by hand
 * so that rows exist before they are counted.
 */
package com.obritix.app.girlcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    private static Main3Activity open() {
        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // An exact box of 480 by 4000 pixels has to fit every title, because the next test expects
        // one child per title.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 4000);
        return screen;
    }

    private static void assertOpensMain2(Main3Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        // With CLEAR_TOP set, returning closes any screens above an existing Main2Activity instead
        // of stacking a new one on top.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void tappingATitleOpensItsRule() {
        Main3Activity screen = open();
        assertEquals(screen.titles.length, screen.recyclerView.getChildCount());
        // Child index 2 is the third row, labelled 3. Be Honest. Tapping it saves position 2, and
        // a Main2Activity built from the started intent shows rule 3.
        TextView third = (TextView) screen.recyclerView.getChildAt(2);
        assertEquals("3. Be Honest", third.getText().toString());
        third.performClick();

        Intent intent = shadowOf(screen).getNextStartedActivity();
        Main2Activity rule = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        assertEquals("3", ((TextView) rule.findViewById(R.id.number_icon)).getText().toString());
        assertEquals("Be Honest", ((TextView) rule.findViewById(R.id.rule_titles)).getText().toString());
    }

    @Test
    public void backAndHomeReturnToMain2() {
        Main3Activity screen = open();
        screen.onBackPressed();
        assertOpensMain2(screen);
        // getNextStartedActivity consumes each intent it returns, so this second check sees only
        // what home started.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertOpensMain2(screen);
    }

    @Test
    public void menuItemsSwitchThemeAndOpenLinks() {
        Main3Activity screen = open();
        shadowOf(screen).clickMenuItem(R.id.settings_item);
        assertEquals(Main4Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.rate_item);
        assertEquals(screen.getString(R.string.rate_link), shadowOf(screen).getNextStartedActivity().getDataString());
        shadowOf(screen).clickMenuItem(R.id.refer_item);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.refer_link), share.getStringExtra(Intent.EXTRA_TEXT));

        // Choosing dark finishes the list and queues a restart. The rebuilt screen uses DarkTheme,
        // offers the light item and still shows the offline ad layout.
        shadowOf(screen).clickMenuItem(R.id.dark_item);
        assertTrue(screen.isFinishing());
        Main3Activity dark = Robolectric.buildActivity(Main3Activity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(R.style.DarkTheme, dark.theme);
        assertTrue(dark.lightMenuItem.isVisible());
        assertEquals(View.VISIBLE, dark.offlineAdLayout.getVisibility());
    }
}
