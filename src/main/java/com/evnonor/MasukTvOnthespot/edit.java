/*
 * Runs a four-step photo editor screen: choose a picture from the camera or gallery, choose a
 * decorative frame, type two captions, then save the composed image and open, set or share it. The
 * Android lifecycle methods at the top pass into a process-wide BA runtime, and loadHtSubs
 * registers this class so that raised names such as "activity_create", "activity_resume" or
 * "frames_click" reach the static underscore methods further down. Those methods share state
 * through static fields and through view wrappers on the mostCurrent instance. _viewid records the
 * current step and _typeview moves between steps by animating panels. temp1.jpg and temp.jpg in
 * the default external folder, and set.txt in the internal folder, carry the picture and frame
 * type across activity restarts, while _acsf_draw repaints the result whenever the surface is
 * invalidated.
 */
package com.evnonor.MasukTvOnthespot;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnalyticsTracker;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Tracks a single live instance: mostCurrent points at the instance being created or resumed and
 * is cleared in onPause, while previousOne keeps a paused, unfinished instance so that the next
 * onCreate can finish it.
 */
public class edit extends Activity implements B4AActivity {
	public static edit mostCurrent;
	/**
	 * Set false at each onCreate and true once WaitForLayout sees a measured layout, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; chooses between
	 * building processBA and finishing a stale earlier instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process from the application context; every event raise and hook below goes
	 * through it, so it must exist before any other lifecycle method runs.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume tests it to tell a finished creation from one
     * still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by the first addMenuItem call and read in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weak so that keeping a paused instance here does not stop it from being collected.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First creation in the process: builds the process BA, registers this class's subs and
		// records the screen density, for example 2.0 when one dip is two pixels.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.evnonor.MasukTvOnthespot", "com.evnonor.MasukTvOnthespot.edit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (edit).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clears the shared activity BA so nothing reaches the old instance's BA until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The remaining setup waits for a measured layout; polling starts after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);
	}
	// Polls until the root layout has a size, then finishes the activity setup.
	private static class WaitForLayout implements Runnable {
		public void run() {
			// A poll from an earlier creation that already finished setup stops here.
			if (afterFirstLayout)
				return;
			// The activity was paused before layout finished, so there is nothing to set up.
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet; the runnable posts itself
			// again 5 ms later until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before any views are loaded into
			// the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance has become current since the poll was posted, so this one does no
        // setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.evnonor.MasukTvOnthespot", "com.evnonor.MasukTvOnthespot.edit");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events are raised to the runtime and the activity
        // wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.evnonor.MasukTvOnthespot.edit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals (through the "globals" event)
        // allocates the wrappers that _activity_create then fills, so reversing these would leave
        // those fields null.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (edit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that handler sees firsttime true exactly once per
		// process.
		isFirst = false;
		// Checked again because the create handler runs arbitrary code and mostCurrent may no
		// longer be this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (edit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the menu is rebuilt through reflection so items added during create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    	
/**
 * Menu items are collected here during create and only turned into real menu entries in
 * onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists; reflection keeps this from failing on older APIs, and any failure is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar when
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so an item named Save raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu, and the method always returns true so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's eventName plus "_click", passing the item title as the sender, and always
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
							processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; _initial passes it to the pinch-zoom helper.
     */
    public static Class<?> getObject() {
		return edit.class;
	}
	/**
	 * Caches whether the key handlers exist; null means not yet looked up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs in a later
			// message, where runDirectly may still finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run the handler inline; a false result falls through to the default
				// key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. False on Back finishes the activity:
		 * at step 0, _activity_keypress returns False, so pressing Back closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same caching and consume rules as onKeyDown, without special handling for Back.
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
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null while creation waits for layout, so there is nothing to report
        // as paused.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing value, true when the screen is going away
        // rather than only moving to the background.
        BA.LogInfo("** Activity (edit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runnables from acting
        // on this instance.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
        processBA.runHook("onresume", this, null);
	}
	
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still the
     * current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
        public void run() {
        	if (mostCurrent == null || mostCurrent != activity.get())
        		return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (edit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to the BA first, then the hook receives the request and result codes
        // without the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which reaches _globals and allocates every per-instance field below.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Calls the main class's initializeProcessGlobals through reflection, using the application
     * package name; any failure becomes a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
		/**
		 * Created by _process_globals, initialized in _activity_create only on the first creation,
		 * and used for screen views and events.
		 */
		public static AnalyticsTracker _tracker = null;
/**
 * Number of the frame in use, starting at 1; written by _initial.
 */
public static int _idx = 0;
/**
 * Number of frames offered; _globals sets it to 10 and _loadframe builds that many thumbnails.
 */
public static int _framecount = 0;
public static int _viewid = 0;
/**
 * Frame type "a" or "b"; it is the file-name suffix of the frame assets and chooses the crop
 * aspect.
 */
public static String _frametype = "";
/**
 * Path under the external root of the last saved picture; the open, set-as and share buttons use
 * it.
 */
public static String _savepath = "";
public flm.b4a.accelerview.AcceleratedSurface _acsf = null;
/**
 * Caption renderers for the two texts; _initial rebuilds them each time a frame is loaded.
 */
public flm.b4a.accelerview.ComplexText _objtext = null;
public flm.b4a.accelerview.ComplexText _obj2text = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpframe = null;
/**
 * State for one caption: text, colors, position in frame pixels, an alignment name and a size,
 * plus its typeface. Initialize empties the text and zeroes the numbers.
 */
public static class _textdetail{
public boolean IsInitialized;
public String text;
public int shadowcolor;
public int textcolor;
public int x;
public int y;
public String align;
public int size;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper typefaces;
public void Initialize() {
IsInitialized = true;
text = "";
shadowcolor = 0;
textcolor = 0;
x = 0;
y = 0;
align = "";
size = 0;
typefaces = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
}
@Override
		public String toString() {
			// Formats the record through the runtime's generic type printer.
			return BA.TypeToString(this, false);
		}}
public edit._textdetail _text1 = null;
public edit._textdetail _text2 = null;
/**
 * The chosen picture loaded from temp.jpg; _acsf_draw resizes it to the frame's size.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _savebitmap = null;
/**
 * Panel that holds the drawing surface and is moved between steps.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcam = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrollframe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsave = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelframe = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncolor1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncolor2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelopen = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpicture = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
/**
 * Full-screen ad that is loaded on pause and save, and shown at several step changes.
 */
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _promo = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltype = null;
/**
 * Lets the drawing surface be dragged; _initial sets it up with zoom turned off.
 */
public dominex.example.pinchzoomandmove _pzm = null;
public main _main = null;
public core _core = null;
public static String  _acsf_draw(flm.b4a.accelerview.AcceleratedCanvas _g) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Source and destination rectangles are the same frame-sized rectangle, so both bitmaps are drawn
// one-to-one at frame size.
_r.Initialize(0,0,mostCurrent._bmpframe.getWidth(),mostCurrent._bmpframe.getHeight());
// keep the picture the same size as the frame drawn over it
if (mostCurrent._savebitmap.getWidth()!=mostCurrent._bmpframe.getWidth()) { 
mostCurrent._savebitmap = mostCurrent._core._resizebitmap(mostCurrent.activityBA,mostCurrent._savebitmap,mostCurrent._bmpframe.getWidth(),mostCurrent._bmpframe.getHeight());
 };
// Draw order gives the layering: picture at the bottom, then the frame, then caption one and
// caption two on top.
_g.DrawBitmap(mostCurrent._savebitmap,_r.getObject(),_r.getObject());
_g.DrawBitmap(mostCurrent._bmpframe,_r.getObject(),_r.getObject());
// Colors are applied again on every draw because the color buttons only change textcolor and do
// not rebuild the text objects.
mostCurrent._objtext.SetColor(mostCurrent._text1.textcolor);
mostCurrent._obj2text.SetColor(mostCurrent._text2.textcolor);
// The alignment string is turned into Paint.Align by its name, so the frame settings must hold
// LEFT, CENTER or RIGHT.
_g.DrawTextObject(mostCurrent._objtext,mostCurrent._text1.text,mostCurrent._text1.x,mostCurrent._text1.y,BA.getEnumFromString(android.graphics.Paint.Align.class,mostCurrent._text1.align));
_g.DrawTextObject(mostCurrent._obj2text,mostCurrent._text2.text,mostCurrent._text2.x,mostCurrent._text2.y,BA.getEnumFromString(android.graphics.Paint.Align.class,mostCurrent._text2.align));
return "";
}
public static String  _acsf_touch(int _action,int _x,int _y,Object _value) throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the "Edit" layout, which must define the views held in the wrapper fields above, and sets
// the background from assets.
mostCurrent._activity.LoadLayout("Edit",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png").getObject()));
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_tracker.Initialize(processBA);
 };
// Creates the FunNewsPhoto folder under the external root, where saves are written.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"FunNewsPhoto");
// Both captions start empty, white with a black shadow.
mostCurrent._text1.Initialize();
mostCurrent._text1.textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._text1.shadowcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._text2.Initialize();
mostCurrent._text2.textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._text2.shadowcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._acsf.Initialize(mostCurrent.activityBA,"AcSf",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acsf.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The surface is added at 400 by 400 dip (800 by 800 px at density 2); _initial then resizes it to
// the frame's size.
mostCurrent._panelcam.AddView((android.view.View)(mostCurrent._acsf.getObject()),0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(400),anywheresoftware.b4a.keywords.Common.DipToCurrent(400));
_initial(_idx);
mostCurrent._promo.Initialize(mostCurrent.activityBA,"promo",mostCurrent._core._interstitialid);
mostCurrent._promo.LoadAd(mostCurrent.activityBA);
mostCurrent._ime1.Initialize("IME");
// Registers for keyboard height changes, which reach _ime_heightchanged.
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back moves one step down; leaving step 1 for step 0 deletes temp.jpg, so a picture must be
// chosen again.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_viewid>0) { 
if (_viewid==1) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
 };
_typeview(_viewid-1);
 }else {
// At step 0, Back deletes temp.jpg, shows the ad and returns False, which makes runDirectly finish
// the activity.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
mostCurrent._promo.Show(mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Other keys return False, so onKeyDown passes them to the default handling.
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._promo.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdim = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_tracker.SendScreenView("Edit Activity");
// Restores the frame type saved in set.txt; on the first run there is no file, so type "a" is
// chosen and written.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set.txt")) { 
_mapdim = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set.txt");
mostCurrent._frametype = BA.ObjectToString(_mapdim.Get((Object)("Type")));
if ((mostCurrent._frametype).equals("a")) { 
mostCurrent._labeltype.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swith_landscape.png").getObject()));
 }else {
mostCurrent._labeltype.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swith_square.png").getObject()));
 };
 }else {
mostCurrent._frametype = "a";
mostCurrent._labeltype.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swith_landscape.png").getObject()));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("Type"),(Object)(mostCurrent._frametype));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set.txt",_map);
 };
// temp.jpg is the cropped picture, temp1.jpg the raw camera shot still waiting for the crop
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg")) { 
// A cropped picture exists: the raw shot is deleted, the frame is reloaded for the current type,
// the surface is redrawn and the thumbnails rebuilt.
mostCurrent._savebitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp1.jpg");
_initial(_idx);
mostCurrent._acsf.Invalidate();
_loadframe();
// If the camera panel is hidden the screen is still at step 0, so it moves to step 1 and shows the
// ad.
if (mostCurrent._panelcam.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_typeview(1);
mostCurrent._promo.Show(mostCurrent.activityBA);
 };
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp1.jpg")) { 
// Only the raw shot exists: core is asked to crop temp1.jpg into temp.jpg with aspect 1:1 for type
// "b" and 6:4 for type "a".
if ((mostCurrent._frametype).equals("b")) { 
mostCurrent._core._croppicture(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp1.jpg","temp.jpg",1,1);
 }else {
mostCurrent._core._croppicture(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp1.jpg","temp.jpg",6,4);
 };
 }else {
// No picture at all: the screen shows step 0.
_typeview(0);
 };
return "";
}
/**
 * Same stepping as the Back key, but at step 0 the activity finishes itself after showing the ad.
 */
public static String  _buttonback_click() throws Exception{
if (_viewid>0) { 
if (_viewid==1) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
_typeview(_viewid-1);
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
mostCurrent._promo.Show(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _buttoncamera_click() throws Exception{
_tracker.TrackEvent(processBA,"Edit Activity","Pilih Gambar","Camera",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The old cropped picture is removed first, so a later resume goes through the crop of the new
// shot in temp1.jpg rather than reusing it.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._core._camera(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp1.jpg");
return "";
}
public static String  _buttoncolor1_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
// The picker opens on the caption's current color; only OK stores the new color and redraws, while
// Cancel leaves it unchanged.
_cp.setRGB(mostCurrent._text1.textcolor);
if (_cp.Show("Select Color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._text1.textcolor = _cp.getRGB();
_tracker.TrackEvent(processBA,"Edit Activity","Pilih Warna","Frame "+BA.NumberToString(_idx),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._acsf.Invalidate();
 };
return "";
}
public static String  _buttoncolor2_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB(mostCurrent._text2.textcolor);
if (_cp.Show("Select Color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._text2.textcolor = _cp.getRGB();
_tracker.TrackEvent(processBA,"Edit Activity","Pilih Warna","Frame "+BA.NumberToString(_idx),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._acsf.Invalidate();
 };
return "";
}
public static String  _buttongaleri_click() throws Exception{
_tracker.TrackEvent(processBA,"Edit Activity","Pilih Gambar","Galeri",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The gallery is given temp.jpg as its output, with the same 1:1 or 6:4 aspect as the camera crop.
if ((mostCurrent._frametype).equals("b")) { 
mostCurrent._core._gallery(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg",1,1);
 }else {
mostCurrent._core._gallery(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg",6,4);
 };
return "";
}
public static String  _buttonopen_click() throws Exception{
_tracker.TrackEvent(processBA,"Edit Activity","After Save","Open",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._promo.Show(mostCurrent.activityBA);
// Acts on the path of the last save, so it is meaningful only after step 2 has saved.
mostCurrent._core._openpicture(mostCurrent.activityBA,_savepath);
return "";
}
public static String  _buttonsave_click() throws Exception{
// The save button acts as Next: step 0 goes to 1 only when temp.jpg exists, 1 goes to 2, 2 saves
// and goes to 3, and 3 returns to 0.
switch (_viewid) {
case 3: {
_typeview(0);
if (_viewid==1) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg");
 };
 break; }
case 2: {
_tracker.TrackEvent(processBA,"Edit Activity","Salect Frame",BA.NumberToString(_idx),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Each save gets a new name from the current tick count, so 123456 gives
// /FunNewsPhoto/Evnonor-123456.jpg. The FunNewsPhoto folder is made under the external root in
// activity_create. Open, set-as and share later act on this _savepath.
_savepath = "/FunNewsPhoto/Evnonor-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
mostCurrent._labeltitle.setText("Loading...");
mostCurrent._promo.LoadAd(mostCurrent.activityBA);
// DoEvents lets the "Loading..." label repaint before the save call runs.
anywheresoftware.b4a.keywords.Common.DoEvents();
// The surface bitmap is saved, so the file holds what _acsf_draw composed: picture, frame and both
// captions. Only a true result moves to step 3.
if (mostCurrent._core._savepicture(mostCurrent.activityBA,_savepath,mostCurrent._acsf.getBitmap())) { 
_typeview(3);
mostCurrent._labeltitle.setText("Picture Saved.");
 }else {
mostCurrent._labeltitle.setText("Saving Failed.");
 };
 break; }
case 1: {
_typeview(2);
 break; }
case 0: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg")) { 
_typeview(1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Silahkan pilih gambar terlebih dahulu",anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
public static String  _buttonsetas_click() throws Exception{
_tracker.TrackEvent(processBA,"Edit Activity","After Save","Set As",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._promo.Show(mostCurrent.activityBA);
mostCurrent._core._setaspicture(mostCurrent.activityBA,_savepath);
return "";
}
public static String  _buttonshare_click() throws Exception{
_tracker.TrackEvent(processBA,"Edit Activity","After Save","Share",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._promo.Show(mostCurrent.activityBA);
mostCurrent._core._sharepicture(mostCurrent.activityBA,_savepath);
return "";
}
public static String  _edittext1_textchanged(String _oldtext,String _newtext) throws Exception{
// Each edit stores the new text and redraws, so the caption follows the typing live.
mostCurrent._text1.text = _newtext;
mostCurrent._acsf.Invalidate();
return "";
}
public static String  _edittext2_textchanged(String _oldtext,String _newtext) throws Exception{
mostCurrent._text2.text = _newtext;
mostCurrent._acsf.Invalidate();
return "";
}
public static String  _frames_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ic = null;
_ic = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the tapped thumbnail ImageView created in _loadframe.
_ic.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag holds the frame number
_initial((int) (BA.ObjectToNumber(_ic.getTag())));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._acsf.Invalidate();
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation before activity_create: allocates every per-instance wrapper and resets
// the defaults to frame 1, 10 frames, step 0 and type "b".
mostCurrent._acsf = new flm.b4a.accelerview.AcceleratedSurface();
mostCurrent._objtext = new flm.b4a.accelerview.ComplexText();
mostCurrent._obj2text = new flm.b4a.accelerview.ComplexText();
mostCurrent._bmpframe = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._text1 = new edit._textdetail();
mostCurrent._text2 = new edit._textdetail();
_idx = 1;
_framecount = 10;
_viewid = 0;
_frametype = "b";
_savepath = "";
mostCurrent._savebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._panelcam = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollframe = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelframe = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltext = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._buttoncolor1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncolor2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelopen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelpicture = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._promo = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeltype = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pzm = new dominex.example.pinchzoomandmove();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// _newheight is the height left above the keyboard.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_newheight));
// keep the picture above the keyboard while the texts are edited
if (_viewid==2) { 
// With the keyboard top at 900, the text panel at 1200 and an 800 px camera panel, the camera
// panel's top becomes 100; when the keyboard is lower than the text panel, the camera panel sits
// on top of the text panel.
if (_newheight<mostCurrent._paneltext.getTop()) { 
mostCurrent._panelcam.setTop(_newheight-mostCurrent._panelcam.getHeight());
 }else {
mostCurrent._panelcam.setTop(mostCurrent._paneltext.getTop()-mostCurrent._panelcam.getHeight());
 };
 };
return "";
}
public static String  _initial(int _frameid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapd = null;
_idx = _frameid;
// Frame 3 with type "a" reads frame/3a.png here and frame/3a.txt below.
mostCurrent._bmpframe = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame/"+BA.NumberToString(_frameid)+mostCurrent._frametype+".png");
// each frame comes with a settings file giving size, relative position, alignment and font of both texts
_mapd = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame/"+BA.NumberToString(_frameid)+mostCurrent._frametype+".txt");
mostCurrent._text1.size = (int) (BA.ObjectToNumber(_mapd.Get((Object)("t1size"))));
// Positions are fractions of the frame size: t1x 0.5 on a 600 px wide frame gives x 300.
mostCurrent._text1.x = (int) (mostCurrent._bmpframe.getWidth()*BA.ObjectToNumber(_mapd.Get((Object)("t1x"))));
mostCurrent._text1.y = (int) (mostCurrent._bmpframe.getHeight()*BA.ObjectToNumber(_mapd.Get((Object)("t1y"))));
mostCurrent._text1.align = BA.ObjectToString(_mapd.Get((Object)("t1align")));
mostCurrent._text2.size = (int) (BA.ObjectToNumber(_mapd.Get((Object)("t2size"))));
mostCurrent._text2.x = (int) (mostCurrent._bmpframe.getWidth()*BA.ObjectToNumber(_mapd.Get((Object)("t2x"))));
mostCurrent._text2.y = (int) (mostCurrent._bmpframe.getHeight()*BA.ObjectToNumber(_mapd.Get((Object)("t2y"))));
mostCurrent._text2.align = BA.ObjectToString(_mapd.Get((Object)("t2align")));
// DEFAULT and DEFAULT_BOLD pick built-in typefaces; any other value is loaded from assets as font/
// followed by that value.
switch (BA.switchObjectToInt(_mapd.Get((Object)("t1font")),"DEFAULT","DEFAULT_BOLD")) {
case 0: {
mostCurrent._text1.typefaces.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 break; }
case 1: {
mostCurrent._text1.typefaces.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 break; }
default: {
mostCurrent._text1.typefaces.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font/"+BA.ObjectToString(_mapd.Get((Object)("t1font"))))));
 break; }
}
;
switch (BA.switchObjectToInt(_mapd.Get((Object)("t2font")),"DEFAULT","DEFAULT_BOLD")) {
case 0: {
mostCurrent._text2.typefaces.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 break; }
case 1: {
mostCurrent._text2.typefaces.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 break; }
default: {
mostCurrent._text2.typefaces.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font/"+BA.ObjectToString(_mapd.Get((Object)("t2font"))))));
 break; }
}
;
// Rebuilds both caption renderers with the new typeface, size and current color, and a shadow
// offset by half a pixel with radius 1.
mostCurrent._objtext.CreateText(mostCurrent._text1.typefaces,anywheresoftware.b4a.keywords.Common.True).SetSize(mostCurrent._text1.size).SetColor(mostCurrent._text1.textcolor).SetShadow(0.5f,0.5f,1,mostCurrent._text1.shadowcolor);
mostCurrent._obj2text.CreateText(mostCurrent._text2.typefaces,anywheresoftware.b4a.keywords.Common.True).SetSize(mostCurrent._text2.size).SetColor(mostCurrent._text2.textcolor).SetShadow(0.5f,0.5f,1,mostCurrent._text2.shadowcolor);
// The surface takes the frame's exact size, which matches the rectangle _acsf_draw draws into.
mostCurrent._acsf.setWidth(mostCurrent._bmpframe.getWidth());
mostCurrent._acsf.setHeight(mostCurrent._bmpframe.getHeight());
// The drag helper is set up once per instance, because _globals creates a fresh one on each
// creation; after that only moving stays enabled.
if (mostCurrent._pzm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pzm._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._acsf.getObject())),"pzm",anywheresoftware.b4a.keywords.Common.Null,0.5f,1.5f,3,anywheresoftware.b4a.keywords.Common.False,getObject());
 };
mostCurrent._pzm._setcanzoom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pzm._setcanmove(anywheresoftware.b4a.keywords.Common.True);
// Centers the surface horizontally in the camera panel: an 800 px panel and a 600 px surface give
// left 100.
mostCurrent._acsf.setLeft((int) ((mostCurrent._panelcam.getWidth()-mostCurrent._acsf.getWidth())/(double)2));
return "";
}
public static String  _labeltype_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdim = null;
// Toggles between "a" and "b", swaps the switch icon and saves the choice to set.txt; the new type
// is used at the next _initial call, from a thumbnail tap or a resume.
if ((mostCurrent._frametype).equals("b")) { 
mostCurrent._frametype = "a";
mostCurrent._labeltype.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swith_landscape.png").getObject()));
 }else {
mostCurrent._frametype = "b";
mostCurrent._labeltype.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swith_square.png").getObject()));
 };
_mapdim = new anywheresoftware.b4a.objects.collections.Map();
_mapdim.Initialize();
_mapdim.Put((Object)("Type"),(Object)(mostCurrent._frametype));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"set.txt",_mapdim);
return "";
}
public static String  _loadframe() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iframes = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbit = null;
int _sizes = 0;
int _left = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newfrbit = null;
// Old thumbnails are removed so that rebuilding on each resume does not stack them.
mostCurrent._scrollframe.getPanel().RemoveAllViews();
// one thumbnail per frame: the picture with the frame on top, later frames also marked with new.png
for (_i = 1; _i <= _framecount; _i++) {
_iframes = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_newbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_left = _i-1;
// Thumbnail side is the strip height less 20 dip, for example 120 less 20 = 100 px at density 1.
_sizes = mostCurrent._scrollframe.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
_iframes.Initialize(mostCurrent.activityBA,"frames");
_iframes.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_iframes.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_newfrbit = mostCurrent._core._resizebitmap(mostCurrent.activityBA,mostCurrent._savebitmap,_sizes,_sizes);
_b.Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame/"+BA.NumberToString(_i)+"b.png",_sizes,_sizes).getObject()));
_b = mostCurrent._core._resizebitmap(mostCurrent.activityBA,_b,_sizes,_sizes);
// Each thumbnail is the picture resized to a square with the frame artwork joined on top.
_b = mostCurrent._core._joinbitmap(mostCurrent.activityBA,_newfrbit,_b);
// Frame 1 carries no new.png marker; frames 2 to _framecount do.
if (_i>1) { 
_newbit.Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new.png").getObject()));
_newbit = mostCurrent._core._resizebitmap(mostCurrent.activityBA,_newbit,_sizes,_sizes);
_b = mostCurrent._core._joinbitmap(mostCurrent.activityBA,_b,_newbit);
 };
_iframes.setBitmap((android.graphics.Bitmap)(_b.getObject()));
// The tag holds the frame number that _frames_click passes to _initial.
_iframes.setTag((Object)(_i));
// Thumbnails sit 10 dip apart: with a 100 px side at density 1, thumbnail 3 starts at x 220.
mostCurrent._scrollframe.getPanel().AddView((android.view.View)(_iframes.getObject()),_left*(_sizes+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),_sizes,_sizes);
// The inner panel grows with each thumbnail to i times (side plus 10 dip) minus 10 dip, which is
// 1090 px after ten thumbnails.
mostCurrent._scrollframe.getPanel().setWidth(_i*(_sizes+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
// DoEvents lets the screen update while the thumbnails are built one by one.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
mostCurrent._activity.Invalidate();
return "";
}
public static String  _process_globals() throws Exception{
_tracker = new anywheresoftware.b4a.objects.AnalyticsTracker();
return "";
}
// 0 = pick picture, 1 = pick frame, 2 = edit texts, 3 = saved
public static String  _typeview(int _tview) throws Exception{
// The keyboard is hidden at every step except text editing.
if (_tview!=2) { 
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
 };
// Values outside 0 to 3 only hide the keyboard and store the number in _viewid.
switch (BA.switchObjectToInt(_tview,0,1,2,3)) {
case 0: {
mostCurrent._panelcam.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelpicture.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
// Panels parked at 100 percent of the height sit just below the screen's bottom edge, out of view.
mostCurrent._panelframe.SetLayoutAnimated(500,mostCurrent._panelframe.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelframe.getWidth(),mostCurrent._panelframe.getHeight());
mostCurrent._paneltext.SetLayoutAnimated(500,0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._paneltext.getWidth(),mostCurrent._paneltext.getHeight());
// Centers the camera panel vertically: half of a 1600 px height is 800, minus half of an 800 px
// panel gives a top of 400.
mostCurrent._panelcam.SetLayoutAnimated(500,mostCurrent._panelcam.getLeft(),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._panelcam.getHeight()/(double)2)),mostCurrent._panelcam.getWidth(),mostCurrent._panelcam.getHeight());
mostCurrent._panelopen.SetLayoutAnimated(500,mostCurrent._panelopen.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelopen.getWidth(),mostCurrent._panelopen.getHeight());
// Next is offered at step 0 only when a cropped picture already exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"temp.jpg")) { 
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsave.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png").getObject()));
 }else {
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._labeltitle.setText("Insert Picture");
 break; }
case 1: {
mostCurrent._panelcam.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelpicture.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
// The frame strip slides up until its bottom meets the bottom of the screen.
mostCurrent._panelframe.SetLayoutAnimated(500,mostCurrent._panelframe.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._panelframe.getHeight(),mostCurrent._panelframe.getWidth(),mostCurrent._panelframe.getHeight());
mostCurrent._paneltext.SetLayoutAnimated(500,0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._paneltext.getWidth(),mostCurrent._paneltext.getHeight());
mostCurrent._panelcam.SetLayoutAnimated(500,mostCurrent._panelcam.getLeft(),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._panelcam.getHeight()/(double)2)),mostCurrent._panelcam.getWidth(),mostCurrent._panelcam.getHeight());
mostCurrent._panelopen.SetLayoutAnimated(500,mostCurrent._panelopen.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelopen.getWidth(),mostCurrent._panelopen.getHeight());
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsave.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png").getObject()));
mostCurrent._labeltitle.setText("Change News");
 break; }
case 2: {
mostCurrent._panelcam.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelpicture.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelframe.SetLayoutAnimated(500,mostCurrent._panelframe.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelframe.getWidth(),mostCurrent._panelframe.getHeight());
// The text panel docks at the bottom and the camera panel is placed right above its top.
mostCurrent._paneltext.SetLayoutAnimated(500,0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._paneltext.getHeight(),mostCurrent._paneltext.getWidth(),mostCurrent._paneltext.getHeight());
mostCurrent._panelcam.SetLayoutAnimated(500,mostCurrent._panelcam.getLeft(),mostCurrent._paneltext.getTop()-mostCurrent._panelcam.getHeight(),mostCurrent._panelcam.getWidth(),mostCurrent._panelcam.getHeight());
mostCurrent._panelopen.SetLayoutAnimated(500,mostCurrent._panelopen.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelopen.getWidth(),mostCurrent._panelopen.getHeight());
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsave.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png").getObject()));
mostCurrent._labeltitle.setText("Change Text");
 break; }
case 3: {
mostCurrent._panelcam.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelpicture.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelframe.SetLayoutAnimated(500,mostCurrent._panelframe.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._panelframe.getWidth(),mostCurrent._panelframe.getHeight());
mostCurrent._paneltext.SetLayoutAnimated(500,0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA),mostCurrent._paneltext.getWidth(),mostCurrent._paneltext.getHeight());
mostCurrent._panelcam.SetLayoutAnimated(500,mostCurrent._panelcam.getLeft(),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._panelcam.getHeight()/(double)2)),mostCurrent._panelcam.getWidth(),mostCurrent._panelcam.getHeight());
// The panel with the open, set-as and share buttons rises to 10 dip above the bottom edge.
mostCurrent._panelopen.SetLayoutAnimated(500,mostCurrent._panelopen.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._panelopen.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10),mostCurrent._panelopen.getWidth(),mostCurrent._panelopen.getHeight());
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsave.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png").getObject()));
mostCurrent._labeltitle.setText(anywheresoftware.b4a.keywords.Common.Application.getLabelName());
 break; }
}
;
// _viewid is stored only after the layout changes, so the Back and save handlers read the new step
// on their next call.
_viewid = _tview;
return "";
}
}
