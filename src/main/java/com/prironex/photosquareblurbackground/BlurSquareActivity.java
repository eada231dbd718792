/*
 * Edits one photo over a blurred copy of itself. onCreate requests an ad and reads the screen
 * size. When the starting intent carries a URI, onCreate resolves it to a file path and hands it
 * to LoadImageTask, which decodes it into sourceBitmap and calls blurImage. BlurTask then sets the
 * blurred result as the CustomView background and adds the photo on top. The seek bar changes
 * blurRadius and reblurs sourceBitmap. The border buttons and color picker change the photo object
 * at index 0, and Back and Save show a ready ad in place of their usual action.
 */
package com.prironex.photosquareblurbackground;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.prironex.photosquareblurbackground.utility.BitmapUtils;
import com.prironex.photosquareblurbackground.utility.CustomView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BlurSquareActivity extends Activity {

	private String imagePath;
	/**
	 * Filled in onCreate and used by LoadImageTask as the target size for sampled decoding.
	 */
	int screenWidth, screenHeight;

	private AdManager adManager;
	
	private SeekBar blurSeekBar;
	
	/**
	 * Radius handed to BitmapUtils.fastBlur, and also the seek bar's starting position.
	 */
	int blurRadius = 30;
	Bitmap sourceBitmap;
	CustomView customView;

	void blurImage(Bitmap originalBitmap) {
		new BlurTask(this).execute(originalBitmap);
	}

	

	private void loadImage(String path) {
		new LoadImageTask(this).execute(path);
	}

	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Saving Alert !!!");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("Do you really want to Exit ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new ExitDialogListener(this))
				.setNegativeButton("No", new StayDialogListener(this));
		AlertDialog alert = builder.create();
		// Overrides the builder's setCancelable(false), so the back key can dismiss the dialog.
		alert.setCancelable(true);
		alert.show();
	}

	public void showColorPicker() {
		AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.WHITE, new ColorPickedListener(this));
		colorPicker.show();
	}

	public void blurClick(View v) {
		// isShown is also false when an ancestor is hidden, and in that case the bar is made
		// visible.
		if (blurSeekBar.isShown()) {
			
			blurSeekBar.setVisibility(View.GONE);
		} else {
			
			blurSeekBar.setVisibility(View.VISIBLE);
		}
		
	}
	public void borderClick(View v) {
		showColorPicker();
	}
	/**
	 * Index 0 holds the photo once BlurTask's first successful blur adds it; before that the
	 * press does nothing.
	 */
	public void bordernoClick(View v) {
		if (customView.getObjectListSize() > 0)
			customView.getObjectList().get(0).setBorderEnabled(false);
		customView.invalidate();
	}
	@Override
	public void onBackPressed() {
		// A ready ad replaces the exit dialog on this press; the dialog appears only when no ad is
		// loaded.
		if (adManager.isLoaded()) {
			adManager.showAd();
		} else {
			showExitDialog();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_blur_square_maker);
		
		adManager = new AdManager(this);
		adManager.loadAd();

		customView = findViewById(R.id.customview);
		blurSeekBar = findViewById(R.id.seekbarblur);
		
		
		

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		

		Uri selectedImageUri = getIntent().getData();
		if (selectedImageUri != null) {
			imagePath = BitmapUtils.getRealPathFromUri(this, selectedImageUri);
			loadImage(imagePath);
		}
		
		// Runs before the listener is attached, so setting the start position does not start a
		// blur.
		blurSeekBar.setProgress(blurRadius);
		blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
		
	
	}

	@Override
	protected void onDestroy() {
		BitmapUtils.recycleBitmap(sourceBitmap);
		super.onDestroy();
	}

	public void onSave(View v) {
		
		// Same rule as onBackPressed: with an ad ready, this press shows it and nothing is saved.
		if (adManager.isLoaded()) {
			adManager.showAd();
		} else {
			
			
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Saving Progress...");
			progressDialog.setCancelable(false);
			new SaveTask(this,progressDialog).execute();
		}
	}


}
