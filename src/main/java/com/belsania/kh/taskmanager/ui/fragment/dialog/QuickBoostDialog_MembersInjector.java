/*
 * Sets the three model fields of a QuickBoostDialog from providers. The injector is built through
 * create() or the constructor and keeps one provider per field. injectMembers then calls get() on
 * each provider and writes the results straight into the dialog's package-visible fields, and each
 * static inject method sets a single field from the provider it is given.
 */
package com.belsania.kh.taskmanager.ui.fragment.dialog;

import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickBoostDialog_MembersInjector implements MembersInjector<QuickBoostDialog> {
  /**
   * One provider is held per field and get() is called at each injection, so this class keeps none
   * of the returned values itself.
   */
  private final Provider<RunningProcessModel> mRunningProcessModelProvider;
  private final Provider<TaskScannerModel> mTaskScannerModelProvider;
  private final Provider<TerminatorModel> mTerminatorModelProvider;

  public QuickBoostDialog_MembersInjector(
      Provider<RunningProcessModel> mRunningProcessModelProvider,
      Provider<TaskScannerModel> mTaskScannerModelProvider,
      Provider<TerminatorModel> mTerminatorModelProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later at get().
    assert mRunningProcessModelProvider != null;
    this.mRunningProcessModelProvider = mRunningProcessModelProvider;
    assert mTaskScannerModelProvider != null;
    this.mTaskScannerModelProvider = mTaskScannerModelProvider;
    assert mTerminatorModelProvider != null;
    this.mTerminatorModelProvider = mTerminatorModelProvider;
  }

  public static MembersInjector<QuickBoostDialog> create(
      Provider<RunningProcessModel> mRunningProcessModelProvider,
      Provider<TaskScannerModel> mTaskScannerModelProvider,
      Provider<TerminatorModel> mTerminatorModelProvider) {
    return new QuickBoostDialog_MembersInjector(
        mRunningProcessModelProvider, mTaskScannerModelProvider, mTerminatorModelProvider);
  }

  @Override
  public void injectMembers(QuickBoostDialog instance) {
    // A null dialog is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRunningProcessModel = mRunningProcessModelProvider.get();
    instance.mTaskScannerModel = mTaskScannerModelProvider.get();
    instance.mTerminatorModel = mTerminatorModelProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the dialog for null.
   */
  public static void injectMRunningProcessModel(
      QuickBoostDialog instance, Provider<RunningProcessModel> mRunningProcessModelProvider) {
    instance.mRunningProcessModel = mRunningProcessModelProvider.get();
  }

  public static void injectMTaskScannerModel(
      QuickBoostDialog instance, Provider<TaskScannerModel> mTaskScannerModelProvider) {
    instance.mTaskScannerModel = mTaskScannerModelProvider.get();
  }

  public static void injectMTerminatorModel(
      QuickBoostDialog instance, Provider<TerminatorModel> mTerminatorModelProvider) {
    instance.mTerminatorModel = mTerminatorModelProvider.get();
  }
}
