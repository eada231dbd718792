/*
 * Finishes the FullBlurSquareActivity it holds when the Yes button of its exit dialog is pressed.
 */
package com.prironex.photosquareblurbackground;

import android.content.DialogInterface;

class FullExitDialogListener implements DialogInterface.OnClickListener {
	final FullBlurSquareActivity activity;

	FullExitDialogListener(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
