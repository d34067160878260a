/*
 * Declares a scoped component that exposes a RunningAppsPresenter through the HasPresenter
 * contract.
 */
package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.AppsRunningScope;

import nz.bradcampbell.compartment.HasPresenter;
import presenters.RunningAppsPresenter;

@AppsRunningScope
public interface AppsRunningComponent extends HasPresenter<RunningAppsPresenter> {
}
