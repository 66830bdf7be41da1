// Stand-in for the accelerated-surface add-on library: a view whose drawing raises (event)_draw(AcceleratedCanvas).
package flm.b4a.accelerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class AcceleratedSurface extends ViewWrapper<View> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, boolean hardwareAccelerated) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_draw";
		setObject(new Surface(ba.context));
	}

	private class Surface extends View {
		Surface(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			ba.raiseEvent(this, eventName, new AcceleratedCanvas(canvas));
		}
	}

	/** A new mutable bitmap of the surface's size, holding what the draw event paints now. */
	public BitmapWrapper getBitmap() {
		Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		ba.raiseEvent(getObject(), eventName, new AcceleratedCanvas(new Canvas(b)));
		return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), b);
	}
}
