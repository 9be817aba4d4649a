/*
 * Stand-in for MoreManager of the maker's shared library com.evvolia.util, which is not here:
 * only the init that TheKingOfChess calls, and it does nothing.
 */
package com.evvolia.util;

import android.app.Activity;

public class MoreManager {
	public void init(Activity activity, String packageKey, String imageType, int mode, String countryCode) {
	}
}
