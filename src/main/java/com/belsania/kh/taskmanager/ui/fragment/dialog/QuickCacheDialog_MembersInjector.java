/*
 * Sets the two model fields of a QuickCacheDialog from providers held by the injector.
 * injectMembers checks the dialog for null, then calls get() on each provider and writes the
 * results directly into the dialog's package-visible fields. Each static method sets a single
 * field.
 */
package com.belsania.kh.taskmanager.ui.fragment.dialog;

import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickCacheDialog_MembersInjector implements MembersInjector<QuickCacheDialog> {
  private final Provider<TaskScannerModel> mTaskScannerModelProvider;
  private final Provider<TerminatorModel> mTerminatorModelProvider;

  public QuickCacheDialog_MembersInjector(
      Provider<TaskScannerModel> mTaskScannerModelProvider,
      Provider<TerminatorModel> mTerminatorModelProvider) {
    // The asserts check for null providers only when Java assertions are enabled.
    assert mTaskScannerModelProvider != null;
    this.mTaskScannerModelProvider = mTaskScannerModelProvider;
    assert mTerminatorModelProvider != null;
    this.mTerminatorModelProvider = mTerminatorModelProvider;
  }

  public static MembersInjector<QuickCacheDialog> create(
      Provider<TaskScannerModel> mTaskScannerModelProvider,
      Provider<TerminatorModel> mTerminatorModelProvider) {
    return new QuickCacheDialog_MembersInjector(
        mTaskScannerModelProvider, mTerminatorModelProvider);
  }

  @Override
  public void injectMembers(QuickCacheDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTaskScannerModel = mTaskScannerModelProvider.get();
    instance.mTerminatorModel = mTerminatorModelProvider.get();
  }

  /**
   * These static setters do not check the dialog for null, unlike injectMembers.
   */
  public static void injectMTaskScannerModel(
      QuickCacheDialog instance, Provider<TaskScannerModel> mTaskScannerModelProvider) {
    instance.mTaskScannerModel = mTaskScannerModelProvider.get();
  }

  public static void injectMTerminatorModel(
      QuickCacheDialog instance, Provider<TerminatorModel> mTerminatorModelProvider) {
    instance.mTerminatorModel = mTerminatorModelProvider.get();
  }
}
