// Stand-in for the runtime's B4AMenuItem: an options menu entry of a compiled activity.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
