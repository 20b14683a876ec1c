// Stand-in for the B4A runtime's TypefaceWrapper, written from intro.java's calls only.
package anywheresoftware.b4a.keywords.constants;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A typeface, and the keyword Typeface's system fonts and asset loader. */
public class TypefaceWrapper extends AbsObjectWrapper<android.graphics.Typeface> {
    public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
    public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;

    /** Fails when the asset is missing. */
    public static android.graphics.Typeface LoadFromAssets(String fileName) throws IOException {
        BA.applicationContext.getAssets().open(fileName).close();
        return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}
