// Stand-in for the compartment library (not served): a component that hands out its presenter.
package nz.bradcampbell.compartment;

public interface HasPresenter<P> {
    P getPresenter();
}
