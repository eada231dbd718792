/*
 * Holds one photo and its border settings and draws them onto a square of a given side. centred
 * does the placement both for the photo, fitted inside, and for CustomView's background, which
 * covers the square.
 */
package com.prironex.photosquareblurbackground.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A photo on CustomView, fitted inside the centre of the square, with an optional colored border.
 */
public class BorderedObject {

	private final Bitmap bitmap;
	private final Paint borderPaint = new Paint();
	private boolean borderEnabled;

	public BorderedObject(Bitmap bitmap) {
		this.bitmap = bitmap;
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
	}

	public void setBorderEnabled(boolean borderEnabled) {
		this.borderEnabled = borderEnabled;
	}

	/**
	 * Where the bitmap stands centred on a square of this side, fitted inside it or covering it.
	 */
	static RectF centred(Bitmap bitmap, int side, boolean cover) {
		float widthScale = (float) side / bitmap.getWidth();
		float heightScale = (float) side / bitmap.getHeight();
		// A 160 x 80 bitmap on side 320 has scales 2 and 4. Fitting uses 2, giving 320 x 160
		// starting at y 80; covering uses 4, giving 640 x 320 starting at x -160.
		float scale = cover ? Math.max(widthScale, heightScale) : Math.min(widthScale, heightScale);
		float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
		return new RectF((side - width) / 2, (side - height) / 2, (side + width) / 2,
				(side + height) / 2);
	}

	void draw(Canvas canvas, int side) {
		RectF rect = centred(bitmap, side, false);
		canvas.drawBitmap(bitmap, null, rect, null);
		if (borderEnabled) {
			// The border is a fiftieth of the side, and at least one pixel.
			float stroke = Math.max(side / 50f, 1);
			borderPaint.setStrokeWidth(stroke);
			// A stroke is centred on its path, so insetting by half a stroke keeps the whole
			// border on the photo.
			rect.inset(stroke / 2, stroke / 2);
			canvas.drawRect(rect, borderPaint);
		}
	}
}
