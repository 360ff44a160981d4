/*
 * Stand-in for the AdMob ads SDK, which is not rebuilt here: a full-screen ad that shows a
 * placeholder, one solid colour, in a full-screen dialog, with no network. Back closes it. show()
 * may come from the game's GL thread, so the dialog is made on the UI thread.
 */
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;
	private boolean ready = false;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void loadAd(AdRequest request) {
		ready = true;
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (!ready) {
			return;
		}
		ready = false;
		activity.runOnUiThread(() -> {
			View ad = new View(activity);
			ad.setBackgroundColor(Color.rgb(33, 150, 243));
			Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(ad);
			dialog.setOnDismissListener(d -> listener.onDismissScreen(this));
			dialog.show();
			listener.onPresentScreen(this);
		});
	}
}
