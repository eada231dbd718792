/*
 * Writes bitmaps as JPEG files. saveBitmap scales a square to the given size and writes it into
 * the app's Pictures folder at quality 90; the crop screen calls writeJpeg directly.
 */
package com.prironex.photosquareblurbackground.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.os.Environment;

public class ImageSaver {

	/**
	 * The app's own folder under the shared Pictures directory, where the squares are saved.
	 */
	public static File getFolder() {
		return new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "PhotoSquareBlur");
	}

	public static void saveBitmap(Bitmap bitmap, int width, int height, String name) {
		File folder = getFolder();
		// Creates the folder on first save; the result isn't checked.
		folder.mkdirs();
		writeJpeg(Bitmap.createScaledBitmap(bitmap, width, height, true),
				new File(folder, name + ".jpg"), 90);
	}

	/**
	 * Writes the bitmap to the file as a JPEG; false when the file can't be written.
	 */
	public static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				// Closing in finally releases the file even when compress throws.
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
