/*
 * Starts intro under Robolectric as the Android host would, then prints the text its window shows.
 * start idles the main looper in 5 ms steps until intro.afterFirstLayout turns true, then for 300
 * ms more, and only then walks the decor view. print goes depth first, so texts come out in child
 * order. A view that is not VISIBLE drops its whole subtree.
 */
package com.melritix.seda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: does the Android host's part for intro and prints what its screen shows. No test. */
@RunWith(RobolectricTestRunner.class)
public class IntroLauncher {

    @Test
    public void start() {
        intro screen = Robolectric.buildActivity(intro.class).setup().get();
        while (!intro.afterFirstLayout)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
