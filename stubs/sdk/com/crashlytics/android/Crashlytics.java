/*
 * Stand-in for the Crashlytics SDK (crash reporting), which no registry serves: a kit that
 * Fabric.with(..) accepts and that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
