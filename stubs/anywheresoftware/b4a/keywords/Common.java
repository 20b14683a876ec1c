// Stand-in for the B4A runtime's Common keywords, written from intro.java's calls only.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/** The keywords and constants that B4A code calls without an object. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The device scale, set by BALayout.setDeviceScale. */
    public static float Density = 1;
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int TOP = android.view.Gravity.TOP;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    /** Files in a folder, or in the app's assets. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static String getDirAssets() {
            return ASSETS;
        }

        public static InputStream openInput(String dir, String fileName) throws IOException {
            if (ASSETS.equals(dir))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static boolean Exists(String dir, String fileName) {
            try (InputStream in = openInput(dir, fileName)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Percent of the width of the activity's layout. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** Percent of the height of the activity's layout. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    /** Resumes the sub after the given milliseconds, or once the activity resumes when it is paused then. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.waitForResume(this))
                    return;
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    ba.setLastException(e);
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** Starts the given activity class from the current activity. */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.sharedProcessBA.activityBA.get().activity;
        current.startActivity(new Intent(current, (Class<?>) activity));
    }
}
