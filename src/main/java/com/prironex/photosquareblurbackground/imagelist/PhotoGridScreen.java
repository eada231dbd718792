/*
 * Shows the JPEGs in ImageSaver's folder as a thumbnail grid, newest last-modified first.
 */
package com.prironex.photosquareblurbackground.imagelist;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import android.app.Activity;
import android.os.Bundle;

import com.prironex.photosquareblurbackground.utility.ImageSaver;
import com.prironex.photosquareblurbackground.utility.ThumbnailAdapter;

/**
 * The squares saved by the editors, newest first.
 */
public class PhotoGridScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listFiles gives null when the folder doesn't exist yet, which becomes an empty grid.
		File[] files = ImageSaver.getFolder().listFiles();
		ArrayList<File> photos = new ArrayList<File>(
				Arrays.asList(files == null ? new File[0] : files));
		Collections.sort(photos, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Comparing b to a reverses the order, so larger timestamps come first.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		ArrayList<String> paths = new ArrayList<String>();
		for (File photo : photos) {
			// Filtering after sorting keeps the newest-first order.
			if (photo.getName().endsWith(".jpg")) {
				paths.add(photo.getPath());
			}
		}
		ThumbnailAdapter.showGrid(this, paths);
	}
}
