/*
 * Dagger factory for AdvancedBoostPresenter. get() takes one instance from each of the three model
 * providers, calls the constructor with them, runs the members injector on the new object and
 * returns it. create() is a static way to build the factory from the same four arguments. Each
 * get() produces a fresh presenter.
 */
package com.belsania.kh.taskmanager.presenters;

import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdvancedBoostPresenter_Factory implements Factory<AdvancedBoostPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens once its
   * constructor has run.
   */
  private final MembersInjector<AdvancedBoostPresenter> advancedBoostPresenterMembersInjector;
  private final Provider<TaskScannerModel> taskScannerModelProvider;
  private final Provider<TerminatorModel> terminatorModelProvider;
  private final Provider<RunningProcessModel> runningProcessModelProvider;

  public AdvancedBoostPresenter_Factory(MembersInjector<AdvancedBoostPresenter> advancedBoostPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider, Provider<TerminatorModel> terminatorModelProvider,
      Provider<RunningProcessModel> runningProcessModelProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later,
    // when get() calls it.
    assert advancedBoostPresenterMembersInjector != null;
    this.advancedBoostPresenterMembersInjector = advancedBoostPresenterMembersInjector;
    assert taskScannerModelProvider != null;
    this.taskScannerModelProvider = taskScannerModelProvider;
    assert terminatorModelProvider != null;
    this.terminatorModelProvider = terminatorModelProvider;
    assert runningProcessModelProvider != null;
    this.runningProcessModelProvider = runningProcessModelProvider;
  }

  @Override
  public AdvancedBoostPresenter get() {
    // Provider values are passed in the constructor's parameter order: scanner, terminator,
    // running-process. Members injection runs on the constructed object before it is returned.
    return MembersInjectors.injectMembers(advancedBoostPresenterMembersInjector, new AdvancedBoostPresenter(taskScannerModelProvider.get(), terminatorModelProvider.get(), runningProcessModelProvider.get()));
  }

  /**
   * Builds the same factory the constructor does and takes the same four arguments in the same
   * order.
   */
  public static Factory<AdvancedBoostPresenter> create(MembersInjector<AdvancedBoostPresenter> advancedBoostPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider,
      Provider<TerminatorModel> terminatorModelProvider,
      Provider<RunningProcessModel> runningProcessModelProvider) {
    return new AdvancedBoostPresenter_Factory(advancedBoostPresenterMembersInjector, taskScannerModelProvider, terminatorModelProvider, runningProcessModelProvider);
  }
}
