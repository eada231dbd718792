/*
 * Turns a list of file paths into a grid of thumbnails. showGrid sets a three-column GridView as
 * the activity's whole content. getView fills each cell with the photo decoded at about cell size
 * and cropped to a square.
 */
package com.prironex.photosquareblurbackground.utility;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows photo paths as small square thumbnails, three to a row.
 */
public class ThumbnailAdapter extends ArrayAdapter<String> {

	private static final int COLUMNS = 3;

	public ThumbnailAdapter(Context context, List<String> paths) {
		super(context, 0, paths);
	}

	/**
	 * Makes a grid of these paths the activity's whole content.
	 */
	public static GridView showGrid(Activity activity, List<String> paths) {
		GridView gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setAdapter(new ThumbnailAdapter(activity, paths));
		activity.setContentView(gridView);
		return gridView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// Cells are a third of the screen width, so 1080 pixels gives 360.
		int size = getContext().getResources().getDisplayMetrics().widthPixels / COLUMNS;
		// Only new cells get the size and scale type; recycled cells keep theirs.
		if (imageView == null) {
			imageView = new ImageView(getContext());
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Each path is decoded again every time its cell is shown.
		imageView.setImageBitmap(BitmapUtils.decodeSampledFile(getItem(position), size, size));
		return imageView;
	}
}
