/*
 * Hosts the cocos2d-x game in an activity and lays a bottom-centred banner ad and an interstitial
 * ad over it. The static entry points shareGame, showAd and showAdfullScreen reach the instance
 * through the static activity field set in onCreate, so they need onCreate to have run first.
 * shareGame and showAd only record their argument and post a message. mHandler then toggles the
 * banner's visibility or builds a share chooser with the saved screenshot. The activity is also
 * the interstitial's listener and loads a new interstitial after each dismissal.
 */
package com.valrelix.Fruitplatter2048;

import java.io.File;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Fruit2048 extends Cocos2dxActivity implements
	AdListener {

	/**
	 * Values for Message.what posted to mHandler.
	 */
	private static final int HANDLE_SNS_SHARE = 1000100;
	private static final int HANDLE_GOOGLE_BANNER_AD = 1000140;
	private static final int HANDLE_GOOGLE_BANNER_AD_MOVE = 1000141;
	private static final int HANDLE_LANGUAGE = 1000150;

	static {
		// Loads the native game library when the class is first loaded, before any activity code
		// runs.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Set in onCreate; every static entry point dereferences it.
	 */
	private static Fruit2048 activity;
	/**
	 * Row index into shareContent, taken from the last shareGame call; rows 0 and 1 exist.
	 */
	private static int gmLanuge = 0; 
	/**
	 * Each row holds the subject, the text and the chooser title for one language, read as columns
	 * 0, 1 and 2.
	 */
	private static  String[][] shareContent = {{"2048游戏居然可以这样玩，简直屌炸天了！！！","https://play.google.com/store/apps/details?id=com.valrelix.Fruitplatter2048","分享"},
		{" \"2048\" innovative gameplay, you'll eye opener！！！","https://play.google.com/store/apps/details?id=com.valrelix.Fruitplatter2048","Share"}};

	AdView adView;

	RelativeLayout.LayoutParams view_para;
	private InterstitialAd interstitial;
	private boolean fullAdFinish = false;
	// 0 不显示广告， 1显示广告
	public int showAdType = 0;
	/**
	 * Tracks whether the banner is visible, so a repeated showAd request with the same type
	 * changes nothing.
	 */
	public boolean isShowAd = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before updateActivity, which reaches mHandler through this static field.
		activity = this;
		updateActivity();

		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Logg.d("WindowManager", "width:" + width);
		Logg.d("WindowManager", "height:" + height);

		Logg.d("AdSize", "width:" + AdSize.BANNER.getWidthInPixels(this));


		// 创建一个 LayoutParams 对象
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Added with addContentView, so it sits over the game view and the banner draws on top.
		RelativeLayout mLayout = new RelativeLayout(this);
		this.addContentView(mLayout, params);

		// 创建广告视图。1、传入当前 Context，2、传入广告尺寸，3、传入自己应用的 ID
		adView = new AdView(activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		mLayout.addView(adView);
		adView.loadAd(new AdRequest());

		// Sizes the banner to the standard banner width and height in pixels for this display.
		view_para = new RelativeLayout.LayoutParams(AdSize.BANNER.getWidthInPixels(this),
				AdSize.BANNER.getHeightInPixels(this));
		// Pins the banner bottom-centre.
		view_para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		view_para.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adView.setLayoutParams(view_para);

		// Matches the banner's initial visible state, so a first showAd(0) hides it.
		isShowAd = true;

		// 1 创建全屏广告对象，参数分别为：当前 Context、广告 ID
		interstitial = new InterstitialAd(activity, "YOUR_ADMOB_PUBLISHER_ID");
		// 2 创建广告请求对象
		AdRequest adRequest = new AdRequest();

		// 加载广告到这个全屏广告对象中
		interstitial.loadAd(adRequest);

		// 设置广告监听器
		interstitial.setAdListener(activity);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Fruit2048 should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public void updateActivity(){
		Message msg = new Message();
		msg.what = HANDLE_LANGUAGE;
		activity.mHandler.sendMessage(msg);
	}
	
	/**
	 * Only stores the language and posts a message; the share intent is built later on the
	 * handler's thread.
	 */
	public static void shareGame(int iLanguage) {
		gmLanuge = iLanguage;
		Logg.d("share", "shareGame gmLanuge" + gmLanuge);
		Message msg = new Message();
		msg.what = HANDLE_SNS_SHARE;
		Logg.d("share", "shareGame 1");
		activity.mHandler.sendMessage(msg);
		Logg.d("share", "shareGame 2");

	}

	/**
	 * Example: showAd(0) while the banner is shown hides it and clears isShowAd, and a second
	 * showAd(0) then does nothing; types other than 0 and 1 are ignored.
	 */
	public static void showAd(int iShowAdType) {
		activity.showAdType = iShowAdType;
		Logg.d("ad", "showAd:" + activity.showAdType + "isShowAd：" + activity.isShowAd);
		Message msg = new Message();
		msg.what = HANDLE_GOOGLE_BANNER_AD;
		activity.mHandler.sendMessage(msg);
	}

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * its view changes run on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
		switch (msg.what) {
		case HANDLE_GOOGLE_BANNER_AD:
			switch (showAdType) {
			case 0:// 取消显示广告
				if (isShowAd) {
					Logg.d("AD", "HANDLE_GOOGLE_BANNER_AD Unshow");
					isShowAd = false;
					adView.setVisibility(View.GONE);
				}

				break;
			case 1:// 显示广告
				if (!isShowAd) {
					Logg.d("AD", "HANDLE_GOOGLE_BANNER_AD Show");
					isShowAd = true;
					adView.setVisibility(View.VISIBLE);

				}

				break;
			default:
				break;
			}
			break;
		case HANDLE_SNS_SHARE:{

			// gmLanuge must be 0 or 1 here, or the array access throws.
			Logg.d("HANDLE_SNS_SHARE", "shareGame:" + shareContent[gmLanuge][0]);
			Logg.d("HANDLE_SNS_SHARE", "shareGame:" + shareContent[gmLanuge][1]);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");// 设置分享内容的类型
			intent.putExtra(Intent.EXTRA_SUBJECT, shareContent[gmLanuge][0]);
			intent.putExtra(Intent.EXTRA_TEXT, shareContent[gmLanuge][1]);
			// 添加图片
			// Through the FileProvider, so the receiving app may read the screenshot from the private files folder
			intent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(activity, activity.getApplicationInfo().packageName+".fileprovider", new File(activity.getFilesDir(), "cocos2d-x-screenshot.png")));
			// Lets the app picked in the chooser read the content URI without holding a permission
			// of its own.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// 创建分享的Dialog
			activity.startActivity(Intent.createChooser(intent, shareContent[gmLanuge][2]));
			break;
		}
		}
	}
	};

	public static void showAdfullScreen() {
		Logg.d("ad", "showAdfullScreen 1");
		// Called directly on the caller's thread, not through mHandler.
		activity.interstitial.show();
		Logg.d("ad", "showAdfullScreen 2");
	}

	/**
	 * 销毁广告
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			Logg.d("ad", "onDestroy adView != null");
			// Releases the banner before the activity itself is destroyed.
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		Logg.d("ad", "onDismissScreen");
		// 3 重新加载新的广告
		AdRequest adRequest = new AdRequest();

		// Loads a new interstitial after each dismissal, so the next showAdfullScreen has an ad to
		// show.
		activity.interstitial.loadAd(adRequest);

		Logg.d("ad", "onPresentScreen");
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		Logg.d("ad", "onFailedToReceiveAd");
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		Logg.d("ad", "onLeaveApplication");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Logg.d("ad", "onPresentScreen");
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

}
