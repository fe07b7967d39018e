package de.renvivex.mvplib.injection;

import android.app.Application;
import android.content.Context;

/**
 * Application that registers the singletons {@link MVPInjector} hands out. Subclasses register
 * them in {@link #registerInjections()}, which runs from {@link #onCreate()}.
 */
public abstract class MVPApplication extends Application {

  /**
   * Creates a singleton the first time a field of its type is injected.
   */
  public interface SingletonFactory<T> {
    T create(Context context);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MVPInjector.reset();
    registerInjections();
  }

  /**
   * Register every singleton with {@link #addSingleton(Class, SingletonFactory)}.
   */
  protected abstract void registerInjections();

  /**
   * @param cls     The type of the fields that receive the singleton
   * @param factory Creates the singleton on first use
   */
  protected <T> void addSingleton(Class<T> cls, SingletonFactory<T> factory) {
    MVPInjector.register(cls, factory);
  }
}
