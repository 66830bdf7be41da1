// Stand-in for the runtime's HorizontalScrollViewWrapper: a horizontal scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(getObject().getChildAt(0));
		return p;
	}
}
