/* Stand-in for AdMob's ad request (AdMob is not served here): a plain builder. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
