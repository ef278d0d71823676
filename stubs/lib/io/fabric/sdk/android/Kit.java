// Stand-in for the Fabric SDK: the base type of the kits that Fabric.with takes. Does nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
