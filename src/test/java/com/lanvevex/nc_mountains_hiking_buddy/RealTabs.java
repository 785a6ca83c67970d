package com.lanvevex.nc_mountains_hiking_buddy;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and TabSpec fake the tabs and never create a
 * tab's activity. These take their place with no code of their own, so the framework's real tab
 * code runs (robolectric.properties names them).
 */
public class RealTabs {

	/**
	 * Extends the shadow of ActivityGroup, the class TabActivity builds on, so what that shadow
	 * adds stays in place.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	/**
	 * An empty body replaces no method, so the framework code runs.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** LocalActivityManager asks this hidden class about each tab's intent; no tab is a sandbox's. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {

		/**
		 * False for every intent, so each tab's activity is started the normal way.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
