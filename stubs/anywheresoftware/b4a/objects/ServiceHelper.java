// Stand-in for the B4A runtime's ServiceHelper, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** No starter service runs before the activities here, so the activity goes on at once (true). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            // Always true here; B4A's version may first start the Starter service.
            return true;
        }
    }
}
