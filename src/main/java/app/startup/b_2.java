package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An initializer that AppInitializer runs: a() lists the initializer classes it depends on, b()
 * creates its component.
 */
public interface b_2 {
    List<Class<?>> a();

    Object b(Context context);
}
