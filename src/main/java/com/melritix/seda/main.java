/*
 * Runs intro._process_globals at most once per process and hands out its own class through
 * getObject. The flag is set before the call, so a run that throws is never retried.
 */
package com.melritix.seda;

import android.app.Activity;

// The app's main module. Its screen is the part of the app that this part does not hold; here it
// has what intro calls: the process globals of the modules, and its class to start.
public class main extends Activity {
    private static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            intro._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }
}
