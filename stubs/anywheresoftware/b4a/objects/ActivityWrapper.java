// Stand-in for the runtime's ActivityWrapper: the activity's root layout, and the loading of a designer layout into it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	/**
	 * Inflates res/layout/(name).xml, lets designerscripts.LS_(name) place its views, sets each view into the
	 * activity's field _(view name) and wires the view's events to the subs named after it.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		Context c = ba.context;
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layout, "layout", c.getPackageName()), ba.vg, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		collect(ba.vg, views);
		LayoutBuilder.setScreenSize(ba.vg.getWidth(), ba.vg.getHeight());
		String pkg = ba.activity.getClass().getPackage().getName();
		Class.forName(pkg + ".designerscripts.LS_" + layout).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			View v = e.getValue().vw.getObject();
			try {
				Field f = ba.activity.getClass().getField("_" + e.getKey());
				ViewWrapper<?> w = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(v);
				f.set(ba.activity, w);
			} catch (NoSuchFieldException ignored) {
				// a view that the code does not bind
			}
			e.getValue().vw.innerInitialize(ba, e.getKey());
		}
	}

	private static void collect(ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getId() != View.NO_ID)
				views.put(v.getResources().getResourceEntryName(v.getId()), new ViewWrapperAndAnchor(v));
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, views);
		}
	}

	public void Finish() {
		ba.activity.finish();
	}
}
