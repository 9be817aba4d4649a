/*
 * Stand-in for GdprManager of the maker's shared library com.evvolia.util, which is not here: only the
 * init that TheKingOfChess calls, and it does nothing.
 */
package com.evvolia.util;

import android.app.Activity;

public class GdprManager {
	public void init(Activity activity) {
	}
}
