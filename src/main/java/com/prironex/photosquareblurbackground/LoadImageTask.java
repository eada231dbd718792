/*
 * Decodes the photo file off the UI thread, sampled against the activity's screen width and
 * height, while a non-cancelable dialog is shown. A decoded bitmap becomes sourceBitmap and starts
 * BlurTask through blurImage; a null result finishes BlurSquareActivity.
 */
package com.prironex.photosquareblurbackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;

class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
	ProgressDialog progressDialog;
	final BlurSquareActivity activity;

	LoadImageTask(BlurSquareActivity activity) {
		this.activity = activity;
	}

	protected Bitmap decodeImage(String... params) {
		Bitmap bitmap = null;
		try {
			// Any exception is printed and leaves bitmap null, which onImageLoaded turns into
			// finishing the activity.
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
			// Must be set before blurImage, because BlurTask adds activity.sourceBitmap as the
			// photo object after blurring.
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
