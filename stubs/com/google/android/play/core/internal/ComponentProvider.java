// Stand-in for Play Core's shrunken component provider.
package com.google.android.play.core.internal;

public interface ComponentProvider {
    Object get();
}
