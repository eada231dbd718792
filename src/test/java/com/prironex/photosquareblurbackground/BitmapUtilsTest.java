/*
 * Checks decodeSampledFile's halving rule on a 400 x 200 file, and that fastBlur gives null for a
 * radius of 0.
 */
package com.prironex.photosquareblurbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

	@Test
	public void decodeHalvesOnlyWhileBothSidesStayAtLeastTheRequestedSize() throws Exception {
		String path = TestPhotos.write(new File(RuntimeEnvironment.getApplication().getCacheDir(),
				"big.png"), 400, 200).getPath();
		// Sample 4, since 400 / 4 = 100 and 200 / 4 = 50 both still fit.
		assertEquals(100, BitmapUtils.decodeSampledFile(path, 100, 50).getWidth());
		// A width of 101 stops the halving at 2, leaving 200.
		assertEquals(200, BitmapUtils.decodeSampledFile(path, 101, 50).getWidth());
		// A height of 101 blocks even the first halving, since 200 / 2 = 100 is too small.
		assertEquals(400, BitmapUtils.decodeSampledFile(path, 100, 101).getWidth());
	}

	@Test
	public void blurBelowRadiusOneGivesNull() throws Exception {
		Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		assertNull(BitmapUtils.fastBlur(source, 0));
	}
}
