/*
 * Drives the consent flow and the banner, medium rectangle and interstitial ads through
 * TheKingOfChess's static calls, then checks view visibility, fields and logs. Each test launches
 * the launcher activity with Start, and launchWithConsent also runs the consent request. Because
 * consent and ad results arrive as main-thread posts, every call is followed by Start.idle()
 * before asserting. The log tags UMP, AdView and InterstitialAd are read back through ShadowLog.
 */
package com.evvolia.tkochess.wgmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Consent and ads, with the stand-ins, and the ad views' lifecycle. */
public class AdsTest extends GameTest {
	/**
	 * Set by launchWithConsent from the static TheKingOfChess.mAct, so tests that launch with
	 * Start.launch alone must not rely on it.
	 */
	TheKingOfChess act;

	private ActivityController<? extends Activity> launchWithConsent() throws Exception {
		ActivityController<? extends Activity> controller = Start.launch();
		act = TheKingOfChess.mAct;
		// Consent is requested after launch and before idling, so the form, the consent flag and
		// the building of the ads all run in the idle below.
		TheKingOfChess.ump_consentRequest();
		Start.idle();
		return controller;
	}

	/** The medium rectangle: the ad view in the content that is not the banner. */
	private View middleAd() {
		ViewGroup content = act.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			// The banner and the rectangle are both AdViews among the content's children, so
			// excluding act.adView by identity leaves the rectangle; with neither attached this
			// returns null and callers fail on it.
			if (content.getChildAt(i) instanceof AdView && content.getChildAt(i) != act.adView) {
				return content.getChildAt(i);
			}
		}
		return null;
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Only the message text is kept; level and throwable are dropped.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void consentRequestBuildsTheAdsOnceAdsMayBeRequested() throws Exception {
		Start.launch();
		// Right after launch, before any consent request, both flags are false.
		assertFalse(TheKingOfChess.ump_getConsentOn());
		assertFalse(TheKingOfChess.ump_getConsentProcessEnd());

		launchWithConsent();
		assertTrue(logs("UMP").contains("consent form shown"));
		assertTrue(TheKingOfChess.ump_getConsentOn());
		assertTrue(TheKingOfChess.ump_getConsentProcessEnd());
		// After consent both ad views exist but stay hidden until the game asks for them, while
		// the interstitial is already loaded and ready.
		assertEquals(View.GONE, act.adView.getVisibility());
		assertEquals(View.GONE, middleAd().getVisibility());
		assertNotNull(act.interstitial);
		assertTrue(act.mbInterAdReady);

		// A later start finds the consent given at once.
		Start.launch();
		// No idle follows, so the process end must be reached within the call itself, from the
		// consent saved by the first run.
		TheKingOfChess.ump_consentRequest();
		assertTrue(TheKingOfChess.ump_getConsentProcessEnd());

		// The result depends on the current activity: with mAct cleared it reports false.
		TheKingOfChess.mAct = null;
		assertFalse(TheKingOfChess.ump_getConsentProcessEnd());
	}

	@Test
	public void privacyOptionsShowTheForm() throws Exception {
		Start.launch();
		TheKingOfChess.ump_showPrivacyOptions();
		Start.idle();
		assertEquals(List.of("privacy options form shown"), logs("UMP"));
	}

	@Test
	public void bannerShowsOnceLoadedAndHidesWithTheRectangle() throws Exception {
		launchWithConsent();
		TheKingOfChess.doBannerAdView(true);
		Start.idle();
		assertEquals(View.VISIBLE, act.adView.getVisibility());

		// The rectangle is forced visible to show that hiding the banner hides it too.
		middleAd().setVisibility(View.VISIBLE);
		TheKingOfChess.doBannerAdView(false);
		Start.idle();
		assertEquals(View.GONE, act.adView.getVisibility());
		assertEquals(View.GONE, middleAd().getVisibility());
	}

	@Test
	public void middleAdTakesTheBannersPlaceOnlyOnTallScreens() throws Exception {
		launchWithConsent();
		// At the default screen height the rectangle stays hidden even when asked for.
		TheKingOfChess.doMiddleAdView(true);
		Start.idle();
		assertEquals(View.GONE, middleAd().getVisibility());

		// With h800dp the screen is tall enough; the activity is relaunched so the new qualifier
		// takes effect.
		RuntimeEnvironment.setQualifiers("h800dp");
		launchWithConsent();
		TheKingOfChess.doMiddleAdView(true);
		Start.idle();
		assertEquals(View.VISIBLE, middleAd().getVisibility());
		assertEquals(View.GONE, act.adView.getVisibility());

		TheKingOfChess.doMiddleAdView(false);
		Start.idle();
		assertEquals(View.GONE, middleAd().getVisibility());
		assertEquals(View.VISIBLE, act.adView.getVisibility());
	}

	@Test
	public void fullAdShowsAndANewOneLoadsAfterIt() throws Exception {
		launchWithConsent();
		// Kept to prove that a different instance replaces it once the dismissal, posted after
		// show, triggers a new load.
		InterstitialAd shown = act.interstitial;
		TheKingOfChess.doFullAdView();
		Start.idle();
		assertEquals(List.of("show"), logs("InterstitialAd"));
		assertNotSame(shown, act.interstitial);
		assertTrue(act.mbInterAdReady);

		// A load that failed is requested again when the game next asks for the ad.
		ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network the load fails, so the relaunch leaves interstitial null.
		shadowOf(network).setActiveNetworkInfo(null);
		launchWithConsent();
		assertNull(act.interstitial);
		shadowOf(network).setActiveNetworkInfo(online);
		// With the network back, asking for the full ad loads one again, which sets
		// mbInterAdReady.
		TheKingOfChess.doFullAdView();
		Start.idle();
		assertTrue(act.mbInterAdReady);
	}

	@Test
	public void adViewsPauseResumeAndDieWithTheActivity() throws Exception {
		ActivityController<? extends Activity> controller = launchWithConsent();
		// Setup's own resume came before the ad views existed, so only these steps log, twice each
		// for the banner and the rectangle; stop logs nothing.
		controller.pause().resume().pause().stop().destroy();
		assertEquals(List.of("pause", "pause", "resume", "resume", "pause", "pause", "destroy", "destroy"), logs("AdView"));
		// Destroy also clears the banner field.
		assertNull(act.adView);
	}
}
