/*
 * Dagger component under UninstallerScope that draws its bindings from AppComponent and is typed
 * by HasPresenter to UninstallerPresenter.
 */
package com.belsania.kh.taskmanager.dagger.component;

import com.belsania.kh.taskmanager.dagger.scope.UninstallerScope;
import com.belsania.kh.taskmanager.presenters.UninstallerPresenter;

import dagger.Component;

import nz.bradcampbell.compartment.HasPresenter;

@UninstallerScope
@Component(dependencies = AppComponent.class)
public interface UninstallerComponent extends HasPresenter<UninstallerPresenter> {
}
