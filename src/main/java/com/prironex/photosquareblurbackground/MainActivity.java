/*
 * Home screen that starts both editing flows and links to store pages. onAddPhoto opens
 * PickerScreen in single mode; the picked path goes to CropImage, and the crop result's URI opens
 * BlurSquareActivity. onBlur uses the same picker but sends its URI straight to
 * FullBlurSquareActivity. onActivityResult tells these flows apart by request code. An
 * interstitial ad is requested once in onCreate and, if loaded, takes the place of leaving on
 * back.
 */
package com.prironex.photosquareblurbackground;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.prironex.photosquareblurbackground.crop.CropImage;
import com.prironex.photosquareblurbackground.gallery.PickerScreen;
import com.prironex.photosquareblurbackground.imagelist.PhotoGridScreen;
import com.prironex.photosquareblurbackground.utility.BitmapUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	private InterstitialAd interstitialAd;

	/**
	 * Each code must differ from the others so onActivityResult can route a result to the right
	 * branch.
	 */
	private final int pickRequestCode = 1001;
	private final int blurPickRequestCode = 1002;
	private final int cropRequestCode = 1004;

	/**
	 * Needs interstitialAd to exist first; onCreate creates it just before calling this.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * Opens a store page through a market: URI. When startActivity throws, for example because no
	 * app handles that URI, a long toast is shown and the stack trace printed. The link handlers
	 * below follow the same pattern with other targets.
	 */
	public void addFour(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.pencilsketchartultimate")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void addOne(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.photobackgrounderaser")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void addTwo(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.waterfallphotobackground")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void color(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.colorsplashphotoeffect")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void focus(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.photobackgroundchangerpro")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * Opens a publisher search rather than a single app's page, with the same error handling.
	 */
	public void more(View v) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:ExamplePublisher")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void pcpe(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.photocutpasteeditor")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case pickRequestCode:

			if (resultCode == RESULT_OK) {

				// Expects the picker to return a "pathlist" string array with at least one entry,
				// and uses only the first.
				String[] images = data.getStringArrayExtra("pathlist");
				Uri selectedUri = Uri.parse(images[0]);

				if (selectedUri != null) {
					String targetPath = BitmapUtils.getRealPathFromUri(this,
							selectedUri);
					// The crop screen receives a file path, not the URI, plus a scale flag; its
					// result comes back under cropRequestCode.
					Intent cropIntent = new Intent(this, CropImage.class);
					cropIntent.putExtra("image-path", targetPath);
					cropIntent.putExtra("scale", true);
					startActivityForResult(cropIntent, cropRequestCode);
				}
			}
			break;

		case blurPickRequestCode:

			if (resultCode == RESULT_OK) {

				String[] images = data.getStringArrayExtra("pathlist");
				Uri selectedUri = Uri.parse(images[0]);

				if (selectedUri != null) {

					// No crop in this flow: the picked URI goes straight to the full-blur editor
					// as its intent data.
					Intent fullBlurIntent = new Intent(this,
							FullBlurSquareActivity.class);
					fullBlurIntent.setData(selectedUri);
					startActivity(fullBlurIntent);
				}
			}
			break;

		case cropRequestCode:

			if (resultCode == RESULT_OK) {
				// The crop screen returns its output as the result intent's data URI, which
				// BlurSquareActivity resolves to a path in onCreate.
				Uri selectedUri = data.getData();
				if (selectedUri != null) {

					Intent blurIntent = new Intent(this,
							BlurSquareActivity.class);
					blurIntent.setData(selectedUri);
					startActivity(blurIntent);
				}
			}
			break;
		}
		// Reached after every branch, including request codes that match no case.
		super.onActivityResult(requestCode, resultCode, data);

	}

	public void onAddPhoto(View v) {
		Intent i = new Intent(this, PickerScreen.class);
		i.putExtra("isMultipleMode", false);
		startActivityForResult(i, pickRequestCode);
	}

	@Override
	public void onBackPressed() {
		// A loaded ad takes this back press and the activity stays open; with no ad ready, the
		// default back handling runs.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else
			super.onBackPressed();
	}

	public void onBlur(View v) {
		Intent i = new Intent(this, PickerScreen.class);
		i.putExtra("isMultipleMode", false);
		startActivityForResult(i, blurPickRequestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_main);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_add_id));
		loadAd();
	}

	@Override
	protected void onDestroy() {
		// Clears the static clipRect in BitmapUtils when the home screen is destroyed.
		BitmapUtils.clipRect = null;
		super.onDestroy();
	}

	public void onShowPhoto(View v) {
		startActivity(new Intent(this, PhotoGridScreen.class));

	}

}
