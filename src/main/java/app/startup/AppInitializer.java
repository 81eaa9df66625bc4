package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.core.os.TraceCompat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.startup.Initializer;
import app.startup.StartupException;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

/** Discovers and initializes the components named in the given metadata. */
public final class AppInitializer {

  // 单例模式
  public static volatile AppInitializer sInstance;
  /**
   * Guards creation of sInstance; the volatile field lets the unlocked first check see a fully
   * built instance.
   */
  public static final Object LOCK = new Object();
  public final Context mContext;
  public final HashSet<Class<?>> mDiscovered;
  public final HashMap<Class<?>, Object> mInitialized;

  public AppInitializer(Context context) {
    // Keeps the application context, not the caller's, so a passed Activity is not held by the
    // singleton.
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  // 单例模式
  public static AppInitializer getInstance(Context context) {
    // Double-checked: only early calls take the lock, and later calls return the same instance and
    // ignore their context.
    if (sInstance == null) {
      synchronized (LOCK) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public final void discoverAndInitialize(Bundle metadata) {
    // 获取字符串标识
    String startup = mContext.getString(R.string.androidx_startup);
    // Null metadata does nothing.
    if (metadata != null) {
      try {
        // classes currently being initialized, used to detect cycles
        HashSet<Class<?>> initializing = new HashSet<>();
        // 遍历
        for (String key : metadata.keySet()) {
          String value = metadata.getString(key, null);
          // match
          if (startup.equals(value)) {
            // Only keys whose value equals the startup string are loaded. Classes not implementing
            // Initializer are skipped, but an unknown class name aborts everything as StartupException.
            Class<?> clazz = Class.forName(key);
            // check
            if (Initializer.class.isAssignableFrom(clazz)) {
              mDiscovered.add(clazz);
            }
          }
        }
        // loop
        for (Class<?> component : mDiscovered) {
          // HashSet order is unspecified; dependency order comes from doInitialize, not from this
          // loop.
          doInitialize(component, initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public final Object doInitialize(
      Class<?> component,
      HashSet<Class<?>> initializing) {
    Object result;
    boolean logging = TraceCompat.isEnabled();
    try {
      if (logging) {
        Trace.beginSection(component.getSimpleName());
      }

      // check
      if (initializing.contains(component)) {
        String message = String.format(
                "Cannot initialize %s. Cycle detected.", component.getName()
        );
        throw new IllegalStateException(message);
      }

      // Each class is built and run at most once; repeat requests get the cached result, even
      // null.
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          // Needs a no-argument constructor. Failures here, in dependencies() or create() surface as StartupException.
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer initializer = (Initializer) instance;
          List dependencies = initializer.dependencies();
          // 遍历 initialize dependencies
          if (!dependencies.isEmpty()) {
            for (Class<?> clazz : (List<Class<?>>) dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                // Dependencies finish, depth first, before this component's create() runs.
                doInitialize(clazz, initializing);
              }
            }
          }
          // init
          result = initializer.create(mContext);
          initializing.remove(component);
          mInitialized.put(component, result);
        }  catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
    } finally {
      Trace.endSection();
    }
    return result;
  }
}
