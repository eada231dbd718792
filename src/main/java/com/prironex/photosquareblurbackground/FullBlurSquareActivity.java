/*
 * Follows the same flow as BlurSquareActivity, but on a FullCustomView with its own layout. It is
 * reached from MainActivity's blur pick without the crop step. FullLoadImageTask decodes the
 * intent's image into sourceBitmap and calls blurImage, which starts FullBlurTask. The seek bar
 * stores blurRadius and reblurs on release, and Back and Save show a loaded ad in place of the
 * exit dialog or the save.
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
import com.prironex.photosquareblurbackground.utility.FullCustomView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FullBlurSquareActivity extends Activity {

	private String imagePath;
	/**
	 * Set in onCreate before loadImage, and used by FullLoadImageTask as the decode target size.
	 */
	int screenWidth, screenHeight;

	private AdManager adManager;
	
	private SeekBar blurSeekBar;
	
	int blurRadius = 30;
	Bitmap sourceBitmap;
	FullCustomView customView;

	void blurImage(Bitmap originalBitmap) {
		new FullBlurTask(this).execute(originalBitmap);
	}

	

	private void loadImage(String path) {
		new FullLoadImageTask(this).execute(path);
	}

	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Saving Alert !!!");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("Do you really want to Exit ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new FullExitDialogListener(this))
				.setNegativeButton("No", new FullStayDialogListener(this));
		AlertDialog alert = builder.create();
		// The later setCancelable(true) overrides the builder's false, so the back key dismisses
		// the dialog.
		alert.setCancelable(true);
		alert.show();
	}

	public void showColorPicker() {
		AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.WHITE, new FullColorPickedListener(this));
		colorPicker.show();
	}

	public void blurClick(View v) {
		// isShown also returns false when an ancestor is hidden, and in that case the bar is made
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
	public void bordernoClick(View v) {
		// Border state goes through FullCustomView.setborder, and no object-list size check is
		// made here.
		customView.setborder(false);
	}
	@Override
	public void onBackPressed() {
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
		setContentView(R.layout.screen_full_blur_square_maker);
		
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
		
		// Set before the listener is attached, so this does not trigger a blur.
		blurSeekBar.setProgress(blurRadius);
		blurSeekBar.setOnSeekBarChangeListener(new FullBlurSeekListener(this));
		
	
	}

	@Override
	protected void onDestroy() {
		BitmapUtils.recycleBitmap(sourceBitmap);
		super.onDestroy();
	}

	public void onSave(View v) {
		
		// With an ad ready, this press only shows it; the save runs on a press when none is
		// loaded.
		if (adManager.isLoaded()) {
			adManager.showAd();
		} else {
			
			
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Saving Progress...");
			progressDialog.setCancelable(false);
			new FullSaveTask(this,progressDialog).execute();
		}
	}


}
