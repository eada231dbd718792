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
		folder.mkdirs();
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name + ".jpg"));
			try {
				scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
