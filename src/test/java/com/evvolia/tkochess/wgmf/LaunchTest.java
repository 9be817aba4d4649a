/*
 * Launches the game activity and checks what it sets up and what it passes to the native side,
 * read back from the captured System.err lines. Each launch prints its calls in order, so tests
 * match on prefixes, suffixes and counts of lines; the country, the saved record and the screen
 * height are set before launching.
 */
package com.evvolia.tkochess.wgmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launch. */
public class LaunchTest extends GameTest {
	@Test
	public void launchShowsTheGlViewAndTellsTheGame() throws Exception {
		Start.launch();
		TheKingOfChess act = TheKingOfChess.mAct;
		ViewGroup content = act.findViewById(android.R.id.content);
		assertSame(act.getGLSurfaceView(), content.getChildAt(0));
		assertTrue(act.getGLSurfaceView().isShown());
		assertNotEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertNotNull(act.moreManager);
		assertNotNull(act.gdprManager);
		assertNotNull(act.agrManager);
		// Country code and middle-ad offset are the first native calls; with no saved record no
		// win/lose line is sent.
		assertTrue(nativeCalls().startsWith("doneCountryCode 0\ndoneMiddleAdLoc 0\n"));
		assertFalse(nativeCalls().contains("doneGooPlayWinLose"));
	}

	@Test
	public void aKoreanNetworkGivesCountryCodeOne() throws Exception {
		// Set before launch, since the country is read during startup.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("kr");
		Start.launch();
		assertTrue(nativeCalls().contains("doneCountryCode 1\n"));
	}

	@Test
	public void aSavedRecordGivesWinAndLoseAndAMalformedOneNothing() throws Exception {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		SharedPreferences record = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
		// Stored under the package name in the package-named preferences; fields 0, 1 and 2 give
		// win 5, lose 2 and mVs 7, and field 13 gives m_aTotalCnt[10] = 9, so the counts start at
		// field 3.
		record.edit().putString(name, "5,2,7,0,0,0,0,0,0,0,0,0,0,9").commit();
		Start.launch();
		assertTrue(nativeCalls().contains("doneGooPlayWinLose 5 2\n"));
		assertEquals(7, TheKingOfChess.mAct.mVs);
		assertEquals(9, TheKingOfChess.mAct.m_aTotalCnt[10]);

		// A non-number third field sends no second win/lose line, yet win 4 and lose 3 are kept
		// and mVs stays 0.
		record.edit().putString(name, "4,3,x").commit();
		Start.launch();
		assertEquals(1, nativeCalls().split("doneGooPlayWinLose", -1).length - 1);
		assertEquals(4, TheKingOfChess.mAct.mWin);
		assertEquals(3, TheKingOfChess.mAct.mLose);
		assertEquals(0, TheKingOfChess.mAct.mVs);
	}

	@Test
	public void theMiddleAdOffsetFollowsTheScreenHeight() throws Exception {
		// Height in dp and expected offset, testing each band edge: 700 gives 0, 701 gives 200,
		// 1280 gives 170 and 1281 gives 140.
		int[][] heightAndOffset = {{700, 0}, {701, 200}, {1280, 170}, {1281, 140}};
		for (int[] band : heightAndOffset) {
			RuntimeEnvironment.setQualifiers("h" + band[0] + "dp");
			Start.launch();
			assertEquals(band[1], TheKingOfChess.mAct.mDlgDH);
			// The offset is the last launch line before the signed-out Play Games message, so
			// endsWith pins the order.
			assertTrue(nativeCalls().endsWith("doneMiddleAdLoc " + band[1] + "\n" + "doneGooPlayMessage 103 0 0 0 0 0 0 0 0 0 0 0 0\n"));
		}
	}
}
