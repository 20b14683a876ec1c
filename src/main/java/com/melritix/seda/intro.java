/*
 * Shows a swipeable onboarding screen of _total_pages slides (four, as _process_globals sets it)
 * and hands off to the main activity when the user finishes or skips it. The Android lifecycle
 * methods forward to the BA runtime: onCreate waits through WaitForLayout for a measured root
 * layout, then afterFirstLayout raises globals and activity_create, which loads fonts and slide
 * texts and builds every view in code. Every page change goes through _updatepage, whose
 * ResumableSub_UpdatePage state machine fades the slide out, swaps its texts, image, button and
 * dots, and slides it back in. While it runs, the shared static flag _isanimating makes the button
 * and touch handlers ignore input. Completion runs ResumableSub_CompleteOnboarding, guarded by
 * _iscompleting, which writes two marker files, fades the screen, finishes this activity and
 * starts main.
 */
package com.melritix.seda;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class intro extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, and posted runnables compare against it to drop work meant for a
	 * replaced instance.
	 */
	public static intro mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured root layout; each onCreate resets it so the new
	 * instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that sub
	 * as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
/**
 * Cached results of subExists for the key subs; null means not checked yet, so each lookup runs at
 * most once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only on the first creation; later instances reuse it and
		// instead finish an older instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.melritix.seda", "com.melritix.seda.intro");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (intro).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout, so no resume-time events reach
        // subs before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView below, otherwise Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the link to the previous activity BA so nothing reaches the old instance's context
        // while this one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; the same
        // WaitForLayout object is handed to that call as well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls on the main handler every 5 ms until the root layout has a non-zero width, then hands
	 * over to afterFirstLayout exactly once. Either early return ends the polling: a layout
	 * already handled, or no current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the root layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps exactly that
			// size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        // A newer instance may have become current while polling; then this one creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melritix.seda", "com.melritix.seda.intro");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode branch: raises SHELL on the first creation and CREATE with the runtime
        // objects, then rewires the activity wrapper for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melritix.seda.intro", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals, and both before
        // activity_create, because activity_create reads the arrays and wrappers that _globals
        // allocates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (intro) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the resume step below is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (intro) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so the menu is
        // rebuilt; any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects items added before the menu exists; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler sub exists; it is looked up by
            // reflection, and any failure is printed while the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu completely and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, false is returned and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that a click raises the sub named
			// eventname_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button raises its own event and consumes the selection; other items
        // get default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler sub exists, so focus changes cost nothing otherwise.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, followed by the lower-cased event name
			// with _click appended.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    /**
     * Returns the class object; StartActivity takes such an object, as CompleteOnboarding does
     * with main's getObject.
     */
    public static Class<?> getObject() {
		return intro.class;
	}

/**
 * State machine for finishing onboarding. State 0 checks the guard, writes the first marker,
 * starts a 250 ms fade and sleeps; state 1 finishes this activity, writes the second marker and
 * starts main; state -1 leaves the loop.
 */
public static class ResumableSub_CompleteOnboarding extends BA.ResumableSub {
public ResumableSub_CompleteOnboarding(com.melritix.seda.intro parent) {
this.parent = parent;
}
com.melritix.seda.intro parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// A second tap during the fade finds onboarding already under way and ends here.
if (_iscompleting) { 
return;};
// Set before any wait, so a tap during the 250 ms fade reaches the check above. Nothing here
// clears it; only _globals resets it.
_iscompleting = anywheresoftware.b4a.keywords.Common.True;
// First marker: intro_completed.dat in the internal directory with the text "true", overwritten on
// each run.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intro_completed.dat","true");
// The root view fades to transparent over 250 ms, and the Sleep of the same length resumes this
// object in state 1 once the fade is done.
mostCurrent._rootview.SetAlphaAnimated((int) (250),(float) (0));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,250);
this.state = 1;
return;

case 1:
this.state = -1;
// This activity finishes before main is started, so it does not stay on the back stack behind
// main.
mostCurrent._activity.Finish();
// Second marker: the file named by _onboard in _dirpath, which _globals sets to Onboard.txt in the
// internal directory, with the text "done".
anywheresoftware.b4a.keywords.Common.File.WriteString(_dirpath,_onboard,"done");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainactivity.getObject()));
// Because state is already -1, the loop comes round to case -1 and returns, ending the sub.
break;
            }
    }
}
}
// Fades the current slide out, swaps in the new page's content and slides it back in.
public static class ResumableSub_UpdatePage extends BA.ResumableSub {
/**
 * _newindex indexes the per-page arrays, so it must lie in 0.._total_pages-1. The sign of
 * _direction picks the side the slide leaves to, and 0 keeps it in place.
 */
public ResumableSub_UpdatePage(com.melritix.seda.intro parent,int _newindex,boolean _animated,int _direction) {
this.parent = parent;
this._newindex = _newindex;
this._animated = _animated;
this._direction = _direction;
}
com.melritix.seda.intro parent;
int _newindex;
boolean _animated;
int _direction;
/**
 * Computed once in state 6 and used for both the exit position and the mirrored entry position.
 */
int _exitoffset = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// A call made while another page change is animating goes to state 3 and returns without touching
// the page; nothing keeps this object, so that request is dropped.
if (_isanimating) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// The lock is taken before the first Sleep. Example at density 2: 55 dip is 110 px, so direction 1
// gives an offset of 110 and direction -1 gives -110.
_isanimating = anywheresoftware.b4a.keywords.Common.True;
_exitoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*_direction;
break;

case 7:
this.state = 10;
if (_animated) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The exit moves the slide to _exitoffset and fades it to 0 over 170 ms; the 180 ms Sleep lets
// both finish before the content is swapped, and execution resumes in state 28, which rejoins
// state 10.
mostCurrent._slidepanel.SetLayoutAnimated((int) (170),_exitoffset,mostCurrent._slidepanel.getTop(),mostCurrent._slidepanel.getWidth(),mostCurrent._slidepanel.getHeight());
mostCurrent._slidepanel.SetAlphaAnimated((int) (170),(float) (0));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,180);
this.state = 28;
return;

case 28:
this.state = 10;
break;

case 10:
this.state = 11;
// The page index and texts change only after the exit, so in the animated case the swap happens
// while the slide is invisible.
_currentpage = _newindex;
mostCurrent._kickerlabel.setText(BA.ObjectToCharSequence(_kickers[_currentpage]));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_titles[_currentpage]));
mostCurrent._descriptionlabel.setText(BA.ObjectToCharSequence(_descriptions[_currentpage]));
break;

case 11:
this.state = 16;
// When the page's image is missing from assets, the image view is hidden rather than left showing
// the previous page's bitmap.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefiles[_currentpage])) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
// The bitmap is decoded at the image view's current size, with the last argument True keeping the
// aspect ratio.
mostCurrent._imageview.SetBitmap((android.graphics.Bitmap)(mostCurrent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefiles[_currentpage],mostCurrent._imageview.getWidth(),mostCurrent._imageview.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._imageview.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 15:
this.state = 16;
mostCurrent._imageview.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 16:
this.state = 21;
// The last page, index _total_pages-1 (3 with four pages), gets the success-coloured button with
// its own label; every other page gets the accent colour and the label _buildviews sets first.
if (_currentpage==_total_pages-1) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
mostCurrent._actionbutton.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0648 \u0634\u0631\u0648\u0639 \u062c\u0627\u062f\u0648\u06cc\u06cc \u0635\u062f\u0627 \u2728"));
_setbackgroundstyle(mostCurrent._actionbutton,_color_success,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
break;

case 20:
this.state = 21;
mostCurrent._actionbutton.setText(BA.ObjectToCharSequence("\u0627\u062f\u0627\u0645\u0647 \u27f5"));
_setbackgroundstyle(mostCurrent._actionbutton,_color_accent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
break;

case 21:
this.state = 22;
// Re-lays out the dots so the wide accent dot marks the new page.
_layoutdots(_currentpage);
break;

case 22:
this.state = 27;
if (_animated) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
// The entry starts on the side opposite the exit (for example left -110 px after an exit to +110)
// and animates to 0 while fading in over 240 ms; execution resumes in state 29.
mostCurrent._slidepanel.setLeft(-_exitoffset);
mostCurrent._slidepanel.SetLayoutAnimated((int) (240),(int) (0),mostCurrent._slidepanel.getTop(),mostCurrent._slidepanel.getWidth(),mostCurrent._slidepanel.getHeight());
mostCurrent._slidepanel.SetAlphaAnimated((int) (240),(float) (1));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,240);
this.state = 29;
return;

case 29:
this.state = 27;
break;

case 26:
this.state = 27;
// The non-animated path, used for the first display from activity_create, snaps the slide into
// place at full opacity.
mostCurrent._slidepanel.setLeft((int) (0));
mostCurrent._slidepanel.setAlpha((float) (1));
break;

case 27:
this.state = -1;
// The lock is released only here, so the button and touch input are ignored for the whole animated
// change, about 180 + 240 ms.
_isanimating = anywheresoftware.b4a.keywords.Common.False;
break;

            }
        }
    }
}

    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // The hook runs first. If activity_keypress exists, Back on API 18 and later is posted to the
    // handler and reported as handled at once; other keys run the sub inline and fall through to
    // the default only when it does not consume them.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
		if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
        }
        
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code to a later run on the handler; runDirectly is also used inline for keys
	 * that are not posted.
	 */
	private class HandleKeyDelayed implements Runnable  {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, meaning the sub returned nothing usable, counts as consumed, just
			// like true.
			if (res == null || res == true)
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    // Same pattern as onKeyDown but without the Back-key special case: a null or true result from
    // activity_keyup consumes the key.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
		if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
@Override
	public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run, _activity is null and there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (intro) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (intro) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the runtime stays active and mostCurrent keeps this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activityBA is still null, and afterFirstLayout raises the resume
        // event itself, so nothing is posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, holding the activity weakly so a destroyed
     * instance is not kept alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            intro mc = mostCurrent;
			// Drops the resume when the instance it was posted for is no longer current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (intro) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime gets the full result first; the hook then receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals sub, which runs _globals for this activity.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One event per permission, with granted true when its grant result is 0, Android's
        // granted value; the two arrays are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds the main class by package name and runs its process-globals setup by
            // reflection; any failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public TypefaceWrapper _boldfont = null;
public TypefaceWrapper _mediumfont = null;
public TypefaceWrapper _lightfont = null;
public dateutils _dateutils = null;
/**
 * Set in _globals to the internal files directory; together with _onboard it names the second
 * completion marker.
 */
public static String _dirpath = "";
/**
 * Page count, set to 4 in _process_globals; it sizes every per-page array and bounds the page
 * index in every handler.
 */
public static int _total_pages = 0;
/**
 * Index of the page on screen; only UpdatePage's state 10 changes it, and _globals resets it to 0.
 */
public static int _currentpage = 0;
/**
 * Page-change lock shared by UpdatePage, the action button and the touch handler.
 */
public static boolean _isanimating = false;
/**
 * Set when completion starts, so repeated taps on skip or the last-page button do not run it
 * twice.
 */
public static boolean _iscompleting = false;
/**
 * Minimum horizontal drag in pixels for a page change: 65 dip converted with the device scale in
 * _process_globals.
 */
public static float _swipe_threshold = 0f;
/**
 * X of the last touch-down on the touch panel; _istouching makes move events use it only after a
 * down.
 */
public static float _touchstartx = 0f;
public static boolean _istouching = false;
/**
 * Parallel per-page arrays; index i of each belongs to page i.
 */
public static String[] _imagefiles = null;
public static String[] _kickers = null;
public static String[] _titles = null;
public static String[] _descriptions = null;
/**
 * ARGB colours assigned in _globals.
 */
public static int _color_bg = 0;
public static int _color_accent = 0;
public static int _color_accent_teal = 0;
public static int _color_success = 0;
public static int _color_text_muted = 0;
public static int _color_inactive_dot = 0;
public main _mainactivity = null;
public B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _touchpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _slidepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _kickerlabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _descriptionlabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _actionbutton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblskip = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _dotspanel = null;
/**
 * One view per page dot, created by _createdots and repositioned by _layoutdots.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper[] _dotviews = null;
public starter _starter = null;
public static String _onboard = "";
public mypay _mypay = null;
public pnl_app _pnl_app = null;
public webview_app _webview_app = null;
public panel _panel = null;
public httputils2service _httpservice = null;
/**
 * The order matters: fonts before the views that use them, texts before the first page is shown,
 * and views before _updatepage fills them. Page 0 is shown without animation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_loadfonts();
_loadslidetexts();
_enableedgetoedge();
_buildviews();
_updatepage((int) (0),anywheresoftware.b4a.keywords.Common.False,(int) (0));
return "";
}
/**
 * Pages before the last move forward with direction 1, and the last page completes onboarding;
 * with four pages, presses on pages 0-2 advance and a press on page 3 finishes.
 */
public static String  _btnaction_click() throws Exception{
if (_isanimating) { 
if (true) return "";};
if (_currentpage<_total_pages-1) { 
_updatepage((int) (_currentpage+1),anywheresoftware.b4a.keywords.Common.True,(int) (1));
 }else {
_completeonboarding();
 };
return "";
}
/**
 * Builds every view in code, sized as percentages of the activity: the slide covers 11%-77% of the
 * height, the dots sit at 78% and the button at 85%. Children of the slide are also placed with
 * activity percentages, relative to the slide's own top-left corner.
 */
public static String  _buildviews() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _kickerw = null;
anywheresoftware.b4a.objects.LabelWrapper _titlew = null;
anywheresoftware.b4a.objects.LabelWrapper _descw = null;
ButtonWrapper _actionw = null;
anywheresoftware.b4a.objects.LabelWrapper _skipw = null;
PanelWrapper _slidepnl = null;
ImageViewWrapper _imgv = null;
PanelWrapper _dotsp = null;
PanelWrapper _touchpnl = null;
// The activity itself serves as the root view.
mostCurrent._rootview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._rootview.setColor(_color_bg);
_skipw = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix lblSkip routes this label's clicks to _lblskip_click.
_skipw.Initialize(mostCurrent.activityBA,"lblSkip");
_skipw.setTypeface((android.graphics.Typeface)(mostCurrent._mediumfont.getObject()));
_skipw.setTextSize((float) (14));
_skipw.setTextColor(_color_text_muted);
_skipw.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_skipw.setText(BA.ObjectToCharSequence("\u0631\u062f \u0634\u062f\u0646"));
mostCurrent._lblskip = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_skipw.getObject()));
mostCurrent._rootview.AddView((android.view.View)(mostCurrent._lblskip.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_slidepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_slidepnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._slidepanel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_slidepnl.getObject()));
// The slide spans the full width from left 0, so the left offsets used by the animations are
// measured from the screen edge.
mostCurrent._rootview.AddView((android.view.View)(mostCurrent._slidepanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgv.Initialize(mostCurrent.activityBA,"");
mostCurrent._imageview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_imgv.getObject()));
// 15% left plus 70% width centres the image horizontally inside the slide.
mostCurrent._slidepanel.AddView((android.view.View)(mostCurrent._imageview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33),mostCurrent.activityBA));
_kickerw = new anywheresoftware.b4a.objects.LabelWrapper();
_kickerw.Initialize(mostCurrent.activityBA,"");
_kickerw.setTypeface((android.graphics.Typeface)(mostCurrent._mediumfont.getObject()));
_kickerw.setTextSize((float) (13));
_kickerw.setTextColor(_color_accent_teal);
_kickerw.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._kickerlabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_kickerw.getObject()));
mostCurrent._slidepanel.AddView((android.view.View)(mostCurrent._kickerlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_titlew = new anywheresoftware.b4a.objects.LabelWrapper();
_titlew.Initialize(mostCurrent.activityBA,"");
_titlew.setTypeface((android.graphics.Typeface)(mostCurrent._boldfont.getObject()));
_titlew.setTextSize((float) (21));
_titlew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_titlew.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._titlelabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_titlew.getObject()));
mostCurrent._slidepanel.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_descw = new anywheresoftware.b4a.objects.LabelWrapper();
_descw.Initialize(mostCurrent.activityBA,"");
_descw.setTypeface((android.graphics.Typeface)(mostCurrent._mediumfont.getObject()));
_descw.setTextSize((float) (15));
_descw.setTextColor(_color_text_muted);
_descw.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._descriptionlabel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_descw.getObject()));
mostCurrent._slidepanel.AddView((android.view.View)(mostCurrent._descriptionlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)));
_dotsp = new anywheresoftware.b4a.objects.PanelWrapper();
_dotsp.Initialize(mostCurrent.activityBA,"");
mostCurrent._dotspanel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_dotsp.getObject()));
mostCurrent._rootview.AddView((android.view.View)(mostCurrent._dotspanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The dots are created only after their panel exists, because _createdots adds them to _dotspanel.
_createdots();
_actionw = new ButtonWrapper();
// The event prefix btnAction routes clicks to _btnaction_click.
_actionw.Initialize(mostCurrent.activityBA,"btnAction");
_actionw.setTypeface((android.graphics.Typeface)(mostCurrent._boldfont.getObject()));
_actionw.setTextSize((float) (17));
_actionw.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_actionw.setText(BA.ObjectToCharSequence("\u0627\u062f\u0627\u0645\u0647 \u27f5"));
mostCurrent._actionbutton = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_actionw.getObject()));
_setbackgroundstyle(mostCurrent._actionbutton,_color_accent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._rootview.AddView((android.view.View)(mostCurrent._actionbutton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_touchpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix pnlTouch routes touches to _pnltouch_touch; the panel covers the slide area
// (11%-81% of the height) and receives the swipes.
_touchpnl.Initialize(mostCurrent.activityBA,"pnlTouch");
mostCurrent._touchpanel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_touchpnl.getObject()));
mostCurrent._rootview.AddView((android.view.View)(mostCurrent._touchpanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
// The touch panel is raised above the slide, and the skip label is raised last so it stays above
// the touch panel wherever the two overlap.
mostCurrent._touchpanel.BringToFront();
mostCurrent._lblskip.BringToFront();
return "";
}
/**
 * Each call builds a fresh state machine that runs synchronously up to its first Sleep;
 * _iscompleting stops a second run from doing anything.
 */
public static void _completeonboarding() throws Exception{
ResumableSub_CompleteOnboarding rsub = new ResumableSub_CompleteOnboarding(null);
rsub.resume(processBA, null);
}
/**
 * Creates one 8x8 dip dot per page at x 0, for i from 0 through _total_pages-1; _dotviews must
 * already have that length, which _globals ensures. _layoutdots positions them afterwards.
 */
public static String  _createdots() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
{
final int step3 = 1;
final int limit3 = (int) (_total_pages-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()));
// A top of 8 dip inside the 24 dip tall dots panel centres each 8 dip dot vertically.
mostCurrent._dotspanel.AddView((android.view.View)(_v.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// A radius of 4 dip, half the dot size, makes each dot round.
_setbackgroundstyle(_v,_color_inactive_dot,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._dotviews[_i] = _v;
 }
};
return "";
}
/**
 * Reaches the window by reflection and, on SDK 28 or later, writes the value 1 into
 * layoutInDisplayCutoutMode. Any exception is only logged, so activity_create carries on.
 */
public static String  _enableedgetoedge() throws Exception{
JavaObject _jo = null;
JavaObject _awindow = null;
JavaObject _params = null;
int _sdk = 0;
Phone _phone = null;
try {
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_awindow = new JavaObject();
_awindow = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_jo.RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_sdk = 0;
_phone = new Phone();
_sdk = _phone.getSdkVersion();
// Let the window extend into the display cutout area (API 28+).
if (_sdk>=28) { 
_params = new JavaObject();
_params = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_awindow.RunMethod("getAttributes",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_params.SetField("layoutInDisplayCutoutMode",(Object)(1));
_awindow.RunMethod("setAttributes",new Object[]{(Object)(_params.getObject())});
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("610485773","EdgeToEdge notice: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every activity creation, so besides the view wrappers it also resets the static page
// index and the animation and completion flags for the new instance.
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_onboard = "Onboard.txt";
mostCurrent._rootview = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._touchpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._slidepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._imageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._kickerlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._descriptionlabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._actionbutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblskip = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._dotspanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The arrays are sized by _total_pages, so that value must be set before this runs; at 0 they
// would be empty and _loadslidetexts would go past their end.
mostCurrent._dotviews = new anywheresoftware.b4a.objects.B4XViewWrapper[_total_pages];
{
int d0 = mostCurrent._dotviews.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dotviews[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
;
mostCurrent._boldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._mediumfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._lightfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_imagefiles = new String[_total_pages];
// The arrays start filled with empty strings instead of nulls.
java.util.Arrays.fill(_imagefiles,"");
_kickers = new String[_total_pages];
java.util.Arrays.fill(_kickers,"");
_titles = new String[_total_pages];
java.util.Arrays.fill(_titles,"");
_descriptions = new String[_total_pages];
java.util.Arrays.fill(_descriptions,"");
_currentpage = (int) (0);
_isanimating = anywheresoftware.b4a.keywords.Common.False;
_iscompleting = anywheresoftware.b4a.keywords.Common.False;
_touchstartx = (float) (0);
_istouching = anywheresoftware.b4a.keywords.Common.False;
_color_bg = (int) (0xff0b0c16);
_color_accent = (int) (0xff7c3aed);
_color_accent_teal = (int) (0xff06b6d4);
_color_success = (int) (0xff10b981);
_color_text_muted = (int) (0xffcbd5e1);
_color_inactive_dot = (int) (0x33ffffff);
return "";
}
/**
 * Centres the dots in the dots panel and animates each one to its place over 200 ms. Example with
 * four pages at density 2 and a 700 px panel: total width (3*14 + 26) dip = 136 px, so the first
 * dot starts at (700-136)/2 = 282.
 */
public static String  _layoutdots(int _activeindex) throws Exception{
int _dotsize = 0;
int _dotcolor = 0;
int _totaldotswidth = 0;
int _xstart = 0;
int _i = 0;
// Inactive dots take 8 dip plus a 6 dip gap, and the active dot 26 dip: 3*8 + 26 + 3*6 = 68 dip
// for four pages, the same as 3*14 + 26.
_totaldotswidth = (int) ((_total_pages-1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_xstart = (int) ((mostCurrent._dotspanel.getWidth()-_totaldotswidth)/(double)2);
// Dots are placed from the last page to the first, left to right.
{
final int step23 = -1;
final int limit23 = (int) (0);
_i = (int) (_total_pages-1) ;
for (;_i >= limit23 ;_i = _i + step23 ) {
_dotsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_dotcolor = _color_inactive_dot;
// The active page's dot becomes a 26 dip wide accent pill; all the others are 8 dip inactive dots.
if (_i==_activeindex) { 
_dotsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26));
_dotcolor = _color_accent;
 };
mostCurrent._dotviews[_i].SetLayoutAnimated((int) (200),_xstart,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),_dotsize,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_setbackgroundstyle(mostCurrent._dotviews[_i],_dotcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The next dot starts after this dot's width plus a 6 dip gap.
_xstart = (int) (_xstart+_dotsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 }
};
return "";
}
public static String  _lblskip_click() throws Exception{
// Skip completes onboarding from any page without going through the remaining slides.
_completeonboarding();
return "";
}
/**
 * Each font loads on its own; a failed load records the exception and falls back to a default
 * typeface, so a missing asset never stops the view build.
 */
public static String  _loadfonts() throws Exception{
try {
mostCurrent._boldfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-bold-web.ttf"));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent._boldfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
try {
mostCurrent._mediumfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
mostCurrent._mediumfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
try {
mostCurrent._lightfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans-light-web.ttf"));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
mostCurrent._lightfont = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
return "";
}
public static String  _pnltouch_touch(int _action,float _x,float _y) throws Exception{
float _delta = 0f;
// Every touch event is ignored while a page change runs.
if (_isanimating) { 
if (true) return "";};
switch (_action) {
// Action 0 (down) records the start X and begins tracking.
case 0:
_touchstartx = _x;
_istouching = anywheresoftware.b4a.keywords.Common.True;
 break;
// Action 1 (up) decides by the total drag. Example with a 130 px threshold: dragging 150 px right
// on page 1 goes to page 2, dragging 150 px left goes back to page 0, and dragging 100 px either
// way snaps back.
case 1:
_istouching = anywheresoftware.b4a.keywords.Common.False;
_delta = (float) (_x-_touchstartx);
if (_delta>_swipe_threshold && _currentpage<_total_pages-1) { 
_updatepage((int) (_currentpage+1),anywheresoftware.b4a.keywords.Common.True,(int) (1));
 }else if(_delta<-_swipe_threshold && _currentpage>0) { 
_updatepage((int) (_currentpage-1),anywheresoftware.b4a.keywords.Common.True,(int) (-1));
 }else {
// Swipe too short: snap the slide back into place.
mostCurrent._slidepanel.SetLayoutAnimated((int) (180),(int) (0),mostCurrent._slidepanel.getTop(),mostCurrent._slidepanel.getWidth(),mostCurrent._slidepanel.getHeight());
 };
 break;
// Action 2 (move) makes the slide follow the finger at 0.65 of the drag, or 0.25 past the first or
// last page; a 200 px drag moves it 130 px, or 50 px at an edge.
case 2:
if (_istouching) { 
_delta = (float) (_x-_touchstartx);
// Dampen the drag when pulling past the first or last page.
if ((_currentpage==0 && _delta<0) || (_currentpage==_total_pages-1 && _delta>0)) { 
mostCurrent._slidepanel.setLeft((int) (_delta*0.25));
 }else {
mostCurrent._slidepanel.setLeft((int) (_delta*0.65));
 };
 };
 break;
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide constants; the threshold is converted to pixels once, with the device scale.
_total_pages = (int) (4);
_swipe_threshold = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
return "";
}
public static String  _setbackgroundstyle(anywheresoftware.b4a.objects.B4XViewWrapper _v,int _color,int _radius) throws Exception{
// Border width and border colour are 0, so only the fill colour and corner radius apply.
_v.SetColorAndBorder(_color,(int) (0),(int) (0),_radius);
return "";
}
/**
 * Fills the parallel arrays for pages 0-3; the image names are looked up in assets by UpdatePage,
 * which hides the image view when a file is missing.
 */
public static String  _loadslidetexts() throws Exception{
_kickers[(int) (0)] = "\u26a1 \u062a\u0628\u062f\u06cc\u0644 \u0645\u062a\u0646 \u0628\u0647 \u06af\u0641\u062a\u0627\u0631 \u0637\u0628\u06cc\u0639\u06cc";
_titles[(int) (0)] = "\u062e\u0648\u0627\u0646\u0634 \u0645\u062a\u0646 \u0628\u0627 \u06af\u0648\u06cc\u0646\u062f\u06af\u0627\u0646 \u0647\u0648\u0634 \u0645\u0635\u0646\u0648\u0639\u06cc";
_descriptions[(int) (0)] = "\u0645\u062a\u0646\u200c\u0647\u0627\u06cc \u0641\u0627\u0631\u0633\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0635\u062f\u0627\u06cc\u06cc \u0632\u0646\u062f\u0647 \u0648 \u06af\u0631\u0645 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0646\u06cc\u062f\u061b \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0632 \u062f\u0647\u200c\u0647\u0627 \u06af\u0648\u06cc\u0646\u062f\u0647 \u0632\u0646 \u0648 \u0645\u0631\u062f\u060c \u0627\u0645\u06a9\u0627\u0646 \u062a\u0646\u0638\u06cc\u0645 \u062f\u0642\u06cc\u0642 \u0644\u062d\u0646 \u0648 \u0627\u0639\u0631\u0627\u0628\u200c\u06af\u0630\u0627\u0631\u06cc \u06a9\u0644\u0645\u0627\u062a.";
_imagefiles[(int) (0)] = "1.jpg";
_kickers[(int) (1)] = "\ud83c\udf99\ufe0f \u062a\u063a\u06cc\u06cc\u0631 \u0648 \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632\u06cc \u0635\u062f\u0627";
_titles[(int) (1)] = "\u0635\u062f\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0633\u0644\u0628\u0631\u06cc\u062a\u06cc\u200c\u0647\u0627 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0646\u06cc\u062f!";
_descriptions[(int) (1)] = "\u0635\u062f\u0627\u06cc \u0636\u0628\u0637\u200c\u0634\u062f\u0647 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0628\u0647 \u0635\u062f\u0627\u06cc \u062e\u0648\u0627\u0646\u0646\u062f\u06af\u0627\u0646\u060c \u0634\u062e\u0635\u06cc\u062a\u200c\u0647\u0627\u06cc \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc \u06cc\u0627 \u0635\u062f\u0627\u0647\u0627\u06cc \u0641\u0627\u0646\u062a\u0632\u06cc \u0628\u0627 \u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0634\u0628\u0627\u0647\u062a \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.";
_imagefiles[(int) (1)] = "2.jpg";
_kickers[(int) (2)] = "\ud83c\udf9b\ufe0f \u06a9\u06cc\u0641\u06cc\u062a \u0627\u0633\u062a\u0648\u062f\u06cc\u0648\u06cc\u06cc \u0648 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0628\u0631\u06cc";
_titles[(int) (2)] = "\u062a\u0648\u0644\u06cc\u062f \u0635\u062f\u0627\u06cc \u0633\u0631\u06cc\u0639 \u0628\u0627 \u0641\u0631\u0645\u062a \u0628\u0627\u06a9\u06cc\u0641\u06cc\u062a MP3";
_descriptions[(int) (2)] = "\u0628\u0647\u0631\u0647\u200c\u06af\u06cc\u0631\u06cc \u0627\u0632 \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u0627\u0628\u0631\u06cc \u0642\u062f\u0631\u062a\u0645\u0646\u062f \u0628\u0631\u0627\u06cc \u062a\u0648\u0644\u06cc\u062f \u0633\u0631\u06cc\u0639 \u0635\u062f\u0627\u061b \u0628\u062f\u0648\u0646 \u0646\u0648\u06cc\u0632 \u0645\u062d\u06cc\u0637\u06cc \u0648 \u0628\u0627 \u0634\u0641\u0627\u0641\u06cc\u062a \u0628\u06cc\u200c\u0646\u0638\u06cc\u0631 \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0645 \u067e\u0631\u0648\u0698\u0647\u200c\u0647\u0627.";
_imagefiles[(int) (2)] = "3.jpg";
_kickers[(int) (3)] = "\ud83d\ude80 \u067e\u0627\u062f\u06a9\u0633\u062a\u060c \u0631\u06cc\u0644\u0632 \u0648 \u0634\u0628\u06a9\u0647\u200c\u0647\u0627\u06cc \u0627\u062c\u062a\u0645\u0627\u0639\u06cc";
_titles[(int) (3)] = "\u062a\u0648\u0644\u06cc\u062f \u0645\u062d\u062a\u0648\u0627\u06cc \u0633\u0631\u06cc\u0639 \u0648 \u062d\u0631\u0641\u0647\u200c\u0627\u06cc";
_descriptions[(int) (3)] = "\u0628\u062f\u0648\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u06af\u0648\u06cc\u0646\u062f\u0647 \u06cc\u0627 \u0627\u0633\u062a\u0648\u062f\u06cc\u0648\u0647\u0627\u06cc \u06af\u0631\u0627\u0646\u200c\u0642\u06cc\u0645\u062a\u061b \u0648\u06cc\u062f\u06cc\u0648\u0647\u0627\u06cc \u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645\u060c \u062a\u06cc\u0632\u0631\u0647\u0627 \u0648 \u067e\u0627\u062f\u06a9\u0633\u062a\u200c\u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0641\u0648\u0631\u06cc \u062e\u0644\u0642 \u06a9\u0646\u06cc\u062f.";
_imagefiles[(int) (3)] = "4.jpg";
return "";
}
/**
 * Starts a new page-change state machine; it runs synchronously until its first Sleep and then
 * continues on the main thread when the Sleep ends.
 */
public static void _updatepage(int _newindex,boolean _animated,int _direction) throws Exception{
ResumableSub_UpdatePage rsub = new ResumableSub_UpdatePage(null,_newindex,_animated,_direction);
rsub.resume(processBA, null);
}
}
