/*
 * Drives intro through Robolectric as a user would and checks its pages, swipes, completion and
 * lifecycle against intro's static state. Each test calls launch first: it builds the activity,
 * idles until intro.afterFirstLayout and keeps the controller for later pause and resume. The
 * helpers reach the views behind intro's B4XViewWrapper fields, and idle advances the main
 * looper's clock, which runs the posted work and animation frames due by then. Page checks read
 * through intro.mostCurrent, so they hold only while the screen is resumed.
 */
package com.melritix.seda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** intro driven as a user drives it. Robolectric runs a started animation to its end when the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * The button text expected on every page before the last. It is compared exactly, so any
     * change to intro's text breaks these tests.
     */
    private static final String CONTINUE = "\u0627\u062f\u0627\u0645\u0647 \u27f5";
    /**
     * The button text expected on the last page, where the button fill also turns to
     * intro._color_success.
     */
    private static final String LAST_PAGE = "\u0648\u0631\u0648\u062f \u0648 \u0634\u0631\u0648\u0639 \u062c\u0627\u062f\u0648\u06cc\u06cc \u0635\u062f\u0627 \u2728";

    /**
     * Set by launch and used by the tests that pause and resume, so launch must run before them.
     */
    private ActivityController<intro> controller;

    /** Starts intro as the host does and waits for its first layout. */
    private intro launch() {
        // setup() takes the activity through create, start and resume and makes it visible, as the
        // host would.
        controller = Robolectric.buildActivity(intro.class).setup();
        // afterFirstLayout is static and set by intro, so this waits in 5 ms steps of looper time.
        // The extra 300 ms lets what intro starts after its first layout run to its end.
        while (!intro.afterFirstLayout)
            idle(5);
        idle(300);
        return controller.get();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task and animation frame
     * that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View view(B4XViewWrapper wrapper) {
        return (View) wrapper.getObject();
    }

    private static String text(B4XViewWrapper wrapper) {
        return ((TextView) view(wrapper)).getText().toString();
    }

    /**
     * Reads the fill of a view whose background is a GradientDrawable, as SetColorAndBorder sets
     * it; a plain color background would throw ClassCastException here.
     */
    private static int fill(B4XViewWrapper wrapper) {
        return ((GradientDrawable) view(wrapper).getBackground()).getColor().getDefaultColor();
    }

    /**
     * The left offset at which the BALayout places the slide panel: 0 when a page is at rest, and
     * the drag offset while a finger moves.
     */
    private static int slideLeft() {
        return ((BALayout.LayoutParams) view(intro.mostCurrent._slidepanel).getLayoutParams()).left;
    }

    private static void tap(B4XViewWrapper wrapper) {
        view(wrapper).performClick();
    }

    /**
     * One touch on the touch panel at the given x, with a fixed y of 50 and event time 0.
     */
    private static void touch(int action, float x) {
        view(intro.mostCurrent._touchpanel).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
    }

    /**
     * A full drag from one x to another. The 500 ms idle lets the snap-back or page change end
     * before the next check.
     */
    private static void swipe(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        idle(500);
    }

    private static String read(intro screen, String name) throws Exception {
        return new String(Files.readAllBytes(new File(screen.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Checks that page is current and fully shown. Its three texts come from intro's static arrays
     * and its image is visible. The dot at page is 26 wide in the accent color, every other dot is
     * 8 wide in the inactive color, and the slide panel is back at 0 and opaque.
     */
    private static void assertPage(int page) {
        assertEquals(page, intro._currentpage);
        assertEquals(intro._kickers[page], text(intro.mostCurrent._kickerlabel));
        assertEquals(intro._titles[page], text(intro.mostCurrent._titlelabel));
        assertEquals(intro._descriptions[page], text(intro.mostCurrent._descriptionlabel));
        assertEquals(View.VISIBLE, view(intro.mostCurrent._imageview).getVisibility());
        for (int i = 0; i < intro.mostCurrent._dotviews.length; i++) {
            assertEquals(i == page ? 26 : 8, intro.mostCurrent._dotviews[i].getWidth());
            assertEquals(i == page ? intro._color_accent : intro._color_inactive_dot, fill(intro.mostCurrent._dotviews[i]));
        }
        assertEquals(0, slideLeft());
        assertEquals(1f, view(intro.mostCurrent._slidepanel).getAlpha(), 0f);
    }

    /** Onboarding completed: the first marker at once, then the fade, finish, second marker and main. */
    private static void assertCompletes(intro screen) throws Exception {
        // Right after the tap only intro_completed.dat exists and the activity is not yet
        // finishing.
        assertEquals("true", read(screen, "intro_completed.dat"));
        assertFalse(new File(screen.getFilesDir(), "Onboard.txt").exists());
        assertFalse(screen.isFinishing());
        // 260 ms has to cover the whole fade; a longer fade in intro would make the checks below
        // fail.
        idle(260);
        assertEquals(0f, view(screen._rootview).getAlpha(), 0f);
        assertTrue(screen.isFinishing());
        assertEquals("done", read(screen, "Onboard.txt"));
        assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A second null start shows main was started exactly once, even though a second tap came
        // during the fade.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void launchShowsPageZero() {
        intro screen = launch();
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which intro sets on its window at
        // launch.
        assertEquals(1, screen.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // No sub raised during launch threw, because the stub BA records the exception of any sub
        // that throws.
        assertNull(intro.processBA.sharedProcessBA.lastException);
        // Each font must be a typeface other than the system default, which means the font assets
        // were loaded, so they must be present for the run.
        assertNotSame(Typeface.DEFAULT_BOLD, screen._boldfont.getObject());
        assertNotSame(Typeface.DEFAULT, screen._mediumfont.getObject());
        assertNotSame(Typeface.DEFAULT, screen._lightfont.getObject());
        assertEquals("\u0631\u062f \u0634\u062f\u0646", text(screen._lblskip));
        assertEquals(4, screen._dotviews.length);
        assertPage(0);
        assertEquals(CONTINUE, text(screen._actionbutton));
        assertEquals(intro._color_accent, fill(screen._actionbutton));
        Bitmap image = ((BitmapDrawable) ((ImageView) view(screen._imageview)).getDrawable()).getBitmap();
        assertEquals(screen._imageview.getHeight(), image.getHeight());
        assertEquals(image.getHeight(), image.getWidth());
    }

    @Test
    public void buttonMovesOnePageAtATimeAndCompletesOnTheLastPage() throws Exception {
        intro screen = launch();
        // The second tap comes before any idle, while the change from the first is still running.
        tap(screen._actionbutton);
        tap(screen._actionbutton); // during the change: ignored
        // After 500 ms exactly one page has been turned, even though there were two taps.
        idle(500);
        assertPage(1);
        assertEquals(CONTINUE, text(screen._actionbutton));
        tap(screen._actionbutton);
        idle(500);
        tap(screen._actionbutton);
        idle(500);
        assertPage(3);
        assertEquals(LAST_PAGE, text(screen._actionbutton));
        assertEquals(intro._color_success, fill(screen._actionbutton));
        tap(screen._actionbutton);
        tap(screen._actionbutton); // during the fade: ignored
        assertCompletes(screen);
    }

    @Test
    public void aPageWithoutItsImageHidesTheImageView() {
        intro screen = launch();
        // Page 1's file name is replaced before the tap, so the missing file is met when page 1 is
        // shown.
        intro._imagefiles[1] = "missing.jpg";
        tap(screen._actionbutton);
        idle(500);
        assertEquals(View.GONE, view(screen._imageview).getVisibility());
    }

    @Test
    public void swipesPastTheThresholdTurnPagesButNeverPastEitherEnd() {
        launch();
        // A 66-unit drag to the right moves forward a page, and the same drag to the left, next,
        // moves back. The 60-unit drag below snaps back, so the threshold lies above 60 and at
        // most at 66.
        swipe(100, 166);
        assertPage(1);
        swipe(200, 134);
        assertPage(0);
        swipe(200, 100); // to the left on the first page
        assertPage(0);
        swipe(100, 160); // too short: snaps back
        assertPage(0);
        // Three 100-unit drags to the right from page 0 show pages 1, 2 and 3.
        swipe(100, 200);
        swipe(100, 200);
        swipe(100, 200);
        assertPage(3);
        swipe(100, 200); // to the right on the last page
        assertPage(3);
    }

    @Test
    public void dragFollowsAtPointSixFiveDampedPastAnEndAndIsIgnoredDuringAChange() {
        intro screen = launch();
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 200);
        // Down at 100 and a move to 200 is a raw 100, so the panel follows by 100 × 0.65 = 65.
        assertEquals(65, slideLeft());
        touch(MotionEvent.ACTION_MOVE, 0);
        // A move back to 0 is a raw -100 toward before the first page. Past that end the panel
        // moves only -25, a quarter of the raw distance.
        assertEquals(-25, slideLeft());
        // Release at 90 is only a 10-unit drag, under the threshold, so within 300 ms the panel
        // snaps back to 0.
        touch(MotionEvent.ACTION_UP, 90);
        idle(300);
        assertEquals(0, slideLeft());
        tap(screen._actionbutton);
        // This swipe starts while the button's change is still running and is ignored; had it
        // counted, the page would be 2, not 1.
        swipe(100, 200);
        assertPage(1);
    }

    @Test
    public void skipOnAMiddlePageCompletesOnboarding() throws Exception {
        intro screen = launch();
        tap(screen._actionbutton);
        idle(500);
        tap(screen._lblskip);
        tap(screen._lblskip); // during the fade: ignored
        assertCompletes(screen);
    }

    @Test
    public void pauseIgnoresTapsAndResumeMakesItCurrentAgain() {
        intro screen = launch();
        // Pausing clears intro.mostCurrent, so assertPage cannot be used until the screen resumes.
        controller.pause();
        assertNull(intro.mostCurrent);
        tap(screen._actionbutton);
        idle(500);
        assertEquals(0, intro._currentpage);
        controller.resume();
        // A short idle after resume runs what resuming posted before mostCurrent is checked.
        idle(10);
        assertSame(screen, intro.mostCurrent);
        tap(screen._actionbutton);
        controller.pause(); // during the change: it goes on when the screen resumes
        idle(500);
        controller.resume();
        idle(500);
        assertPage(1);
    }

    @Test
    public void aNewInstanceFinishesOneLeftPaused() {
        intro first = launch();
        controller.pause();
        // create() alone is enough: building a second intro finishes the first one, which was left
        // paused.
        intro second = Robolectric.buildActivity(intro.class).create().get();
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void backKeyClosesWithNoMenuAndResultsReachTheRuntime() {
        intro screen = launch();
        // false from onCreateOptionsMenu means no options menu is shown.
        assertFalse(screen.onCreateOptionsMenu(shadowOf(screen).getOptionsMenu()));
        // Neither a permission result nor an activity result may finish the screen; the idle after
        // them runs anything they posted.
        screen.onRequestPermissionsResult(1, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});
        shadowOf(screen).callOnActivityResult(1, android.app.Activity.RESULT_OK, null);
        idle(10);
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
