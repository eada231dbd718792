/*
 * Runs the same checks against both editors. Each test starts one with a file URI, lets its blur
 * task finish, then reads colors from the square rendered by getsavebitmap. The fixed sample
 * points follow from the layout: the 160 x 80 photo fits across the square and fills the band from
 * a quarter to three quarters of its height.
 */
package com.prironex.photosquareblurbackground;

import static com.prironex.photosquareblurbackground.TestPhotos.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.prironex.photosquareblurbackground.utility.CustomView;
import com.prironex.photosquareblurbackground.utility.ImageSaver;

/**
 * Both editors, started as MainActivity starts them, on a 160 x 80 photo: red on the left, blue
 * on the right.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {

	/**
	 * The name pattern labels each run with the editor class.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> editors() {
		return Arrays.asList(new Object[][] { { BlurSquareActivity.class },
				{ FullBlurSquareActivity.class } });
	}

	private final Class<? extends Activity> editor;
	private Activity activity;
	private CustomView view;

	public EditorTest(Class<? extends Activity> editor) {
		this.editor = editor;
	}

	@Before
	public void setUp() {
		// Runs each task's background work at once on the calling thread; the looper idles that
		// follow deliver the rest of the task.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private void start(File photo) {
		activity = Robolectric.buildActivity(editor, new Intent().setData(Uri.fromFile(photo)))
				.setup().get();
		// Idling lets the blur task finish before the view is read.
		idle();
		view = (CustomView) activity.findViewById(R.id.customview);
	}

	private void start() throws Exception {
		start(TestPhotos.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 160, 80));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The square's pixel at (x, y), in halves of its side. */
	private int pixel(float x, float y) {
		Bitmap square = view.getsavebitmap();
		// On a 320 side, (0.5, 1) reads pixel (80, 160).
		return square.getPixel((int) (x * square.getWidth() / 2), (int) (y * square.getHeight() / 2));
	}

	private static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void showsThePhotoOverABlurredCopyAndFinishesOnAnUndecodableFile() throws Exception {
		start();
		assertEquals(view.getWidth(), view.getHeight());
		// The photo fills the middle band; above it the background mixes red into the blue half.
		assertEquals(Color.RED, pixel(0.5f, 1));
		assertEquals(Color.BLUE, pixel(1.5f, 1));
		int background = pixel(1.25f, 0.1f);
		assertTrue(Color.red(background) > 0 && Color.blue(background) > 0);

		File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-a-photo.jpg");
		FileWriter writer = new FileWriter(text);
		writer.write("not a photo");
		writer.close();
		// Starting again with a text file checks that the editor gives up when the photo can't be
		// decoded.
		start(text);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void blurTogglesTheSeekBarWhoseReleaseReblursFromTheOriginal() throws Exception {
		start();
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekbarblur);
		assertEquals(30, seekBar.getProgress());
		seekBar.setProgress(1);
		// The reblur follows the release, so onStopTrackingTouch is called by hand after setting
		// the progress.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		idle();
		// At radius 1 the red no longer reaches the sampled background pixel, so the radius-30
		// result was replaced rather than blurred further.
		assertEquals(Color.BLUE, pixel(1.25f, 0.1f));

		click(activity, "Blur");
		assertEquals(View.GONE, seekBar.getVisibility());
		// A second press shows the seek bar again.
		click(activity, "Blur");
		assertTrue(seekBar.isShown());
	}

	@Test
	public void borderTakesThePickedColourAndNoBorderRemovesIt() throws Exception {
		start();
		click(activity, "Border");
		// Cancelling the picker leaves the photo's left edge red.
		press(AlertDialog.BUTTON_NEGATIVE);
		// 0.01 halves is 0.005 of the side, inside a border a fiftieth of the side wide.
		assertEquals(Color.RED, pixel(0.01f, 1));
		// The picker opens on white; OK takes that colour.
		click(activity, "Border");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.WHITE, pixel(0.01f, 1));
		// The border covers only the edge; the middle of the photo is unchanged.
		assertEquals(Color.RED, pixel(0.5f, 1));
		click(activity, "No Border");
		assertEquals(Color.RED, pixel(0.01f, 1));
	}

	@Test
	public void borderButtonsWithoutAPhotoLeaveTheSquareEmpty() {
		// No data in the intent means no photo is added, so the border actions find an empty
		// object list.
		activity = Robolectric.buildActivity(editor).setup().get();
		view = (CustomView) activity.findViewById(R.id.customview);
		click(activity, "Border");
		press(AlertDialog.BUTTON_POSITIVE);
		click(activity, "No Border");
		assertEquals(0, view.getObjectListSize());
	}

	@Test
	public void saveWritesTheSquareAsAJpeg() throws Exception {
		start();
		click(activity, "Save");
		// Idling lets posted work finish before the folder is listed.
		idle();
		File[] saved = ImageSaver.getFolder().listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		// The saved JPEG is as wide as the square on screen.
		assertEquals(view.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		start();
		activity.onBackPressed();
		assertEquals("Do you really want to Exit ?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Negative keeps the editor open; positive finishes it.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
