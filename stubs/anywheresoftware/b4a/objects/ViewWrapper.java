// Stand-in for the runtime's ViewWrapper: a view's absolute geometry (its layout params), visibility, background and events.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises event_click and, for a text field, event_textchanged(old, new), where the activity has those subs. */
	public void innerInitialize(final BA ba, final String event) {
		final View v = getObject();
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, event + "_click");
				}
			});
		if (v instanceof EditText && ba.subExists(event + "_textchanged"))
			((EditText) v).addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, event + "_textchanged", old, s.toString());
				}
			});
	}

	/** The absolute position, where the parent is an absolute layout; a view in another parent keeps its place. */
	private AbsoluteLayout.LayoutParams position() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}

	public int getLeft() {
		return position() != null ? position().x : getObject().getLeft();
	}

	public int getTop() {
		return position() != null ? position().y : getObject().getTop();
	}

	public int getWidth() {
		int w = getObject().getLayoutParams().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public int getHeight() {
		int h = getObject().getLayoutParams().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setLeft(int left) {
		if (position() != null)
			position().x = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		if (position() != null)
			position().y = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	/** The new layout holds at once; the move is shown over the duration. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		int dx = getLeft() - left, dy = getTop() - top;
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
		if (duration > 0 && (dx != 0 || dy != 0)) {
			TranslateAnimation a = new TranslateAnimation(dx, 0, dy, 0);
			a.setDuration(duration);
			getObject().startAnimation(a);
		}
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	/** A hidden view keeps its place in the layout, so a fade started before the first layout is drawn. */
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** The new visibility holds at once; the fade is shown over the duration. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		if (visible == getVisible())
			return;
		setVisible(visible);
		AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
		a.setDuration(duration);
		getObject().startAnimation(a);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
