// Stand-in for the runtime's LayoutBuilder: the designer's auto-scale of a loaded layout's views.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	static int screenWidth, screenHeight;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

		public ViewWrapperAndAnchor(View view) {
			vw.setObject(view);
		}
	}

	/** Sets the screen size that the next scaleAll scales for. */
	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float density = Common.Density;
		double scale = 1 + scaleRate * ((screenWidth + screenHeight) / ((320 + 430) * density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ConcreteViewWrapper w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}
}
