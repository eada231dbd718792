/*
 * Handles the exit dialog's Yes button by finishing the BlurSquareActivity it was built with.
 */
package com.prironex.photosquareblurbackground;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final BlurSquareActivity activity;

	ExitDialogListener(BlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
