package com.evvolia.tkochess.wgmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric and keeps what the native game stand-in receives: it prints each call on
 * System.err.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final ByteArrayOutputStream nativeOut = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void captureNativeCalls() {
		console = System.err;
		System.setErr(new PrintStream(nativeOut, true));
	}

	@After
	public void releaseConsole() {
		System.setErr(console);
	}

	/** The native calls so far, one line a call. */
	String nativeCalls() {
		return nativeOut.toString();
	}
}
