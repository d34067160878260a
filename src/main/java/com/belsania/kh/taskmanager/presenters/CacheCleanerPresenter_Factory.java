/*
 * Dagger factory for CacheCleanerPresenter. It stores a members injector and the scanner and
 * terminator model providers. On every get() it constructs a presenter from fresh provider values
 * and runs members injection on it before returning it. The static create() builds the factory
 * from the same three arguments.
 */
package com.belsania.kh.taskmanager.presenters;

import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheCleanerPresenter_Factory implements Factory<CacheCleanerPresenter>  {
  private final MembersInjector<CacheCleanerPresenter> cacheCleanerPresenterMembersInjector;
  private final Provider<TaskScannerModel> taskScannerModelProvider;
  private final Provider<TerminatorModel> taskTerminatorModelProvider;

  public CacheCleanerPresenter_Factory(MembersInjector<CacheCleanerPresenter> cacheCleanerPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider, Provider<TerminatorModel> taskTerminatorModelProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails only when get() uses it.
    assert cacheCleanerPresenterMembersInjector != null;
    this.cacheCleanerPresenterMembersInjector = cacheCleanerPresenterMembersInjector;
    assert taskScannerModelProvider != null;
    this.taskScannerModelProvider = taskScannerModelProvider;
    assert taskTerminatorModelProvider != null;
    this.taskTerminatorModelProvider = taskTerminatorModelProvider;
  }

  @Override
  public CacheCleanerPresenter get() {
    // Provider values are passed in the constructor's order, scanner then terminator; members
    // injection follows construction.
    return MembersInjectors.injectMembers(cacheCleanerPresenterMembersInjector, new CacheCleanerPresenter ( taskScannerModelProvider .get(), taskTerminatorModelProvider .get()));
  }

  /**
   * Same as calling the constructor, with the same argument order.
   */
  public static Factory<CacheCleanerPresenter> create(MembersInjector<CacheCleanerPresenter> cacheCleanerPresenterMembersInjector,
      Provider<TaskScannerModel> taskScannerModelProvider,
      Provider<TerminatorModel> taskTerminatorModelProvider) {
    return new CacheCleanerPresenter_Factory(cacheCleanerPresenterMembersInjector, taskScannerModelProvider, taskTerminatorModelProvider);
  }
}
