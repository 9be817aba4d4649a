/* Stand-in for AdMob's ad view listener (AdMob is not served here). */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
