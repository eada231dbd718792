/*
 * Static helpers for loading and blurring photos, plus clipRect, the one piece of shared state:
 * CropImage resets it, its view rewrites it on each drag and onSave reads it.
 */
package com.prironex.photosquareblurbackground.utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

public class BitmapUtils {

	/**
	 * The rectangle chosen on the crop screen, in the photo's own pixels.
	 */
	public static Rect clipRect;

	/**
	 * A file: URI or a bare path gives its path; a content: URI gives the DATA column of its row.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		// Any scheme other than content, including none, is read as a plain path.
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// No row gives null; the finally closes the cursor on both returns.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Decodes with the largest power-of-two sample size that still leaves the photo at least
	 * reqWidth x reqHeight.
	 */
	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// For a 400 x 200 file and a request of 100 x 50: 200 x 100 and then 100 x 50 still fit,
		// 50 x 25 doesn't, so the sample size stays at 4.
		while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
				&& options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Returns a blurred copy (three box blur passes each way), or null for a radius below 1.
	 */
	public static Bitmap fastBlur(Bitmap source, int radius) {
		if (radius < 1) {
			return null;
		}
		int width = source.getWidth(), height = source.getHeight();
		int[] pixels = new int[width * height];
		int[] transposed = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		// Each blurRows call blurs rows and writes them transposed. The second call therefore
		// blurs the columns and puts the image back upright, so after every pair pixels again
		// holds the whole image.
		for (int pass = 0; pass < 3; pass++) {
			blurRows(pixels, transposed, width, height, radius);
			blurRows(transposed, pixels, height, width, radius);
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Box-blurs each row of in (width x height) with running sums and writes it transposed to out.
	 */
	private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
		int size = 2 * radius + 1;
		for (int y = 0; y < height; y++) {
			int row = y * width;
			int[] sums = new int[4];
			// The window starts centred on x = 0 with indexes clamped, so the edge pixel counts
			// more than once; radius 2 adds in[0] three times, then in[1] and in[2].
			for (int i = -radius; i <= radius; i++) {
				add(sums, in[row + Math.min(Math.max(i, 0), width - 1)], 1);
			}
			for (int x = 0; x < width; x++) {
				// Division binds before shift and shift before or, so each channel's average goes
				// back into its own byte.
				out[x * height + y] = sums[0] / size << 24 | sums[1] / size << 16
						| sums[2] / size << 8 | sums[3] / size;
				// Sliding right adds the pixel entering at x + radius + 1 and drops the one
				// leaving at x - radius, both clamped to the row.
				add(sums, in[row + Math.min(x + radius + 1, width - 1)], 1);
				add(sums, in[row + Math.max(x - radius, 0)], -1);
			}
		}
	}

	private static void add(int[] sums, int color, int sign) {
		for (int channel = 0; channel < 4; channel++) {
			// Channels run alpha, red, green, blue, from the top byte down.
			sums[channel] += sign * (color >>> (24 - 8 * channel) & 0xff);
		}
	}

	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
