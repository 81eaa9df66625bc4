// Stand-in for protobuf's ExtensionRegistryLite.
package com.google.protobuf;

public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();
}
