/*
 * Stand-in for the AdMob ads SDK, which is not rebuilt here: a banner that shows a placeholder ad,
 * one solid colour, with no network.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(255, 152, 0));
	}

	public void destroy() {
		setBackground(null);
	}
}
