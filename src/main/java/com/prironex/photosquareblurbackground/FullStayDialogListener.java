/*
 * Handles the exit dialog's No button by cancelling the dialog, leaving FullBlurSquareActivity
 * open.
 */
package com.prironex.photosquareblurbackground;

import android.content.DialogInterface;

class FullStayDialogListener implements DialogInterface.OnClickListener {
	final FullBlurSquareActivity activity;

	FullStayDialogListener(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
