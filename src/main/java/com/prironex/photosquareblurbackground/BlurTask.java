/*
 * Blurs a bitmap off the UI thread behind a non-cancelable progress dialog, then shows the result
 * as the CustomView background. The radius is read from activity.blurRadius when the background
 * work runs, not when the task is created.
 */
package com.prironex.photosquareblurbackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;

class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
	ProgressDialog progressDialog;
	final BlurSquareActivity activity;

	BlurTask(BlurSquareActivity activity) {
		this.activity = activity;
	}

	protected Bitmap blurInBackground(Bitmap... params) {
		Bitmap bitmap = null;
		try {
			// Any exception is printed and leaves bitmap null, which showBlurResult still passes
			// to setBGBitmap.
			bitmap = BitmapUtils.fastBlur(params[0], activity.blurRadius);
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	protected void showBlurResult(Bitmap result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		activity.customView.setBGBitmap(result);
		if (result != null) {
			// Adds the photo only on the first good blur: the size goes from 0 to 1, and later
			// reblurs see 1 and only replace the background.
			if (activity.customView.getObjectListSize() < 1)
				activity.customView.addBitmapObject(activity.sourceBitmap);
			activity.customView.invalidate();
		}
	}

	@Override
	protected Bitmap doInBackground(Bitmap... params) {
		return blurInBackground(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showBlurResult(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Generating Blur Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
