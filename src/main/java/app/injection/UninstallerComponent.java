/*
 * Declares a scoped component that exposes an UninstallerPresenter through the HasPresenter
 * contract.
 */
package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.UninstallerScope;

import nz.bradcampbell.compartment.HasPresenter;
import presenters.UninstallerPresenter;

@UninstallerScope
public interface UninstallerComponent extends HasPresenter<UninstallerPresenter> {
}
