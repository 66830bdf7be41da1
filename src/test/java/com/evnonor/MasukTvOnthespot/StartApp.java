/*
 * A test that doubles as a launch command. It looks up the package's launcher activity in the
 * manifest and runs it for 3 s of looper time so the splash finishes. It then prints the view tree
 * and saves the drawn window as a PNG. window() is also used by AppTest to sample pixels.
 */
package com.evnonor.MasukTvOnthespot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start command: launches the launcher activity, lets its splash run, prints the screen and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// The launcher class comes from the manifest, so this still works if it changes.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evnonor.MasukTvOnthespot");
		android.app.Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		print(a.getWindow().getDecorView(), "");
		Bitmap b = window(a);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window drawn to target/screen.png");
	}

	/** The activity's window as drawn now. */
	static Bitmap window(android.app.Activity a) {
		View root = a.getWindow().getDecorView();
		// The bitmap has the decor view's current size. A view that has not been laid out has size
		// 0, and createBitmap throws for that.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		return b;
	}

	static void print(View v, String indent) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Only IDs whose top byte is 0x7f (app resources) are turned into names. Framework and
		// generated IDs print "-", which avoids a failed lookup.
		String name = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "-";
		System.out.println(indent + name + " " + v.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? " shown" : " hidden")
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
