package de.renvivex.mvplib.injection;

import android.content.Context;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills {@link MVPInject} fields with the singletons registered by {@link MVPApplication}.
 */
public final class MVPInjector {

  private static final Map<Class<?>, MVPApplication.SingletonFactory<?>> sFactories = new HashMap<>();
  private static final Map<Class<?>, Object> sSingletons = new HashMap<>();

  private MVPInjector() {
  }

  static synchronized void reset() {
    sFactories.clear();
    sSingletons.clear();
  }

  static synchronized <T> void register(Class<T> cls, MVPApplication.SingletonFactory<T> factory) {
    sFactories.put(cls, factory);
    sSingletons.remove(cls);
  }

  /**
   * Injects the {@link MVPInject} fields of the target's class, and of its superclasses while a
   * class carries {@link MVPInjectSuperClass}. Fields without a registered singleton stay as they
   * are.
   *
   * @param context Handed to a singleton's factory when it is first created; may be null
   * @param target  The object whose fields are filled
   */
  public static synchronized void inject(Context context, Object target) {
    Class<?> cls = target.getClass();
    while (cls != null) {
      for (Field field : cls.getDeclaredFields()) {
        if (field.isAnnotationPresent(MVPInject.class)) {
          Object singleton = getSingleton(field.getType(), context);
          if (singleton != null) {
            try {
              field.setAccessible(true);
              field.set(target, singleton);
            } catch (IllegalAccessException e) {
              throw new IllegalStateException("Cannot inject " + field, e);
            }
          }
        }
      }
      cls = cls.isAnnotationPresent(MVPInjectSuperClass.class) ? cls.getSuperclass() : null;
    }
  }

  private static Object getSingleton(Class<?> cls, Context context) {
    Object singleton = sSingletons.get(cls);
    if (singleton == null && sFactories.containsKey(cls)) {
      singleton = sFactories.get(cls).create(context);
      sSingletons.put(cls, singleton);
    }
    return singleton;
  }
}
