/*
 * Dagger component under CacheCleanerScope that draws its bindings from AppComponent and is typed
 * by HasPresenter to CacheCleanerPresenter.
 */
package com.belsania.kh.taskmanager.dagger.component;

import com.belsania.kh.taskmanager.dagger.scope.CacheCleanerScope;
import com.belsania.kh.taskmanager.presenters.CacheCleanerPresenter;

import dagger.Component;

import nz.bradcampbell.compartment.HasPresenter;

@CacheCleanerScope
@Component(dependencies = AppComponent.class)
public interface CacheCleanerComponent extends HasPresenter<CacheCleanerPresenter> {
}
