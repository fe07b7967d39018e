/*
 * Wraps a String for data binding, and toString gives the held text itself, or "null" while none
 * is set.
 */
package de.renvivex.mvplib.util;

import androidx.databinding.ObservableField;

/**
 * An observable String for data binding.
 */
public class ObservableString extends ObservableField<String> {

  public ObservableString() {
  }

  public ObservableString(String value) {
    super(value);
  }

  @Override
  public String toString() {
    return String.valueOf(get());
  }
}
