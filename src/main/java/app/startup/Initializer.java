package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An initializer that AppInitializer runs: dependencies() lists the initializer classes it depends
 * on, create() creates its component.
 */
public interface Initializer {
    List<Class<?>> dependencies();

    Object create(Context context);
}
