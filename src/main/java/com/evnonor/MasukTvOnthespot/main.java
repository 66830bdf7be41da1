/*
 * Launcher activity for an app running on the B4A runtime. On the first create in a process it
 * builds a shared process-level BA and loads this class's subs into it. Each create installs a
 * BALayout root and polls every 5 ms until that root has a width, then runs afterFirstLayout.
 * afterFirstLayout builds the activity-level BA, runs the globals and raises activity_create,
 * which loads the Main layout and fades the splash panel out; clicking imageacara then starts
 * edit. mostCurrent is set on create and resume and cleared on pause, so late callbacks can tell
 * whether their instance is still current.
 */
package com.evnonor.MasukTvOnthespot;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	/**
	 * Reset by every onCreate and set once WaitForLayout has seen a measured root; it also stops
	 * any further polling for that instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, so processBA and the device
	 * scale are set up only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.evnonor.MasukTvOnthespot", "com.evnonor.MasukTvOnthespot.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		// requestFeature has to come before setContentView, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The new root has no size until Android measures it, so setup is put off to WaitForLayout
		// rather than done here.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has run yet, so the check is posted again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params fixes the root at the size it was
			// first given.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current during the wait, this one drops out and builds
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.evnonor.MasukTvOnthespot", "com.evnonor.MasukTvOnthespot.main");
        // A weak reference lets the process BA reach the activity's BA without keeping it alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst goes in as _firsttime. allowDuringPause is true because a paused flag left over
        // from a previous onPause is not cleared until the last line.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the event handler let another instance become current, this one leaves the paused
		// flag as it is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run has nothing to pause.
        if (_activity == null)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // When activityBA is still null, afterFirstLayout has not run yet, and it clears the flag
        // itself.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
	        try {
	            main._process_globals();
	            core._process_globals();
	            edit._process_globals();
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
        }
    }
public anywheresoftware.b4a.objects.PanelWrapper _panelsplash = null;
public core _core = null;
public edit _edit = null;
/**
 * The splash covers the select panel and fades away, which leaves imageacara to tap.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// The splash is hidden over a 1500 ms fade.
mostCurrent._panelsplash.SetVisibleAnimated(1500,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._panelsplash = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _imageacara_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._edit.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
