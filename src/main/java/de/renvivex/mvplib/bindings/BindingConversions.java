/*
 * Turns a bound boolean into a visibility: true gives VISIBLE, false GONE, which frees the view's
 * space.
 */
package de.renvivex.mvplib.bindings;

import android.view.View;

import androidx.databinding.BindingConversion;

public class BindingConversions {

  @BindingConversion
  public static int convertBooleanToVisibility(boolean visible) {
    return visible ? View.VISIBLE : View.GONE;
  }
}
