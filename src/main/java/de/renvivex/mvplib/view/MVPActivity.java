/*
 * Binds one presenter to the activity's lifecycle. The presenter is created and attached in
 * onCreate and hears about start and resume after the activity handles them. It hears about pause,
 * stop and destroy before the activity, so its callbacks nest inside the activity's own.
 */
package de.renvivex.mvplib.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Activity that creates its presenter in onCreate and forwards its lifecycle to it.
 */
public abstract class MVPActivity<P extends MVPPresenter> extends AppCompatActivity {

  protected P mPresenter;

  protected abstract P createPresenter();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter = createPresenter();
    // Passing the saved bundle lets the presenter restore its MVPIncludeToState fields before any
    // later callback reaches it.
    mPresenter.attach(this, savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    mPresenter.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mPresenter.onResume();
  }

  @Override
  protected void onPause() {
    mPresenter.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    mPresenter.onStop();
    super.onStop();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mPresenter.saveState(outState);
  }

  @Override
  protected void onDestroy() {
    // Detaching takes the presenter off the live list and clears its context, so event emitters
    // stop reaching it.
    mPresenter.detach();
    super.onDestroy();
  }
}
