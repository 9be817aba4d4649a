/*
 * Covers Play Games sign-in, sign-out, silent sign-in on resume, the leaderboard and achievement
 * screens and toasts, by calling the game's static entry points, idling the looper and reading
 * native lines and started activities. Each test begins with a launch that already reports signed
 * out; sign-in completes by feeding a result for the started chooser intent back to the activity.
 */
package com.evvolia.tkochess.wgmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Google Play Games, with the stand-ins, and the silent sign-in on resume. */
public class SignInTest extends GameTest {
	/**
	 * The first number after 103 is 1 when signed in and 0 when signed out; all the others stay 0.
	 */
	static final String SIGNED_IN = "doneGooPlayMessage 103 1 0 0 0 0 0 0 0 0 0 0 0\n";
	static final String SIGNED_OUT = "doneGooPlayMessage 103 0 0 0 0 0 0 0 0 0 0 0 0\n";

	@Before
	public void launch() throws Exception {
		Start.launch();
	}

	/** Logs in, and returns the sign-in screen that it started. */
	private Intent signInScreen() {
		TheKingOfChess.doGooPlayLogIn();
		Start.idle();
		IntentForResult started = shadowOf(TheKingOfChess.mAct).getNextStartedActivityForResult();
		// Sign-in is started for result with request code 10010, and the result fed back below is
		// matched to that intent.
		assertEquals(10010, started.requestCode);
		return started.intent;
	}

	private void signIn() {
		Intent chosen = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
		// RESULT_OK with an account name completes sign-in and remembers the account for later
		// silent sign-in.
		shadowOf(TheKingOfChess.mAct).receiveResult(signInScreen(), Activity.RESULT_OK, chosen);
		Start.idle();
	}

	/** The request code of the screen that the posted message started, or null. */
	private Integer screenShown(Runnable show, String action) {
		show.run();
		Start.idle();
		IntentForResult started = shadowOf(TheKingOfChess.mAct).getNextStartedActivityForResult();
		// Null means nothing was started, as happens while signed out.
		if (started == null) {
			return null;
		}
		assertEquals(action, started.intent.getAction());
		return started.requestCode;
	}

	@Test
	public void logInSignsInWithTheChosenAccount() {
		signIn();
		assertTrue(nativeCalls().endsWith(SIGNED_IN));
	}

	@Test
	public void aCancelledLogInSignsOutAndSaysWhy() {
		shadowOf(TheKingOfChess.mAct).receiveResult(signInScreen(), Activity.RESULT_CANCELED, null);
		Start.idle();
		// A cancel reports signed out twice, and the toast joins the status code and its message.
		assertTrue(nativeCalls().endsWith(SIGNED_OUT + SIGNED_OUT));
		assertEquals("12501: Sign-in was cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resumeSignsInSilentlyWithTheRememberedAccountOnly() throws Exception {
		assertTrue(nativeCalls().endsWith(SIGNED_OUT));
		signIn();
		Start.launch();
		// Relaunching resumes the activity, so the remembered account signs in silently after the
		// launch lines.
		assertTrue(nativeCalls().endsWith(SIGNED_IN + "doneCountryCode 0\ndoneMiddleAdLoc 0\n" + SIGNED_IN));
	}

	@Test
	public void leaderboardsShowOnlyWhenSignedIn() {
		assertNull(screenShown(TheKingOfChess::doLeaderboards, null));
		signIn();
		// Both Play Games screens are started with request code 5001.
		assertEquals(Integer.valueOf(5001), screenShown(TheKingOfChess::doLeaderboards, "com.google.android.gms.games.VIEW_LEADERBOARDS"));
	}

	@Test
	public void achievementsShowOnlyWhenSignedIn() {
		assertNull(screenShown(TheKingOfChess::doAchievement, null));
		signIn();
		assertEquals(Integer.valueOf(5001), screenShown(TheKingOfChess::doAchievement, "com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
	}

	@Test
	public void logoutSignsOutAndStopsTheGameScreens() {
		signIn();
		TheKingOfChess.doGooPlayLogout();
		Start.idle();
		// Logout sends signed out twice after the last signed-in line.
		assertTrue(nativeCalls().endsWith(SIGNED_IN + SIGNED_OUT + SIGNED_OUT));
		assertNull(screenShown(TheKingOfChess::doLeaderboards, null));
		assertNull(screenShown(TheKingOfChess::doAchievement, null));
	}

	@Test
	public void toastShowsTheText() {
		TheKingOfChess.doToastMessage("Check!");
		Start.idle();
		assertEquals("Check!", ShadowToast.getTextOfLatestToast());
	}
}
