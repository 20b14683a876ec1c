// Stand-in for the B4A runtime's ViewWrapper, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A view made by Initialize, whose events go to the subs named after its event name. */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected abstract T newView(Context context);

    /** An empty event name raises nothing. */
    public void Initialize(BA ba, String eventName) {
        T view = newView(ba.activity);
        view.setId(++lastId);
        setObject(view);
        if (eventName.length() > 0)
            wireEvents(ba, view, eventName.toLowerCase(BA.cul));
    }

    /** Raises eventName_click on a click. */
    protected void wireEvents(final BA ba, T view, final String eventName) {
        // Only clicks are wired here; B4A's wrapper also raises _longclick.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(v, eventName + "_click");
            }
        });
    }
}
