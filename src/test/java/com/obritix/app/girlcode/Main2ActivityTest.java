/*
 * Drives Main2Activity through Robolectric: its buttons, flings, random walk, likes, theme
 * switching, stored start index, menu links, back, offline ad and database listener. Helpers read
 * the shown rule number from number_icon and read stored integers from preference files whose name
 * and key are the same string resource. Started intents are checked with getNextStartedActivity,
 * which hands back each queued intent once.
 */
package com.obritix.app.girlcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.shared.ui.main.ReferenceListener;
import b.c.c.h.d;
import b.c.c.h.g;
import b.c.c.h.t.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private static Main2Activity open() {
        // setup() carries the activity through create, start and resume, so its views and menu
        // items exist before a test touches them.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static String number(Main2Activity screen) {
        return ((TextView) screen.findViewById(R.id.number_icon)).getText().toString();
    }

    private static int storedInt(int file) {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getString(file);
        // The -2 default tells a missing entry apart from the -1 the screen writes when it clears
        // a value.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, -2);
    }

    private static void fling(Main2Activity screen, float dx, float dy, boolean consumed) {
        // The gesture starts at 300,300 and ends offset by dx,dy. Velocities are twice the
        // offsets, and the return value says whether the screen consumed the fling.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0);
        assertEquals(consumed, screen.onFling(down, up, dx * 2, dy * 2));
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        Main2Activity screen = open();
        assertFalse(screen.prevBtn.isEnabled());
        // Two extra clicks past the end check that next stops at the last rule.
        for (int i = 0; i < screen.titles.length + 2; i++) {
            screen.nextBtn.performClick();
        }
        assertEquals(String.valueOf(screen.titles.length), number(screen));
        assertFalse(screen.nextBtn.isEnabled());
        assertTrue(screen.prevBtn.isEnabled());

        screen.prevBtn.performClick();
        assertTrue(screen.nextBtn.isEnabled());
        for (int i = 0; i < screen.titles.length + 2; i++) {
            screen.prevBtn.performClick();
        }
        assertEquals("1", number(screen));
        assertFalse(screen.prevBtn.isEnabled());
    }

    @Test
    public void flingsTurnPagesOnlyWhenLongAndHorizontal() {
        Main2Activity screen = open();
        // A 150-pixel fling to the left with little vertical drift advances to rule 2, and the
        // matching right fling returns to 1.
        fling(screen, -150, 10, true);
        assertEquals("2", number(screen));
        fling(screen, 150, -10, true);
        assertEquals("1", number(screen));
        // A 60-pixel fling and a mostly vertical 200-pixel fling are both refused, so the rule
        // stays at 1.
        fling(screen, -60, 0, false);
        fling(screen, 20, -200, false);
        assertEquals("1", number(screen));
    }

    @Test
    public void randomWalkShowsEveryRuleOncePerPass() {
        Main2Activity screen = open();
        // No rule repeats within a pass of titles.length clicks. Three passes check that this
        // still holds after a pass ends.
        for (int pass = 0; pass < 3; pass++) {
            Set<String> seen = new HashSet<>();
            for (int i = 0; i < screen.titles.length; i++) {
                screen.randomBtn.performClick();
                seen.add(number(screen));
            }
            assertEquals(screen.titles.length, seen.size());
        }
    }

    @Test
    public void likeUnlikeAndTheLikedRuleItem() {
        Main2Activity screen = open();
        assertFalse(screen.favItem.isVisible());
        // Two next clicks reach rule 3, which is then liked, and that makes the liked-rule menu
        // item visible.
        screen.nextBtn.performClick();
        screen.nextBtn.performClick();
        screen.favOffBtn.performClick();
        assertEquals(View.VISIBLE, screen.favOnBtn.getVisibility());
        assertEquals(View.GONE, screen.favOffBtn.getVisibility());
        assertTrue(screen.favItem.isVisible());

        screen.prevBtn.performClick();
        assertEquals(View.VISIBLE, screen.favOffBtn.getVisibility());
        // From rule 2, the liked-rule item jumps back to rule 3 and shows it as liked.
        shadowOf(screen).clickMenuItem(R.id.fav_item);
        assertEquals("3", number(screen));
        assertEquals(View.VISIBLE, screen.favOnBtn.getVisibility());

        screen.favOnBtn.performClick();
        // Unliking stores -1 in like_file and hides the item again.
        assertEquals(-1, storedInt(R.string.like_file));
        assertFalse(screen.favItem.isVisible());
    }

    @Test
    public void themeItemSavesTheThemeAndRestarts() {
        Main2Activity screen = open();
        assertTrue(screen.darkItem.isVisible());
        // Choosing dark stores DarkTheme's resource id in theme_file, finishes the screen and
        // queues a restart intent.
        shadowOf(screen).clickMenuItem(R.id.dark_item);
        assertEquals(R.style.DarkTheme, storedInt(R.string.theme_file));
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();

        // Starting from that intent reads the stored theme, so the menu offers light and hides
        // dark.
        Main2Activity dark = Robolectric.buildActivity(Main2Activity.class, restart).setup().get();
        assertEquals(R.style.DarkTheme, dark.themeId);
        assertTrue(dark.lightItem.isVisible());
        assertFalse(dark.darkItem.isVisible());
    }

    @Test
    public void savedContentIndexOpensItsRuleOnce() {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getString(R.string.content_file);
        // Stored index 4 is zero-based and opens rule 5. The screen then writes -1, so the next
        // open starts on rule 1.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(name, 4).commit();
        assertEquals("5", number(open()));
        assertEquals(-1, storedInt(R.string.content_file));
        assertEquals("1", number(open()));
    }

    @Test
    public void menuItemsOpenTheirScreensAndLinks() {
        Main2Activity screen = open();
        shadowOf(screen).clickMenuItem(R.id.menu_item);
        assertEquals(Main3Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.settings_item);
        assertEquals(Main4Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.rate_item);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(screen.getString(R.string.rate_link), rate.getDataString());
        shadowOf(screen).clickMenuItem(R.id.refer_item);
        // The refer item starts a chooser whose EXTRA_INTENT holds the SEND intent that carries
        // refer_link.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(screen.getString(R.string.refer_link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFinishesWithAToast() {
        Main2Activity screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals("Stay True to The Girl Code!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAdShowsAndOpensMoreLink() {
        Main2Activity screen = open();
        assertEquals(View.VISIBLE, screen.offlineAdLayout.getVisibility());
        screen.offlineAdLayout.performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(screen.getString(R.string.more_link), more.getDataString());
    }

    @Test
    public void storedDatabaseValueReachesTheReferenceListener() {
        open();
        // open() comes first so the screen has attached its listener. c_3 is set only by g.a(), so
        // this line depends on the screen's start having made the store. Storing hello at the root
        // path makes the in-memory store hand the value to each listener already on that path,
        // which logs Value: hello.
        new d(g.b().c_3, l.f).b("hello");
        assertTrue(ShadowLog.getLogsForTag(ReferenceListener.TAG).stream()
                .anyMatch(log -> log.msg.equals("Value: hello")));
    }
}
