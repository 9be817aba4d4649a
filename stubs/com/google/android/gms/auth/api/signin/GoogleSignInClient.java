/* Stand-in for the Google sign-in client (play-services-auth is not served here); see GoogleSignIn. */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlike the real client, this stub's sign-in screen is Android's account chooser, and silent
 * sign-in just reads the stored account name.
 */
public class GoogleSignInClient {
	private final Context context;

	GoogleSignInClient(Context context) {
		this.context = context;
	}

	public Intent getSignInIntent() {
		return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
		if (account == null) {
			return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
		}
		return Tasks.forResult(account);
	}

	public Task<Void> signOut() {
		GoogleSignIn.preferences(context).edit().remove("account").apply();
		return Tasks.forResult(null);
	}
}
