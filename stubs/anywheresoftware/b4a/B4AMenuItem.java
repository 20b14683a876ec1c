// Stand-in for the B4A runtime's B4AMenuItem, written from intro.java's calls only.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options menu item of an activity module. */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
