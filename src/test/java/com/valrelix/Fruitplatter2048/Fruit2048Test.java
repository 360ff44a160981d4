/*
 * Robolectric tests that build a fully set-up Fruit2048 activity and check, through its static
 * hooks and its adView field, the layout it creates, the share intent, banner visibility, the
 * full-screen ad dialog and cleanup on destroy. JUnit makes a new test instance for each method,
 * so each test gets a fresh activity from the field initialisers. Each static call that posts work
 * to the main looper is followed by idleMainLooper, so the posted work runs before the assertions.
 */
package com.valrelix.Fruitplatter2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Fruit2048Test {
	/**
	 * setup() takes the activity through create, start and resume, so its views exist before any
	 * test runs; the onDestroy test later destroys it through this same controller.
	 */
	private final ActivityController<Fruit2048> controller = Robolectric.buildActivity(Fruit2048.class).setup();
	private final Fruit2048 activity = controller.get();

	@Test
	public void launch() {
		assertEquals("com.valrelix.Fruitplatter2048", activity.getApplicationInfo().packageName);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The banner is expected inside a container that is the content's second child, placed
		// after the GL view at index 0.
		assertEquals(activity.adView.getParent(), content.getChildAt(1));
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.adView.getLayoutParams();
		// AdSize turns its 320 by 50 dp into pixels with the display density; at a density of 1.5,
		// for example, this is 480 by 75.
		assertEquals(AdSize.BANNER.getWidthInPixels(activity), params.width);
		assertEquals(AdSize.BANNER.getHeightInPixels(activity), params.height);
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
	}

	@Test
	public void shareGame() throws Exception {
		// Writes two known bytes where the share code is expected to find the screenshot, so they
		// can be read back later through the shared URI.
		Files.write(new File(activity.getFilesDir(), "cocos2d-x-screenshot.png").toPath(), new byte[] {7, 8});
		Intent send = share(1, "Share");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(" \"2048\" innovative gameplay, you'll eye opener！！！", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.valrelix.Fruitplatter2048",
				send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading through the resolver proves that the content URI points to the written file, not
		// only that its scheme is right.
		assertArrayEquals(new byte[] {7, 8}, activity.getContentResolver().openInputStream(stream).readAllBytes());
		// Language 0 selects the Chinese subject and chooser title, and language 1 selects the
		// English ones.
		assertEquals("2048游戏居然可以这样玩，简直屌炸天了！！！", share(0, "分享").getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/**
	 * Starts sharing and runs the posted main-looper work. It then checks the chooser's action and
	 * title and returns the send intent wrapped inside it.
	 */
	private Intent share(int language, String title) {
		Fruit2048.shareGame(language);
		idleMainLooper();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void showAd() {
		// Both 0 and 2 leave the banner GONE; only 1 makes it VISIBLE again.
		Fruit2048.showAd(0);
		idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		Fruit2048.showAd(2);
		idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		Fruit2048.showAd(1);
		idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void showAdfullScreen() {
		// No idling is needed here: runOnUiThread runs at once when called on the main thread, so
		// the dialog already exists.
		Fruit2048.showAdfullScreen();
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// show() does nothing unless a load has made the ad ready again, so a second, different
		// dialog means the activity reloads the ad after this one is dismissed.
		first.cancel();
		idleMainLooper();
		Fruit2048.showAdfullScreen();
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void onDestroy() {
		controller.destroy();
		// AdView.destroy sets the background to null, so a null background shows that destroying
		// the activity destroyed its banner.
		assertNull(activity.adView.getBackground());
	}
}
