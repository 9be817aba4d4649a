/*
 * Stand-in for the User Messaging Platform's consent state (UMP is not served here), as for a user
 * who must give consent: privacy options are UNKNOWN until an update, then REQUIRED. Ads may be
 * requested once the form has been accepted, which the app's preferences keep.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	final SharedPreferences preferences;
	private boolean updated;

	ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		new Handler(Looper.getMainLooper()).post(() -> {
			updated = true;
			success.onConsentInfoUpdateSuccess();
		});
	}

	public boolean canRequestAds() {
		return preferences.getBoolean("consent", false);
	}

	public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
		return updated ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
	}
}
