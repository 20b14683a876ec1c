// Stand-in for the B4A runtime's text view wrappers, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/** What labels and buttons share: their text and its look. */
public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
