/*
 * Stand-in for Google sign-in (play-services-auth is not served here; the account and options
 * classes are the real ones from play-services-base). The sign-in screen is Android's account
 * chooser, whose result names the chosen account. The signed-in account is remembered in the
 * preferences file "google_sign_in".
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
	/** Google's status code for a sign-in that the user cancelled. */
	static final int SIGN_IN_CANCELLED = 12501;

	private static Context appContext;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		appContext = activity.getApplicationContext();
		return new GoogleSignInClient(appContext);
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		String name = preferences(context).getString("account", null);
		return name == null ? null : GoogleSignInAccount.fromAccount(new Account(name, "com.google"));
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (name == null) {
			return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in was cancelled")));
		}
		preferences(appContext).edit().putString("account", name).apply();
		return Tasks.forResult(getLastSignedInAccount(appContext));
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
	}
}
