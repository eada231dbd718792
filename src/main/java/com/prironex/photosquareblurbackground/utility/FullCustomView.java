/*
 * Adds border controls to CustomView that apply to every photo object on it; with no objects both
 * do nothing. setborder redraws the view, setBorderColor doesn't.
 */
package com.prironex.photosquareblurbackground.utility;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CustomView for a whole photo, which switches the border of its photo itself.
 */
public class FullCustomView extends CustomView {

	public FullCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBorderColor(int color) {
		for (BorderedObject object : getObjectList()) {
			object.setBorderColor(color);
		}
	}

	public void setborder(boolean borderEnabled) {
		for (BorderedObject object : getObjectList()) {
			object.setBorderEnabled(borderEnabled);
		}
		invalidate();
	}
}
