// Stand-in for the runtime's IME library: the keyboard's height-changed event and hiding the keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** The root follows the window's height, which the keyboard resizes; each change raises (event)_heightchanged(new, old). */
	public void AddHeightChangedEvent(final BA ba) {
		ba.vg.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		ba.vg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (b - t != ob - ot)
					ba.raiseEvent(null, eventName + "_heightchanged", b - t, ob - ot);
			}
		});
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}
