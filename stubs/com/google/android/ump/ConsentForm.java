/* Stand-in for the User Messaging Platform's consent form (UMP is not served here): its listener. */
package com.google.android.ump;

public interface ConsentForm {
	interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}
}
