// Stand-in for the B4A runtime's ActivityWrapper, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The Activity object of a module: its object is the activity's root layout. */
public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
