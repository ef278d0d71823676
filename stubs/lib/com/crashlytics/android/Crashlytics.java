// Stand-in for the Crashlytics crash-report kit: there is no crash-report service here, so it
// does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
