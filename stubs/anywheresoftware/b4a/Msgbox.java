// Stand-in for the B4A runtime's Msgbox, written from intro.java's calls only.
package anywheresoftware.b4a;

/** The modal dialogs of the runtime. This app opens none, so there is none to close. */
public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean includeAsync) {
    }
}
