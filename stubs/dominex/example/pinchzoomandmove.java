// Stand-in for the pinch-zoom-and-move class module: dragging the view moves it while move is on (the app keeps zoom off).
package dominex.example;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Pinching never zooms in this stub, unlike the class it imitates, and _initialize ignores every
 * argument but the view.
 */
public class pinchzoomandmove {
	private ConcreteViewWrapper view;
	private boolean canMove, canZoom;
	private float downX, downY;
	private int downLeft, downTop;

	public String _initialize(BA ba, ConcreteViewWrapper view, String eventName, Object target, float minScale, float maxScale,
			float maxZoom, boolean keepInside, Object module) {
		this.view = view;
		view.getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				return touched(e);
			}
		});
		return "";
	}

	private boolean touched(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = e.getRawX();
			downY = e.getRawY();
			downLeft = view.getLeft();
			downTop = view.getTop();
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && canMove) {
			view.setLeft(downLeft + (int) (e.getRawX() - downX));
			view.setTop(downTop + (int) (e.getRawY() - downY));
		}
		return true;
	}

	public boolean IsInitialized() {
		return view != null;
	}

	public String _setcanmove(boolean value) {
		canMove = value;
		return "";
	}

	public String _setcanzoom(boolean value) {
		canZoom = value;
		return "";
	}
}
