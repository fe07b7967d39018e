package de.renvivex.mvplib.presenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Sends events to every live presenter that implements the events interface T. Create it as an
 * anonymous subclass, {@code new MVPEventEmitter<MyEvents>() {}}, so that T can be read.
 */
public abstract class MVPEventEmitter<T> {

  private final Class<T> mType;

  @SuppressWarnings("unchecked")
  protected MVPEventEmitter() {
    mType = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }

  /**
   * @return A T whose calls reach all live presenters implementing T, or null if there is none.
   */
  public T getEvents() {
    final List<T> receivers = MVPPresenter.getLivePresenters(mType);
    if (receivers.isEmpty()) {
      return null;
    }
    return mType.cast(Proxy.newProxyInstance(mType.getClassLoader(), new Class<?>[]{mType}, (proxy, method, args) -> {
      for (T receiver : receivers) {
        invoke(method, receiver, args);
      }
      return null;
    }));
  }

  private static void invoke(Method method, Object receiver, Object[] args) throws Throwable {
    try {
      method.invoke(receiver, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
