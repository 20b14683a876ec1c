// Stand-in for the B4A runtime's BA, written from intro.java's calls only.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** Raises a module's events by calling its static subs; a process BA and its activity BAs share one state. */
public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;

    /** The Activity when this BA was made with one, else null. */
    public final Activity activity;
    /** The root layout that PerXToCurrent and PerYToCurrent measure. */
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public Exception lastException;
        boolean isActivityPaused = true;
        final ArrayList<Runnable> waitingForResume = new ArrayList<Runnable>();
        final HashMap<String, Method> subs = new HashMap<String, Method>();
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** Takes the class's static subs, the methods named _name, by lower-case name. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.subs.put(m.getName().toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey("_" + sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (!paused) {
            for (Runnable waiting : sharedProcessBA.waitingForResume)
                handler.post(waiting);
            sharedProcessBA.waitingForResume.clear();
        }
    }

    /** Keeps the runnable until the activity resumes when it is paused now; false when it is not. */
    public boolean waitForResume(Runnable runnable) {
        if (sharedProcessBA.isActivityPaused)
            sharedProcessBA.waitingForResume.add(runnable);
        return sharedProcessBA.isActivityPaused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub _event with the params and returns its result; null when there is no such sub or the activity is paused. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (sharedProcessBA.isActivityPaused && !allowDuringPause)
            return null;
        Method sub = sharedProcessBA.subs.get("_" + event.toLowerCase(cul));
        if (sub == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception)
                setLastException((Exception) cause);
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean allowDuringPause, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, allowDuringPause, event, false, params);
            }
        });
    }

    /** Calls the hook sub where the module has one; true when it took the call over. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    /** This app starts no activity for a result, so no caller waits for one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** No IDE debugger shell runs here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }

    /** A sub that can wait: resume runs it from its current state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
