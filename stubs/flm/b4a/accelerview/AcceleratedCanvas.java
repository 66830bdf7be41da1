// Stand-in for the accelerated-surface add-on library's canvas: draws bitmaps and text objects.
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class AcceleratedCanvas {
	private final Canvas canvas;

	AcceleratedCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public void DrawBitmap(BitmapWrapper bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap.getObject(), src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawTextObject(ComplexText text, String s, float x, float y, Paint.Align align) {
		text.paint.setTextAlign(align);
		canvas.drawText(s, x, y, text.paint);
	}
}
