// Stand-in for the B4A runtime's B4AActivity, written from intro.java's calls only.
package anywheresoftware.b4a;

/** An activity module that takes the menu items of its Activity object. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
