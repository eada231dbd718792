package com.prironex.photosquareblurbackground;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener

{
	final BlurSquareActivity activity;

	ColorPickedListener(BlurSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

	/**
	 * Picking a color sets and enables the border on the photo at index 0. Cancelling, or picking
	 * before the photo is shown, changes nothing.
	 */
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		if (activity.customView.getObjectListSize() < 1)
			return;
		activity.customView.getObjectList().get(0).setBorderColor(color);
		activity.customView.getObjectList().get(0).setBorderEnabled(true);
		// The object change alone does not repaint the view.
		activity.customView.invalidate();
		
	}

}
