/*
 * Dagger factory for AppsRunningPresenter. It holds a members injector and providers for the
 * scanner, terminator and running-process models. On each get() it pulls one value from each
 * provider, constructs the presenter, runs members injection on it and returns it. create() wraps
 * the constructor so callers can build the factory from the same four arguments.
 */
package com.belsania.kh.taskmanager.presenters;

import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppsRunningPresenter_Factory implements Factory<AppsRunningPresenter> {
  /**
   * Runs on each new presenter after its constructor, to perform any field or method injection it
   * declares.
   */
  private final MembersInjector<AppsRunningPresenter> appsRunningPresenterMembersInjector;
  private final Provider<TaskScannerModel> taskScannerModelProvider;
  private final Provider<TerminatorModel> taskTerminatorModelProvider;
  private final Provider<RunningProcessModel> runningProcessModelProvider;

  public AppsRunningPresenter_Factory(MembersInjector<AppsRunningPresenter> appsRunningPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider, Provider<TerminatorModel> taskTerminatorModelProvider,
      Provider<RunningProcessModel> runningProcessModelProvider) {
    // These checks run only when assertions are enabled, so in a normal build a null argument is
    // stored as-is and fails later, in get().
    assert appsRunningPresenterMembersInjector != null;
    this.appsRunningPresenterMembersInjector = appsRunningPresenterMembersInjector;
    assert taskScannerModelProvider != null;
    this.taskScannerModelProvider = taskScannerModelProvider;
    assert taskTerminatorModelProvider != null;
    this.taskTerminatorModelProvider = taskTerminatorModelProvider;
    assert runningProcessModelProvider != null;
    this.runningProcessModelProvider = runningProcessModelProvider;
  }

  @Override
  public AppsRunningPresenter get() {
    // A new presenter is built on every call; the arguments follow the constructor's order of
    // scanner, terminator, running-process models.
    return MembersInjectors.injectMembers(appsRunningPresenterMembersInjector, new AppsRunningPresenter(taskScannerModelProvider.get(), taskTerminatorModelProvider.get(), runningProcessModelProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the argument order must match it.
   */
  public static Factory<AppsRunningPresenter> create(MembersInjector<AppsRunningPresenter> appsRunningPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider,
      Provider<TerminatorModel> taskTerminatorModelProvider,
      Provider<RunningProcessModel> runningProcessModelProvider) {
    return new AppsRunningPresenter_Factory(appsRunningPresenterMembersInjector, taskScannerModelProvider, taskTerminatorModelProvider, runningProcessModelProvider);
  }
}
