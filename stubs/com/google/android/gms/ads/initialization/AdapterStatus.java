/* Stand-in for AdMob's mediation adapter status (AdMob is not served here). */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
	String getDescription();

	int getLatency();
}
