/*
 * Lists every image the media store knows, newest added first, and returns the one tapped. The
 * same paths list backs both the grid and the click handler, so a tapped position indexes it
 * directly.
 */
package com.prironex.photosquareblurbackground.gallery;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.prironex.photosquareblurbackground.utility.ThumbnailAdapter;

/**
 * The device's photos, newest first. Tapping one returns its path as the only entry of
 * "pathlist"; back returns RESULT_CANCELED.
 */
public class PickerScreen extends Activity implements AdapterView.OnItemClickListener {

	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// With no cursor the grid is just empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is DATA, the only column queried.
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		ThumbnailAdapter.showGrid(this, paths).setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(RESULT_OK, new Intent().putExtra("pathlist", new String[] { paths.get(position) }));
		finish();
	}
}
