/*
 * Ties the blur SeekBar to BlurSquareActivity: each progress step stores the radius, and lifting
 * the finger reblurs the loaded photo once with the latest value.
 */
package com.prironex.photosquareblurbackground;

import android.widget.SeekBar;

class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final BlurSquareActivity activity;

	BlurSeekListener(BlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only records the value, so no blur runs while the thumb is being dragged.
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
