/* Stand-in for the User Messaging Platform's request parameters (UMP is not served here): a plain builder. */
package com.google.android.ump;

public class ConsentRequestParameters {
	public static class Builder {
		public Builder setTagForUnderAgeOfConsent(boolean underAge) {
			return this;
		}

		public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
			return this;
		}

		public ConsentRequestParameters build() {
			return new ConsentRequestParameters();
		}
	}
}
