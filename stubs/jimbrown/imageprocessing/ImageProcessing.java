// Stand-in for the image-processing add-on library: resizes a bitmap into a new mutable one.
package jimbrown.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class ImageProcessing {
	public BitmapWrapper Resize(BitmapWrapper source, int width, int height, boolean filter) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawBitmap(source.getObject(), null, new Rect(0, 0, width, height), new Paint(filter ? Paint.FILTER_BITMAP_FLAG : 0));
		return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), b);
	}
}
