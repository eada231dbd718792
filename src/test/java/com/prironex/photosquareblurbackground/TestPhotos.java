package com.prironex.photosquareblurbackground;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Test photos (left half red, right half blue, as PNG), a button press by its text, and the
 * "media" provider that the host would give, serving the photos in paths.
 */
public class TestPhotos extends ContentProvider {

	/**
	 * Shared by tests and query. Each entry becomes one row, in insertion order, and nothing here
	 * clears it.
	 */
	static final ArrayList<String> paths = new ArrayList<String>();

	static File write(File file, int width, int height) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		// Example: width 5 gives 5 / 2 = 2, so columns 0–1 turn red and columns 2–4 stay blue. An
		// odd middle column stays blue.
		for (int x = 0; x < width / 2; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, Color.RED);
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the exact red and blue pixels are read back. The quality value 100
		// is ignored for PNG.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static void click(Activity activity, String text) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, text,
				View.FIND_VIEWS_WITH_TEXT);
		// Clicks only the first match. If no view shows the text, get(0) throws
		// IndexOutOfBoundsException.
		views.get(0).performClick();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args,
			String sortOrder) {
		// All arguments are ignored, so every query returns all paths in a single DATA column.
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		for (String path : paths) {
			cursor.addRow(new Object[] { path });
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
