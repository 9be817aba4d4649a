/*
 * Stand-in for the User Messaging Platform (UMP is not served here): one ConsentInformation per
 * app. A form is shown (logged under the tag "UMP"), accepted, and its listener is called with no
 * error when it closes on the next main-thread turn.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UserMessagingPlatform {
	private static ConsentInformation information;
	private static Context informationContext;

	public static ConsentInformation getConsentInformation(Context context) {
		if (informationContext != context.getApplicationContext()) {
			informationContext = context.getApplicationContext();
			information = new ConsentInformation(informationContext);
		}
		return information;
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		ConsentInformation consentInformation = getConsentInformation(activity);
		if (!consentInformation.canRequestAds()) {
			showForm(listener, "consent form");
			consentInformation.preferences.edit().putBoolean("consent", true).apply();
		}
		else {
			listener.onConsentFormDismissed(null);
		}
	}

	public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		showForm(listener, "privacy options form");
	}

	private static void showForm(ConsentForm.OnConsentFormDismissedListener listener, String form) {
		Log.i("UMP", form + " shown");
		new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
	}
}
