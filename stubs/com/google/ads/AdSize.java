/* Stand-in for the AdMob ads SDK, which is not rebuilt here: an ad's size in dp. */
package com.google.ads;

import android.content.Context;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidthInPixels(Context context) {
		return toPixels(context, width);
	}

	public int getHeightInPixels(Context context) {
		return toPixels(context, height);
	}

	private static int toPixels(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
