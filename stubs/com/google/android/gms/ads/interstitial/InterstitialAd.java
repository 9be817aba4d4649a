/*
 * Stand-in for AdMob's interstitial (AdMob is not served here): a load answers on the main thread,
 * with a new ad or, while the device has no network, with a load error; a shown ad closes on the
 * next main-thread turn.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (online) {
				loadCallback.onAdLoaded(new InterstitialAd());
			} else {
				loadCallback.onAdFailedToLoad(new LoadAdError());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		Log.i("InterstitialAd", "show");
		callback.onAdShowedFullScreenContent();
		new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
	}
}
