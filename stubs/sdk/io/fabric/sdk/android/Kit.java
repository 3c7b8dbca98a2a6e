/*
 * Stand-in for the Fabric SDK (crash-reporting host), which no registry serves: the base type of
 * the kits passed to Fabric.with(..). It does nothing.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
