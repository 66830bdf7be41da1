// Stand-in for the runtime's CanvasWrapper: drawing on a mutable bitmap, with its BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.OutputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private final BitmapWrapper bitmap = new BitmapWrapper();

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap.setObject(bitmap);
		canvas = new Canvas(bitmap);
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}
}
