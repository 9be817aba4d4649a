/* Stand-in for AdMob's ad error (AdMob is not served here); only a load fails, with a LoadAdError. */
package com.google.android.gms.ads;

public class AdError {
}
