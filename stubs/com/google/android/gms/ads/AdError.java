/* Stand-in for AdMob's ad error (AdMob is not served here); the stand-in ads never fail. */
package com.google.android.gms.ads;

public class AdError {
}
