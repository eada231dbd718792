/*
 * Lets the user cut a rectangle out of a photo and returns the cut as a JPEG. onCreate decodes the
 * photo at about screen size and resets the shared BitmapUtils.clipRect to the whole photo.
 * CropView draws that rectangle and rewrites it on each drag. onSave cuts it from the same decoded
 * bitmap, so the rectangle is in decoded pixels, not the file's.
 */
package com.prironex.photosquareblurbackground.crop;

import java.io.File;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.prironex.photosquareblurbackground.R;
import com.prironex.photosquareblurbackground.utility.BitmapUtils;
import com.prironex.photosquareblurbackground.utility.ImageSaver;

/**
 * Crops the photo at "image-path" to a rectangle dragged out over it, kept in
 * BitmapUtils.clipRect. Save returns the cut-out file as the result's data URI.
 */
public class CropImage extends Activity {

	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		bitmap = BitmapUtils.decodeSampledFile(getIntent().getStringExtra("image-path"),
				metrics.widthPixels, metrics.heightPixels);
		if (bitmap == null) {
			finish();
			return;
		}
		// Starting from the whole photo means Save without a drag returns the full photo, and no
		// rectangle from an earlier crop is reused.
		BitmapUtils.clipRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		setContentView(R.layout.screen_crop_image);
		((CropView) findViewById(R.id.cropview)).bitmap = bitmap;
	}

	public void onSave(View v) {
		Rect rect = BitmapUtils.clipRect;
		Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(),
				rect.height());
		File file = new File(getCacheDir(), "crop.jpg");
		// When the write fails no result is set, so the caller sees RESULT_CANCELED.
		if (ImageSaver.writeJpeg(cropped, file, 95)) {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		}
		finish();
	}

	public void onCancel(View v) {
		finish();
	}

	/**
	 * Draws the photo scaled to fit, with the crop rectangle; a drag sets a new rectangle.
	 */
	public static class CropView extends View {
		Bitmap bitmap;
		private final Paint paint = new Paint();
		private int startX, startY;

		public CropView(Context context, AttributeSet attrs) {
			super(context, attrs);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(Color.YELLOW);
		}

		/**
		 * The fit-inside factor shared by drawing and touch handling; a 160 x 80 photo in a view
		 * 320 wide and at least 160 tall gives 2.
		 */
		private float scale() {
			return Math.min((float) getWidth() / bitmap.getWidth(),
					(float) getHeight() / bitmap.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.scale(scale(), scale());
			canvas.drawBitmap(bitmap, 0, 0, null);
			canvas.drawRect(BitmapUtils.clipRect, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Touches are mapped back to photo pixels and clamped to 0..width, so the rectangle
			// never leaves the bitmap; at scale 2 a touch at (100, 72) gives (50, 36).
			int x = Math.min(Math.max((int) (event.getX() / scale()), 0), bitmap.getWidth());
			int y = Math.min(Math.max((int) (event.getY() / scale()), 0), bitmap.getHeight());
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startX = x;
				startY = y;
			} else {
				// Move and up both span from the down point, whichever way the drag goes.
				Rect rect = new Rect(Math.min(startX, x), Math.min(startY, y),
						Math.max(startX, x), Math.max(startY, y));
				// A zero-width or zero-height drag keeps the previous rectangle, so onSave never
				// asks for an empty cut.
				if (!rect.isEmpty()) {
					BitmapUtils.clipRect = rect;
					invalidate();
				}
			}
			// Consuming the down is what keeps the move and up events coming to this view.
			return true;
		}
	}
}
