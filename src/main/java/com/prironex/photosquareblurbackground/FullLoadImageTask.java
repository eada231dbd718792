/*
 * Decodes the chosen image file off the UI thread, sampled against the activity's screen width and
 * height, behind a non-cancelable progress dialog. On success it stores the bitmap as sourceBitmap
 * and starts the first blur; on a null result it finishes the activity.
 */
package com.prironex.photosquareblurbackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;

class FullLoadImageTask extends AsyncTask<String, Void, Bitmap> {
	ProgressDialog progressDialog;
	final FullBlurSquareActivity activity;

	FullLoadImageTask(FullBlurSquareActivity activity) {
		this.activity = activity;
	}

	protected Bitmap decodeImage(String... params) {
		Bitmap bitmap = null;
		try {
			// params[0] is the path resolved in onCreate; any exception is printed and leaves
			// bitmap null.
			bitmap = BitmapUtils.decodeSampledFile(params[0],
					activity.screenWidth, activity.screenHeight);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return bitmap;
	}

	protected void onImageLoaded(Bitmap result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (result != null) {
			// Stored before blurImage so FullBlurSeekListener can later reblur this same bitmap.
			activity.sourceBitmap = result;
			activity.blurImage(result);
		} else {
			activity.finish();
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onImageLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading Image...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
