/*
 * Handles the exit dialog's No button by cancelling the dialog, leaving BlurSquareActivity open.
 */
package com.prironex.photosquareblurbackground;

import android.content.DialogInterface;

class StayDialogListener implements DialogInterface.OnClickListener {
	final BlurSquareActivity activity;

	StayDialogListener(BlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
