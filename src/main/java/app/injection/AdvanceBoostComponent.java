/*
 * Declares a scoped component that exposes a StorageSizePresenter through the HasPresenter
 * contract.
 */
package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.AdvancedBoostScope;

import nz.bradcampbell.compartment.HasPresenter;
import presenters.StorageSizePresenter;

@AdvancedBoostScope
public interface AdvanceBoostComponent extends HasPresenter<StorageSizePresenter> {
}
