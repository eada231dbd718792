/*
 * Blurs a photo off the main thread and puts the result behind it on the activity's square. The
 * three callbacks run in order. onPreExecute shows, on the main thread, a dialog the user can't
 * dismiss. doInBackground blurs with whatever radius the activity holds at that moment.
 * onPostExecute, back on the main thread, closes the dialog and hands the result to customView.
 */
package com.prironex.photosquareblurbackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;

/**
 * Blurs the source on a worker thread and installs the result as the full view's background.
 */
class FullBlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
	ProgressDialog progressDialog;
	final FullBlurSquareActivity activity;

	FullBlurTask(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Bitmap... params) {
		Bitmap bitmap = null;
		try {
			// The radius is read now, not when the task was created. Any exception yields null.
			bitmap = BitmapUtils.fastBlur(params[0], activity.blurRadius);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A null result is stored too, so after a failed blur the square draws no background.
		activity.customView.setBGBitmap(result);
		if (result != null) {
			// The photo is added once, on the first successful blur.
			if (activity.customView.getObjectListSize() < 1)
				activity.customView.addBitmapObject(activity.sourceBitmap);
			activity.customView.invalidate();
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Generating Blur Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
