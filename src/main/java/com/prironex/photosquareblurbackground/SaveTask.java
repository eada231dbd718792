/*
 * Writes the CustomView's save bitmap through ImageSaver on a background thread while the
 * activity's non-cancelable progress dialog shows. onPreExecute shows the dialog and onPostExecute
 * dismisses it. When getsavebitmap returns null nothing is written, but the dialog is still
 * closed.
 */
package com.prironex.photosquareblurbackground;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.prironex.photosquareblurbackground.utility.ImageSaver;

class SaveTask extends AsyncTask<Void, Void, Void> {
	final BlurSquareActivity activity;
	final ProgressDialog progressDialog;

	SaveTask(BlurSquareActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	protected Void saveInBackground(Void... params) {
		
		if (activity.customView.getsavebitmap() != null) {
			// Width and height are read from the same bitmap being saved; the last argument is the
			// current time in milliseconds as decimal text.
			ImageSaver.saveBitmap(
					activity.customView.getsavebitmap(),
					activity.customView.getsavebitmap().getWidth(),
					activity.customView.getsavebitmap().getHeight(),
					System.currentTimeMillis() + "");
		}
		
		return null;

	}

	protected void dismissDialog(Void result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);

	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		dismissDialog(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
		super.onPreExecute();
	}

}
