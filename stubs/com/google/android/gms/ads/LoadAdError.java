/* Stand-in for AdMob's load error (AdMob is not served here); the stand-in interstitial fails to load without a network. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
