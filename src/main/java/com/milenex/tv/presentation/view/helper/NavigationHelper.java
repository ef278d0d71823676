/*
 * Starts either the authentication activity or the main navigation activity from a given activity
 * and then finishes that activity, so the caller leaves the back stack.
 */
package com.milenex.tv.presentation.view.helper;

import android.app.Activity;
import android.content.Intent;

import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;

public class NavigationHelper {

	public static void openAuthActivity(Activity activity) {
		Intent intent = new Intent(activity, AuthActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP only affects an instance of the target that is already in the
		// task; the finish() call is what removes the calling activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void openMainActivity(Activity activity) {
		Intent intent = new Intent(activity, NavigationActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
