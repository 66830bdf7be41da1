// Stand-in for the accelerated-surface add-on library's text object: typeface, size, colour and shadow of drawn text.
package flm.b4a.accelerview;

import android.text.TextPaint;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class ComplexText {
	final TextPaint paint = new TextPaint();

	public ComplexText CreateText(TypefaceWrapper typeface, boolean antiAlias) {
		paint.reset();
		paint.setTypeface(typeface.getObject());
		paint.setAntiAlias(antiAlias);
		return this;
	}

	public ComplexText SetSize(float size) {
		paint.setTextSize(size);
		return this;
	}

	public ComplexText SetColor(int color) {
		paint.setColor(color);
		return this;
	}

	public ComplexText SetShadow(float radius, float dx, float dy, int color) {
		paint.setShadowLayer(radius, dx, dy, color);
		return this;
	}
}
