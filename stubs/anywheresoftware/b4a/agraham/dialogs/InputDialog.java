// Stand-in for the dialogs add-on library: a modal colour picker with red, green and blue sliders.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common.DialogResponse;

/**
 * This stub never shows the icon argument, while the library's colour picker shows it in the
 * dialog's title.
 */
public class InputDialog {
	public static class ColorPickerDialog {
		private int rgb;

		public void setRGB(int color) {
			rgb = color;
		}

		public int getRGB() {
			return rgb;
		}

		/** Returns the button pressed: POSITIVE sets the chosen colour; CANCEL (also on dismiss) keeps it. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final int[] result = {DialogResponse.CANCEL};
			LinearLayout sliders = new LinearLayout(ba.context);
			sliders.setOrientation(LinearLayout.VERTICAL);
			SeekBar[] bars = new SeekBar[3];
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(ba.context);
				bars[i].setMax(255);
				bars[i].setProgress((rgb >> (16 - 8 * i)) & 0xFF);
				sliders.addView(bars[i]);
			}
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result[0] = which;
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(sliders).setPositiveButton(positive, click)
					.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			Msgbox.showModal(b.create());
			if (result[0] == DialogResponse.POSITIVE)
				rgb = 0xFF000000 | bars[0].getProgress() << 16 | bars[1].getProgress() << 8 | bars[2].getProgress();
			return result[0];
		}
	}
}
