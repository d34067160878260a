/*
 * Dagger factory that builds a GeneralPreferenceHelper from the Context its provider supplies.
 * Each get() call constructs a new helper.
 */
package com.belsania.kh.taskmanager.model.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralPreferenceHelper_Factory implements Factory<GeneralPreferenceHelper> {
  private final Provider<Context> contextProvider;

  public GeneralPreferenceHelper_Factory(Provider<Context> contextProvider) {
    // This null check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralPreferenceHelper get() {
    return new GeneralPreferenceHelper(contextProvider.get());
  }

  public static Factory<GeneralPreferenceHelper> create(Provider<Context> contextProvider) {
    return new GeneralPreferenceHelper_Factory(contextProvider);
  }
}
