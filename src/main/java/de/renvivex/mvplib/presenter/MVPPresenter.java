package de.renvivex.mvplib.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import de.renvivex.mvplib.annotations.MVPIncludeToState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base class of all presenters. Its view (an MVPActivity, MVPFragment or MVPDialogFragment)
 * creates it, hands it the host activity as context and forwards its lifecycle to it.
 */
public class MVPPresenter extends BaseObservable {

  private static final String KEY_STATE = "mvp.presenter.state";
  private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
  private static final List<MVPPresenter> sLivePresenters = new ArrayList<>();

  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private Context mContext;
  private boolean mRestored;

  /**
   * The activity hosting this presenter's view; null before the view is created and after it is
   * destroyed.
   */
  public Context getContext() {
    return mContext;
  }

  /**
   * @return True if the view was recreated and this presenter's state restored from it.
   */
  public boolean isRestored() {
    return mRestored;
  }

  /**
   * Called by the view in its onCreate: sets the context, restores the saved state and calls
   * {@link #onPresenterCreated()}.
   */
  public final void attach(Context context, Bundle savedInstanceState) {
    mContext = context;
    Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_STATE);
    if (state != null) {
      restoreState(state);
      mRestored = true;
    }
    synchronized (sLivePresenters) {
      sLivePresenters.add(this);
    }
    onPresenterCreated();
  }

  /**
   * Called by the view in its onDestroy: calls {@link #onDestroy()} and releases the context.
   */
  public final void detach() {
    onDestroy();
    synchronized (sLivePresenters) {
      sLivePresenters.remove(this);
    }
    mContext = null;
  }

  /**
   * Called by the view in onSaveInstanceState: stores the {@link MVPIncludeToState} fields.
   */
  public final void saveState(Bundle outState) {
    Bundle state = new Bundle();
    for (Field field : getStateFields()) {
      try {
        Object value = field.get(this);
        if (value instanceof ObservableBoolean) {
          state.putBoolean(field.getName(), ((ObservableBoolean) value).get());
        } else if (value instanceof ObservableInt) {
          state.putInt(field.getName(), ((ObservableInt) value).get());
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    outState.putBundle(KEY_STATE, state);
  }

  private void restoreState(Bundle state) {
    for (Field field : getStateFields()) {
      try {
        Object value = field.get(this);
        if (!state.containsKey(field.getName())) {
          continue;
        }
        if (value instanceof ObservableBoolean) {
          ((ObservableBoolean) value).set(state.getBoolean(field.getName()));
        } else if (value instanceof ObservableInt) {
          ((ObservableInt) value).set(state.getInt(field.getName()));
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private List<Field> getStateFields() {
    List<Field> fields = new ArrayList<>();
    for (Class<?> cls = getClass(); cls != MVPPresenter.class; cls = cls.getSuperclass()) {
      for (Field field : cls.getDeclaredFields()) {
        if (field.isAnnotationPresent(MVPIncludeToState.class)) {
          field.setAccessible(true);
          fields.add(field);
        }
      }
    }
    return fields;
  }

  /**
   * @return The live presenters that implement the given type, in creation order.
   */
  static <T> List<T> getLivePresenters(Class<T> type) {
    List<T> result = new ArrayList<>();
    synchronized (sLivePresenters) {
      for (MVPPresenter presenter : sLivePresenters) {
        if (type.isInstance(presenter)) {
          result.add(type.cast(presenter));
        }
      }
    }
    return result;
  }

  /*
   * Lifecycle, forwarded from the view.
   */

  /**
   * The context is set and the state restored.
   */
  public void onPresenterCreated() {
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  /*
   * Threading
   */

  /**
   * Runs the action on the main thread after the delay.
   */
  public void runDelayed(Runnable action, long delayMillis) {
    mHandler.postDelayed(action, delayMillis);
  }

  /**
   * Prepares a task that runs the callable off the main thread once {@link Task#execute()} is
   * called; its success and error listeners run on the main thread.
   *
   * @param id Names the task in the background thread
   */
  public <T> Task<T> doInBackground(int id, Callable<T> callable) {
    return new Task<>(id, callable, mHandler);
  }

  public interface OnSuccessListener<T> {
    void onSuccess(T result);
  }

  public interface OnErrorListener {
    void onError(Throwable throwable);
  }

  public static class Task<T> {
    private final int mId;
    private final Callable<T> mCallable;
    private final Handler mHandler;
    private OnSuccessListener<T> mOnSuccess;
    private OnErrorListener mOnError;

    Task(int id, Callable<T> callable, Handler handler) {
      mId = id;
      mCallable = callable;
      mHandler = handler;
    }

    public Task<T> addOnSuccess(OnSuccessListener<T> listener) {
      mOnSuccess = listener;
      return this;
    }

    public Task<T> addOnError(OnErrorListener listener) {
      mOnError = listener;
      return this;
    }

    public void execute() {
      sExecutor.execute(() -> {
        Thread.currentThread().setName("MVPTask-" + mId);
        try {
          T result = mCallable.call();
          mHandler.post(() -> {
            if (mOnSuccess != null) {
              mOnSuccess.onSuccess(result);
            }
          });
        } catch (Throwable throwable) {
          mHandler.post(() -> {
            if (mOnError != null) {
              mOnError.onError(throwable);
            }
          });
        }
      });
    }
  }
}
