/*
 * Dagger component under AdvancedBoostScope that draws its bindings from AppComponent and is typed
 * by HasPresenter to AdvancedBoostPresenter.
 */
package com.belsania.kh.taskmanager.dagger.component;

import com.belsania.kh.taskmanager.dagger.scope.AdvancedBoostScope;
import com.belsania.kh.taskmanager.presenters.AdvancedBoostPresenter;

import dagger.Component;

import nz.bradcampbell.compartment.HasPresenter;

@AdvancedBoostScope
@Component(dependencies = AppComponent.class)
public interface AdvancedBoostComponent extends HasPresenter<AdvancedBoostPresenter> {
}
