// Stand-in for the B4A runtime's PanelWrapper, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel that holds views where they were added, and raises eventName_touch(action, x, y), consuming the touches. */
public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout newView(Context context) {
        return new BALayout(context);
    }

    @Override
    protected void wireEvents(final BA ba, BALayout view, final String eventName) {
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ba.raiseEvent(v, eventName + "_touch", event.getAction(), event.getX(), event.getY());
                return true;
            }
        });
    }
}
