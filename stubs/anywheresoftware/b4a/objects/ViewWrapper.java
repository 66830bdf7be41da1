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

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(lp == null ? getObject().getWidth() : lp.width,
				lp == null ? getObject().getHeight() : lp.height, getObject().getLeft(), getObject().getTop());
		getObject().setLayoutParams(a);
		return a;
	}

	private void setParams(int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.x = left;
		lp.y = top;
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public int getLeft() {
		return params().x;
	}

	public int getTop() {
		return params().y;
	}

	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setLeft(int left) {
		setParams(left, getTop(), params().width, params().height);
	}

	public void setTop(int top) {
		setParams(getLeft(), top, params().width, params().height);
	}

	public void setWidth(int width) {
		setParams(getLeft(), getTop(), width, params().height);
	}

	public void setHeight(int height) {
		setParams(getLeft(), getTop(), params().width, height);
	}

	/** The new layout holds at once; the move is shown over the duration. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		int dx = getLeft() - left, dy = getTop() - top;
		setParams(left, top, width, height);
		if (duration > 0 && (dx != 0 || dy != 0)) {
			TranslateAnimation a = new TranslateAnimation(dx, 0, dy, 0);
			a.setDuration(duration);
			getObject().startAnimation(a);
		}
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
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
