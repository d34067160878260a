/*
 * Creates an UninstallerPresenter that depends on the TaskScannerModel alone, taken from a parent
 * AppComponent. The builder's AppComponent feeds a single delegating provider. The presenter
 * provider is memoized with DoubleCheck, so getPresenter returns one instance per component.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenters.UninstallerPresenter;
import presenters.UninstallerPresenterFactory;
import com.belsania.kh.taskmanager.model.TaskScannerModel;

public final class UninstallerComponentImpl implements UninstallerComponent {
  private Provider<TaskScannerModel> appRepositoryProvider;

  private Provider<UninstallerPresenter> presenterProvider;

  private UninstallerComponentImpl(AppComponent appComponentParam) {

    initialize(appComponentParam);
  }

  public static UninstallerComponentBuilder builder() {
    return new UninstallerComponentBuilder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.appRepositoryProvider = new AppRepositoryProvider(appComponentParam);
    // No AppComponent getter runs here; the model is fetched only when something calls get() on
    // appRepositoryProvider.
    this.presenterProvider = DoubleCheck.provider(UninstallerPresenterFactory.create(appRepositoryProvider));
  }

  @Override
  public UninstallerPresenter getPresenter() {
    // Returns the same presenter object on every call after the first.
    return presenterProvider.get();
  }

  public static final class UninstallerComponentBuilder {
    private AppComponent appComponent;

    private UninstallerComponentBuilder() {
    }

    public UninstallerComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if appComponent was never called.
     */
    public UninstallerComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UninstallerComponentImpl(appComponent);
    }
  }

  private static class AppRepositoryProvider implements Provider<TaskScannerModel> {
    private final AppComponent appComponent;

    AppRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskScannerModel get() {
      // A null from getAppRepository throws NullPointerException with this message rather than
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
