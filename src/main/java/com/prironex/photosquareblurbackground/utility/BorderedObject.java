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

	void draw(Canvas canvas, int side) {
		float scale = Math.min((float) side / bitmap.getWidth(), (float) side / bitmap.getHeight());
		float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
		RectF rect = new RectF((side - width) / 2, (side - height) / 2, (side + width) / 2,
				(side + height) / 2);
		canvas.drawBitmap(bitmap, null, rect, null);
		if (borderEnabled) {
			float stroke = Math.max(side / 50f, 1);
			borderPaint.setStrokeWidth(stroke);
			rect.inset(stroke / 2, stroke / 2);
			canvas.drawRect(rect, borderPaint);
		}
	}
}
