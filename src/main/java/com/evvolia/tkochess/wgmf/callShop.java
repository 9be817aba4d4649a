package com.evvolia.tkochess.wgmf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages on Google Play, as view intents for TheKingOfChess's MyHandler.
 */
public class callShop {
	public static Intent shopProductGoogle(String pid) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pid));
	}

	/**
	 * The maker's page, or null when nothing on the device can open it.
	 */
	public static Intent shopHomepageGoogle(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Evvolia"));
		if(intent.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}
		return intent;
	}
}
