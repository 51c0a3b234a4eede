/*
 * Shows a full-screen loading dialog over a given Activity that the user cannot dismiss, and
 * closes it on its own after a fixed delay. getInstance hands out one shared instance and records
 * the requested type in a static field. showLoadingFreeArg schedules hideDialog first, then builds
 * the dialog on the UI thread. hideDialog clears the reference, so a second call does nothing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import org.mf.feidaojueji.R;

public class GameLoading {
	private static GameLoading gameLoadingObj = null;
	private AlertDialog gameloading = null;
	private static Activity currActivity = null;
	private int[] LoadingTimer = { 4000, 4000 };
	private int loadingType = 0;
	private String jifeiContent = "¥10";
	private String jiangliContent;
	private int jifeidian = 1;
	public int i = 1;
	public int showimageIndex = 1;
	public Thread thread = null;

	public static int currentType = 0;

	public static GameLoading getInstance(int type) {
		if (gameLoadingObj == null) {
			gameLoadingObj = new GameLoading();
		}
		currentType = type;
		return gameLoadingObj;
	}

	/**
	 * The Handler binds to the looper of the thread that first calls getInstance, so the delayed
	 * hide runs on that thread.
	 */
	Handler handler = new Handler();

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			hideDialog();
		}

	};

	public void showLoadingFreeArg(Activity currActivityArg) {
		currActivity = currActivityArg;

		loadingType = 1;

		// The 4000 ms countdown starts before the dialog is built.
		handler.postDelayed(runnable, LoadingTimer[0]);

		currActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				gameloading = new AlertDialog.Builder(currActivity)
						.create();
				gameloading.show();
				Display d = currActivity.getWindowManager()
						.getDefaultDisplay(); // 获取屏幕宽、高用
				WindowManager.LayoutParams p = currActivity.getWindow()
						.getAttributes(); // 获取当前Activity窗口的参数值
				// Copies the Activity window's parameters with the display's width and height so
				// the dialog fills the screen.
				p.height = d.getHeight();
				p.width = d.getWidth();
				gameloading.getWindow().setAttributes(p); // 设置生效
				gameloading.setContentView(R.layout.freegameloading);
				gameloading.setCanceledOnTouchOutside(false);
				gameloading.setCancelable(false);
			}
		});

	}

	public void hideDialog() {

		if (gameloading != null) {
			gameloading.dismiss();
			gameloading = null;
		}
	}

}
