/* Stand-in for AdMob's load error (AdMob is not served here); the stand-in ads never fail to load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
