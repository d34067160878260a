/*
 * Dagger component under AppsRunningScope that draws its bindings from AppComponent and is typed
 * by HasPresenter to AppsRunningPresenter.
 */
package com.belsania.kh.taskmanager.dagger.component;

import com.belsania.kh.taskmanager.dagger.scope.AppsRunningScope;
import com.belsania.kh.taskmanager.presenters.AppsRunningPresenter;

import dagger.Component;

import nz.bradcampbell.compartment.HasPresenter;

@AppsRunningScope
@Component(dependencies = AppComponent.class)
public interface AppsRunningComponent extends HasPresenter<AppsRunningPresenter> {
}
