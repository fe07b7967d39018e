/*
 * Binds one presenter to a dialog fragment's lifecycle, with the host activity as the presenter's
 * context. The presenter hears about start and resume after the fragment handles them, and about
 * pause, stop and destroy before it.
 */
package de.renvivex.mvplib.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * DialogFragment that creates its presenter in onCreate, with the host activity as its context, and
 * forwards its lifecycle to it.
 */
public abstract class MVPDialogFragment<P extends MVPPresenter> extends DialogFragment {

  protected P mPresenter;

  protected abstract P createPresenter();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter = createPresenter();
    // requireActivity throws IllegalStateException if the fragment has no host yet. The presenter
    // gets the activity, not the dialog, as its context.
    mPresenter.attach(requireActivity(), savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.onResume();
  }

  @Override
  public void onPause() {
    mPresenter.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    mPresenter.onStop();
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // super runs first, then the presenter adds its own bundle under one key to the same outState.
    mPresenter.saveState(outState);
  }

  @Override
  public void onDestroy() {
    mPresenter.detach();
    super.onDestroy();
  }
}
