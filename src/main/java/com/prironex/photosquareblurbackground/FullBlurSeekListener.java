/*
 * Ties the blur SeekBar to FullBlurSquareActivity: dragging only stores the radius, and releasing
 * the bar reblurs sourceBitmap once with the last value.
 */
package com.prironex.photosquareblurbackground;

import android.widget.SeekBar;

class FullBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final FullBlurSquareActivity activity;

	FullBlurSeekListener(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// No blur runs here, only on release.
		activity.blurRadius = progress;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.blurImage(activity.sourceBitmap);
	}
}
