// Stand-in for the B4A runtime's Phone, written from intro.java's calls only.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
