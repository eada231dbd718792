/*
 * A square view that paints a background bitmap scaled to cover it, then each photo object on top
 * in the order added. getsavebitmap replays the same drawing into an offscreen bitmap the size of
 * the view.
 */
package com.prironex.photosquareblurbackground.utility;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square: the background bitmap scaled to cover it, with the photo objects drawn over it.
 */
public class CustomView extends View {

	private final ArrayList<BorderedObject> objects = new ArrayList<BorderedObject>();
	private final Paint bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Bitmap bgBitmap;

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBGBitmap(Bitmap bgBitmap) {
		this.bgBitmap = bgBitmap;
	}

	public void addBitmapObject(Bitmap bitmap) {
		objects.add(new BorderedObject(bitmap));
	}

	/**
	 * The live list, which FullCustomView walks to change borders.
	 */
	public ArrayList<BorderedObject> getObjectList() {
		return objects;
	}

	public int getObjectListSize() {
		return objects.size();
	}

	/**
	 * The square as drawn, or null while there is no photo on it.
	 */
	public Bitmap getsavebitmap() {
		// Before layout the width is 0, and a bitmap can't be made at that size.
		if (objects.isEmpty() || getWidth() == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return bitmap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The smaller measured side is used for both, so width and height always match and onDraw
		// can use the width alone.
		int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int side = getWidth();
		if (bgBitmap != null) {
			canvas.drawBitmap(bgBitmap, null, BorderedObject.centred(bgBitmap, side, true), bgPaint);
		}
		for (BorderedObject object : objects) {
			object.draw(canvas, side);
		}
	}
}
