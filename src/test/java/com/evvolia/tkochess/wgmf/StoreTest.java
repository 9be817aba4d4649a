/*
 * Checks which store page each game call opens once the package manager has an activity that takes
 * market view intents. The calls are posted, so opened() idles the looper and reads the next
 * started activity's data; null means nothing was started.
 */
package com.evvolia.tkochess.wgmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** The store pages, with a store app on the device. */
public class StoreTest extends GameTest {
	static final String MAKERS_PAGE = "market://search?q=pub:Evvolia";
	final ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
	ShadowPackageManager packages;

	@Before
	public void launchWithAStore() throws Exception {
		Start.launch();
		packages = shadowOf(TheKingOfChess.mAct.getPackageManager());
		// A VIEW filter on the market scheme with the default category lets resolveActivity find
		// this activity.
		packages.addActivityIfNotPresent(store);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("market");
		packages.addIntentFilterForActivity(store, filter);
	}

	/** The page that the posted message opened, or null. */
	private String opened() {
		Start.idle();
		Intent intent = shadowOf(TheKingOfChess.mAct).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	@Test
	public void recommandOpensTheMakersPage() {
		TheKingOfChess.doRecommand();
		assertEquals(MAKERS_PAGE, opened());
	}

	@Test
	public void premiumOpensThePremiumGame() {
		TheKingOfChess.doPremium();
		assertEquals("market://details?id=com.evvolia.chess.wgmf", opened());
	}

	@Test
	public void gameCallKeepsImageAndPidAndOpensThePid() {
		// The argument splits on commas: one field is the pid, two are the image file and then the
		// pid.
		TheKingOfChess.doGameCall("a.webp,com.x");
		assertEquals("market://details?id=com.x", opened());
		assertEquals("a.webp", TheKingOfChess.mAct.mstrImgFile);

		TheKingOfChess.doGameCall("com.y");
		assertEquals("market://details?id=com.y", opened());

		// Three fields start nothing and leave the previous pid, com.y, in place.
		TheKingOfChess.doGameCall("b.webp,com.z,more");
		assertNull(opened());
		assertEquals("com.y", TheKingOfChess.mAct.mstrPid);
	}

	@Test
	public void homeOpensTheMakersPageOnlyWhereAStoreCanOpenIt() {
		TheKingOfChess.doHome();
		assertEquals(MAKERS_PAGE, opened());

		// Without the store activity resolveActivity finds nothing, so the maker's page is not
		// opened.
		packages.removeActivity(store);
		TheKingOfChess.doHome();
		assertNull(opened());
	}
}
