// Stand-in for the compartment library (not served): a presenter that holds its view while bound.
package nz.bradcampbell.compartment;

public abstract class BasePresenter<V> {
    private V view;

    public V getView() {
        return view;
    }

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView() {
        view = null;
    }
}
