/*
 * Robolectric tests that drive the launcher and edit activities through their real layouts. A
 * helper opens the editor by clicking imageacara on main. Camera, crop and gallery results are
 * simulated by writing a single-colour JPEG into the app's external files directory and then
 * cycling pause and resume. The tests then check the started intents, the view tree, edit's static
 * fields, the set.txt settings and the pixels of the drawn surface or saved file. After each
 * action the main looper is idled so that posted work, such as layout polling and animations, can
 * run.
 */
package com.evnonor.MasukTvOnthespot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * This is the solid colour of every fake picture. JPEG compression shifts it a little, so
	 * checks use near() rather than equality.
	 */
	private static final int PICTURE = 0xFF2040C0;
	private ActivityController<edit> controller;
	private edit e;

	/** The device's media store: Android hands it a camera intent's file output and passes on the Uri it answers. */
	public static class MediaStoreProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Every method call is answered by treating arg as a file path and returning its file Uri
		 * under EXTRA_STREAM. The other operations do nothing and return null or 0.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return b;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Robolectric keeps the app's static fields from test to test: each test starts a new process. */
	@Before
	public void newProcess() {
		main.isFirst = true;
		edit.isFirst = true;
	}

	private static void idle() {
		// 100 ms of looper time is enough for main's 5 ms layout polling and other short posts to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private main startMain() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	/** Opens the editor as the start screen does. */
	private void openEdit() {
		main m = startMain();
		m.findViewById(R.id.imageacara).performClick();
		// The intent that main recorded is used to launch edit, so edit starts as it would from
		// the start screen.
		controller = Robolectric.buildActivity(edit.class, shadowOf(m).getNextStartedActivity()).setup();
		idle();
		e = controller.get();
	}

	private void resume() {
		// A pause followed by a resume makes the editor check again for the files the test has
		// just written.
		controller.pause().resume();
		idle();
	}

	private File external(String name) {
		return new File(e.getExternalFilesDir(null), name);
	}

	/** What the camera, crop or gallery app would write. */
	private void writePicture(String name) throws Exception {
		// The picture is 600x400, which is the same 6:4 ratio that type "a" asks the crop to use.
		Bitmap b = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		b.eraseColor(PICTURE);
		try (FileOutputStream out = new FileOutputStream(external(name))) {
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	/** Opens the editor and lets a picture arrive: view 1. */
	private void openWithPicture() throws Exception {
		openEdit();
		writePicture("temp.jpg");
		resume();
	}

	private View view(int id) {
		return e.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private String title() {
		return ((TextView) view(R.id.labeltitle)).getText().toString();
	}

	private Intent started() {
		return shadowOf(e).getNextStartedActivity();
	}

	private Intent chosen() {
		// This fails the test if the action was not wrapped in a chooser. It returns the intent
		// inside the chooser.
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private String setting() throws Exception {
		Properties p = new Properties();
		// set.txt sits in internal storage as a properties file. Its Type key holds the frame
		// type, "a" or "b".
		try (FileInputStream in = new FileInputStream(new File(e.getFilesDir(), "set.txt"))) {
			p.load(in);
		}
		return p.getProperty("Type");
	}

	private ViewGroup thumbnails() {
		return (ViewGroup) ((ViewGroup) view(R.id.scrollframe)).getChildAt(0);
	}

	private View surface() {
		return ((ViewGroup) view(R.id.panelcam)).getChildAt(0);
	}

	/**
	 * Each channel may be off by at most 39. For example, against 0xFF2040C0 a red value of 0x40
	 * passes and 0x50 fails.
	 */
	private static boolean near(int color, int expected) {
		return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
				&& Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
	}

	/**
	 * Counts the pixels in the half-open rectangle x0..x1-1 by y0..y1-1.
	 */
	private static int countNear(Bitmap b, int x0, int y0, int x1, int y1, int color) {
		int n = 0;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (near(b.getPixel(x, y), color))
					n++;
		return n;
	}

	@Test
	public void startShowsTheSplashThenTheSelectPanelAndOpensTheEditor() {
		// With the choreographer paused the splash fade cannot start, so nine idles let the layout
		// settle while the splash is still fully shown.
		ShadowChoreographer.setPaused(true);
		main m = Robolectric.buildActivity(main.class).setup().get();
		for (int i = 0; i < 9; i++)
			idle();
		Bitmap b = StartApp.window(m);
		int w = b.getWidth(), h = b.getHeight(), side = m.findViewById(R.id.imageviewsplash).getWidth();
		View logo = m.findViewById(R.id.imageviewlogo);
		assertEquals(0xFF1A237E, b.getPixel(2, 2));
		assertEquals(0xFF1A237E, b.getPixel(w - 3, h - 3));
		// (h - side) / 2 - 3 lies 3 px above the centred square of side side, so this pixel should
		// still show the background.
		assertEquals(0xFF1A237E, b.getPixel(w / 2, (h - side) / 2 - 3));
		assertEquals(0xFFFFC107, b.getPixel((w - side) / 2 + 2, (h - side) / 2 + 2));
		assertEquals(0xFFFFC107, b.getPixel((w + side) / 2 - 3, (h + side) / 2 - 3));
		assertEquals(0xFFFFFFFF, b.getPixel(w / 2, logo.getTop() + logo.getHeight() / 2));
		ShadowChoreographer.setPaused(false);
		// 2 s of looper time covers the 1500 ms fade.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(near(StartApp.window(m).getPixel(2, 2), 0xFF1A237E));
		assertFalse(m.findViewById(R.id.panelsplash).isShown());
		assertTrue(m.findViewById(R.id.imageacara).isShown());
		m.findViewById(R.id.imageacara).performClick();
		assertEquals(edit.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editOpensInViewZeroWithItsLayoutPlaced() throws Exception {
		openEdit();
		View cam = view(R.id.panelcam), root = (View) cam.getParent();
		assertEquals(cam.getWidth(), cam.getHeight());
		// panelframe begins exactly at the root's bottom edge, which places it just off screen.
		assertEquals(root.getHeight(), view(R.id.panelframe).getTop());
		assertTrue(root.getBackground() instanceof BitmapDrawable);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "FunNewsPhoto").isDirectory());
		assertEquals(300, surface().getLayoutParams().width);
		assertEquals("a", setting());
		assertEquals("Insert Picture", title());
		assertEquals(View.INVISIBLE, view(R.id.buttonsave).getVisibility());
	}

	@Test
	public void cameraShotIsCroppedByTheFrameType() throws Exception {
		// The provider is registered only for this test, under the media store's authority.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		openEdit();
		writePicture("temp.jpg");
		click(R.id.buttoncamera);
		// Opening the camera deletes any leftover temp.jpg. The shot is sent to temp1.jpg, and the
		// crop later writes its result back to temp.jpg.
		assertFalse(external("temp.jpg").exists());
		Intent shot = started();
		assertEquals("android.media.action.IMAGE_CAPTURE", shot.getAction());
		assertEquals(Uri.parse("file://" + external("temp1.jpg")), shot.getParcelableExtra("output"));
		writePicture("temp1.jpg");
		resume();
		Intent crop = chosen();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.parse("file://" + external("temp1.jpg")), crop.getData());
		assertEquals(Uri.parse("file://" + external("temp.jpg")), crop.getParcelableExtra("output"));
		// Frame type "a" asks for a 6:4 crop. After labeltype switches to type "b", the next
		// resume asks for 1:1.
		assertEquals(6, crop.getIntExtra("aspectX", 0));
		assertEquals(4, crop.getIntExtra("aspectY", 0));
		click(R.id.labeltype);
		resume();
		crop = chosen();
		assertEquals(1, crop.getIntExtra("aspectX", 0));
		assertEquals(1, crop.getIntExtra("aspectY", 0));
	}

	@Test
	public void galleryPicksIntoTempJpg() {
		openEdit();
		click(R.id.buttongaleri);
		Intent pick = chosen();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		assertEquals(6, pick.getIntExtra("aspectX", 0));
		assertEquals(Uri.parse("file://" + external("temp.jpg")), pick.getParcelableExtra("output"));
	}

	@Test
	public void arrivingPictureIsFramedAndFillsTheThumbnailStrip() throws Exception {
		ShadowLog.clear();
		openWithPicture();
		assertEquals("Change News", title());
		assertFalse(external("temp1.jpg").exists());
		Bitmap drawn = edit.mostCurrent._acsf.getBitmap().getObject();
		assertEquals(300, drawn.getWidth());
		assertTrue(near(drawn.getPixel(150, 50), PICTURE));
		// (150, 190) lies in the frame band, whose colour is HSV hue 0, saturation 0.8, value
		// 0.55. (150, 50) shows the picture.
		assertTrue(near(drawn.getPixel(150, 190), Color.HSVToColor(new float[] {0, 0.8f, 0.55f})));
		ViewGroup strip = thumbnails();
		assertEquals(10, strip.getChildCount());
		int size = view(R.id.scrollframe).getLayoutParams().height - 20;
		for (int i = 0; i < 10; i++) {
			View t = strip.getChildAt(i);
			// The tiles are square with a side of strip height minus 20, placed 10 px apart. With
			// size 80, for example, the lefts are 0, 90, 180 and so on.
			assertEquals(i * (size + 10), t.getLeft());
			assertEquals(size, t.getWidth());
			Bitmap b = ((BitmapDrawable) ((ImageView) t).getDrawable()).getBitmap();
			// Every tile except the first has a marker near 0xFFD50000 in its top-right corner.
			assertEquals(i > 0, near(b.getPixel(size - 5, 5), 0xFFD50000));
		}
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("ads: show")));
	}

	@Test
	public void frameTypeToggleIsSavedAndReadBack() throws Exception {
		openEdit();
		click(R.id.labeltype);
		assertEquals("b", setting());
		click(R.id.labeltype);
		assertEquals("a", setting());
		openEdit();
		assertEquals("a", edit._frametype);
	}

	@Test
	public void pickingAFrameLoadsItsSettings() throws Exception {
		openWithPicture();
		thumbnails().getChildAt(2).performClick();
		idle();
		// The child at index 2 gives _idx 3, so frame numbers start at 1.
		assertEquals(3, edit._idx);
		assertEquals("RIGHT", edit.mostCurrent._text1.align);
		// The right-aligned text is anchored at 95% of the 300 px surface, which is 285.
		assertEquals((int) (300 * 0.95), edit.mostCurrent._text1.x);
		assertEquals(18, edit.mostCurrent._text1.size);
		assertEquals(300, surface().getLayoutParams().width);
	}

	@Test
	public void typedTextIsDrawnOnTheSurface() throws Exception {
		openWithPicture();
		click(R.id.buttonsave);
		((EditText) view(R.id.edittext1)).setText("HELLO");
		((EditText) view(R.id.edittext2)).setText("world");
		assertEquals("world", edit.mostCurrent._text2.text);
		Bitmap drawn = edit.mostCurrent._acsf.getBitmap().getObject();
		// The white text lands in the lower-left band, x 15 to 89 and y 146 to 162. More than 30
		// white pixels there counts as drawn.
		assertTrue(countNear(drawn, 15, 146, 90, 163, Color.WHITE) > 30);
	}

	/** Answers the colour picker from inside its modal wait. */
	private void answerColourPicker(int button) {
		// The click below blocks inside the modal dialog, which keeps dispatching main-thread
		// messages, so posting first lets this runnable answer the dialog while it is open.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			// The custom frame holds the view passed to setView, and its first child is the slider
			// column. Slider 1 is the green channel.
			ViewGroup sliders = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
			((SeekBar) sliders.getChildAt(1)).setProgress(0);
			d.getButton(button).performClick();
		});
	}

	@Test
	public void colourPickerSetsTheColourOnOkOnly() throws Exception {
		openWithPicture();
		answerColourPicker(AlertDialog.BUTTON_NEUTRAL);
		click(R.id.buttoncolor1);
		assertEquals(Color.WHITE, edit.mostCurrent._text1.textcolor);
		answerColourPicker(AlertDialog.BUTTON_POSITIVE);
		click(R.id.buttoncolor2);
		// Starting from white with green set to 0 gives 0xFFFF00FF. The neutral (cancel) button in
		// the first half left the colour at white.
		assertEquals(0xFFFF00FF, edit.mostCurrent._text2.textcolor);
	}

	@Test
	public void saveWritesTheFramedPictureWithWatermark() throws Exception {
		openWithPicture();
		click(R.id.buttonsave);
		((EditText) view(R.id.edittext1)).setText("HELLO");
		click(R.id.buttonsave);
		assertEquals("Picture Saved.", title());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "FunNewsPhoto").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Evnonor-\\d+\\.jpg"));
		assertEquals("/FunNewsPhoto/" + saved[0].getName(), edit._savepath);
		Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(300, b.getWidth());
		assertTrue(near(b.getPixel(150, 50), PICTURE));
		assertTrue(near(b.getPixel(150, 190), Color.HSVToColor(new float[] {0, 0.8f, 0.55f})));
		assertTrue(countNear(b, 15, 146, 90, 163, Color.WHITE) > 30);
		// (275, 145) is near the right edge of the saved image, where a watermark close to
		// 0xFFFFEB3B is expected.
		assertTrue(near(b.getPixel(275, 145), 0xFFFFEB3B));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(Uri.parse("file://" + saved[0]), scan.getData());
	}

	@Test
	public void failedSaveStaysInViewTwo() throws Exception {
		openWithPicture();
		click(R.id.buttonsave);
		File folder = new File(Environment.getExternalStorageDirectory(), "FunNewsPhoto");
		// Replacing the folder with a plain file of the same name makes the write fail.
		assertTrue(folder.delete() && folder.createNewFile());
		click(R.id.buttonsave);
		assertEquals("Saving Failed.", title());
		assertEquals(2, edit._viewid);
	}

	@Test
	public void savedPictureOpensSetsAsAndShares() throws Exception {
		openWithPicture();
		click(R.id.buttonsave);
		// The first save moves from view 1 to view 2, and the second one writes the file.
		click(R.id.buttonsave);
		Uri file = Uri.parse("file://" + Environment.getExternalStorageDirectory() + edit._savepath);
		click(R.id.buttonopen);
		Intent open = chosen();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(file, open.getData());
		click(R.id.buttonsetas);
		Intent setAs = chosen();
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals(file, setAs.getData());
		click(R.id.buttonshare);
		Intent share = chosen();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("#MasukTV"));
	}

	@Test
	public void saveButtonAndBackStepThroughTheViews() throws Exception {
		openEdit();
		click(R.id.buttonsave);
		assertEquals("Silahkan pilih gambar terlebih dahulu", ShadowToast.getTextOfLatestToast());
		assertEquals(0, edit._viewid);
		writePicture("temp.jpg");
		resume();
		assertEquals(1, edit._viewid);
		click(R.id.buttonsave);
		assertEquals("Change Text", title());
		click(R.id.buttonsave);
		assertEquals(3, edit._viewid);
		assertEquals("Picture Saved.", title());
		// Pressing save in view 3 starts over at view 0.
		click(R.id.buttonsave);
		assertEquals(0, edit._viewid);
		click(R.id.buttonsave);
		click(R.id.buttonback);
		assertEquals(0, edit._viewid);
		// In view 0 neither save nor back leaves the view, and temp.jpg is gone by this point.
		assertFalse(external("temp.jpg").exists());
		writePicture("temp.jpg");
		resume();
		click(R.id.buttonsave);
		// The first Back in view 2 returns to view 1 and keeps temp.jpg. The second one deletes
		// it, and the third finishes the activity.
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals(1, edit._viewid);
		assertTrue(external("temp.jpg").exists());
		ShadowLog.clear();
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(external("temp.jpg").exists());
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(e.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("ads: show")));
	}

	@Test
	public void keyboardMovesThePictureAboveItInViewTwo() throws Exception {
		openWithPicture();
		View root = (View) view(R.id.panelcam).getParent(), cam = view(R.id.panelcam);
		int camTop = cam.getTop();
		// Shrinking the root stands in for the soft keyboard. In view 1, panelcam stays where it
		// is.
		root.layout(0, 0, root.getWidth(), 200);
		assertEquals(camTop, edit.mostCurrent._panelcam.getTop());
		root.layout(0, 0, root.getWidth(), 470);
		click(R.id.buttonsave);
		root.layout(0, 0, root.getWidth(), 200);
		// In view 2 the picture is moved up so that its bottom meets the root's bottom. At height
		// 400 its bottom meets paneltext's top instead.
		assertEquals(200 - cam.getLayoutParams().height, edit.mostCurrent._panelcam.getTop());
		root.layout(0, 0, root.getWidth(), 400);
		assertEquals(edit.mostCurrent._paneltext.getTop() - cam.getLayoutParams().height, edit.mostCurrent._panelcam.getTop());
	}

	@Test
	public void surfaceIsDraggedInsideThePanel() throws Exception {
		openWithPicture();
		View s = surface();
		int left = s.getLeft(), top = s.getTop();
		long t = SystemClock.uptimeMillis();
		s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 25, 0));
		idle();
		// A drag of (30, 15) moves the surface by the same amount.
		assertEquals(left + 30, s.getLeft());
		assertEquals(top + 15, s.getTop());
	}

	@Test
	public void coreSharesTextAndOpensTheStore() throws Exception {
		openEdit();
		core._sharestring(edit.mostCurrent.activityBA, "hello");
		Intent send = chosen();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
		core._openplaystore(edit.mostCurrent.activityBA, "market://details?id=x");
		// The store link is started directly rather than through a chooser, unlike the shared
		// text.
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=x"), store.getData());
	}
}
