/*
 * Answers the color picker for the full-photo editor by changing the border of every photo on its
 * square.
 */
package com.prironex.photosquareblurbackground;

import yuku.ambilwarna.AmbilWarnaDialog;

class FullColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final FullBlurSquareActivity activity;

	FullColorPickedListener(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

	}

	/**
	 * Picking a color sets the border color and turns the border on. Cancelling changes nothing.
	 */
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The color is set before the border is switched on, because only setborder redraws the
		// view.
		activity.customView.setBorderColor(color);
		activity.customView.setborder(true);
	}
}
