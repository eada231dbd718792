/*
 * Drives the home screen as a user would and follows every screen it starts. Robolectric doesn't
 * launch started activities, so next builds the one requested from its peeked intent, and results
 * travel back by hand through receiveResult. pick serves one photo through a content provider
 * registered as "media", taps it in PickerScreen, and returns the picker's result to MainActivity.
 */
package com.prironex.photosquareblurbackground;

import static com.prironex.photosquareblurbackground.TestPhotos.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.prironex.photosquareblurbackground.crop.CropImage;
import com.prironex.photosquareblurbackground.gallery.PickerScreen;
import com.prironex.photosquareblurbackground.imagelist.PhotoGridScreen;
import com.prironex.photosquareblurbackground.utility.ImageSaver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the app as the launcher does. */
	private MainActivity start() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher's entry must be MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Peeking leaves the intent queued, so a later getNextStartedActivity can consume it when
		// the result is handed back.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static ListAdapter grid(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// showGrid makes the grid the only child of the content frame.
		return ((GridView) content.getChildAt(0)).getAdapter();
	}

	/** Presses the home button, taps the first photo in the picker and hands back its result. */
	private void pick(MainActivity main, String button, File photo) {
		TestPhotos.paths.clear();
		TestPhotos.paths.add(photo.getPath());
		Robolectric.setupContentProvider(TestPhotos.class, "media");
		click(main, button);
		PickerScreen picker = next(main, PickerScreen.class);
		assertEquals(1, grid(picker).getCount());
		((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0))
				.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		// MainActivity takes the queued picker intent as the request and receives the picker's
		// code and data as if the picker had returned.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time 0 and meta state 0 are enough for CropView, which reads only the action and
		// the position.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void launcherOpensHomeScreenAndBackFinishesIt() {
		MainActivity main = start();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void adLoadersRequestThroughTheStandIn() {
		InterstitialLoader.load(context);
		// Loading is only requested here; neither loader reports a loaded ad.
		assertFalse(InterstitialLoader.interstitialAd.isLoaded());
		AdManager adManager = new AdManager(context);
		adManager.loadAd();
		assertFalse(adManager.isLoaded());
	}

	@Test
	public void storeButtonsOpenMarketPagesOrToastWithoutAnApp() {
		String[][] links = {
				{ "Background Eraser", "details?id=com.example.photobackgrounderaser" },
				{ "Waterfall Background", "details?id=com.example.waterfallphotobackground" },
				{ "Pencil Sketch", "details?id=com.example.pencilsketchartultimate" },
				{ "Color Splash", "details?id=com.example.colorsplashphotoeffect" },
				{ "Background Changer", "details?id=com.example.photobackgroundchangerpro" },
				{ "Cut Paste Editor", "details?id=com.example.photocutpasteeditor" },
				{ "More Apps", "search?q=pub:ExamplePublisher" } };
		MainActivity main = start();
		// Each store button starts an ACTION_VIEW intent for its market URI.
		for (String[] link : links) {
			click(main, link[0]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://" + link[1], intent.getDataString());
		}
		// With activity checking on, intents that no installed app resolves fail to start, so each
		// button falls back to its toast.
		shadowOf(main.getApplication()).checkActivities(true);
		for (String[] link : links) {
			// Resetting first makes each check see only the toast from its own button.
			ShadowToast.reset();
			click(main, link[0]);
			assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void addPhotoPicksCropsAndOpensTheEditorOnTheCut() throws Exception {
		// The space in the name checks that the path reaches the crop screen unchanged.
		File photo = TestPhotos.write(new File(context.getCacheDir(), "a b.png"), 160, 80);
		MainActivity main = start();
		pick(main, "Add Photo", photo);
		CropImage crop = next(main, CropImage.class);
		assertEquals(photo.getPath(), shadowOf(main).peekNextStartedActivity().getStringExtra("image-path"));
		// The photo is drawn at twice its size: this drags out (10, 6)-(50, 36) in its pixels.
		View cropView = crop.findViewById(R.id.cropview);
		touch(cropView, MotionEvent.ACTION_DOWN, 100, 72);
		// The move sets an interim rectangle; the up replaces it, since both are measured from the
		// down point, and (20, 12) maps to (10, 6).
		touch(cropView, MotionEvent.ACTION_MOVE, 60, 40);
		touch(cropView, MotionEvent.ACTION_UP, 20, 12);
		click(crop, "Save");
		// The crop's result goes back to MainActivity, which then starts the square editor on the
		// cut file.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
				shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(BlurSquareActivity.class.getName(), editor.getComponent().getClassName());
		Bitmap cut = BitmapFactory.decodeFile(editor.getData().getPath());
		// 50 - 10 = 40 and 36 - 6 = 30.
		assertEquals(40, cut.getWidth());
		assertEquals(30, cut.getHeight());
	}

	@Test
	public void blurPicksAndOpensTheFullEditorOnThePhoto() throws Exception {
		// Blur skips the crop step, so the full editor gets the picked file itself.
		File photo = TestPhotos.write(new File(context.getCacheDir(), "b.png"), 16, 8);
		MainActivity main = start();
		pick(main, "Blur", photo);
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(FullBlurSquareActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(photo.getPath(), editor.getData().getPath());
	}

	@Test
	public void cancellingThePickerOrTheCropOpensNothing() throws Exception {
		MainActivity main = start();
		click(main, "Add Photo");
		PickerScreen picker = next(main, PickerScreen.class);
		// No media provider answers here: the grid is empty.
		assertEquals(0, grid(picker).getCount());
		// Back without a tap leaves RESULT_CANCELED, so MainActivity starts nothing.
		picker.onBackPressed();
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertNull(shadowOf(main).getNextStartedActivity());

		pick(main, "Add Photo", TestPhotos.write(new File(context.getCacheDir(), "c.png"), 16, 8));
		CropImage crop = next(main, CropImage.class);
		// Cancel finishes without a result, which MainActivity also ignores.
		click(crop, "Cancel");
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
				shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void photoGridShowsSavedSquaresNewestFirst() {
		MainActivity main = start();
		click(main, "My Photos");
		assertEquals(0, grid(next(main, PhotoGridScreen.class)).getCount());

		Bitmap square = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ImageSaver.saveBitmap(square, 8, 8, "newer");
		ImageSaver.saveBitmap(square, 8, 8, "older");
		// Backdating older.jpg to 1000 ms makes the order certain even when both saves share a
		// timestamp.
		new File(ImageSaver.getFolder(), "older.jpg").setLastModified(1000);
		// Drops the first My Photos intent so that next reads the second.
		shadowOf(main).getNextStartedActivity();
		click(main, "My Photos");
		ListAdapter photos = grid(next(main, PhotoGridScreen.class));
		assertEquals(2, photos.getCount());
		assertEquals(new File(ImageSaver.getFolder(), "newer.jpg").getPath(), photos.getItem(0));
	}
}
