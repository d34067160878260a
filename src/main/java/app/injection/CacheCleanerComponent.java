/*
 * Declares a scoped component that exposes a CacheCleanerPresenter through the HasPresenter
 * contract.
 */
package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.CacheCleanerScope;

import nz.bradcampbell.compartment.HasPresenter;
import presenters.CacheCleanerPresenter;

@CacheCleanerScope
public interface CacheCleanerComponent extends HasPresenter<CacheCleanerPresenter> {
}
