// Stand-in for the compartment library (not served): a fragment whose component (and so its
// presenter) outlives configuration changes; the presenter is bound to the fragment while its view
// exists.
package nz.bradcampbell.compartment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class PresenterControllerFragment<C extends HasPresenter<P>, P extends BasePresenter>
        extends Fragment {

    /** Kept in the fragment's view-model store, which survives configuration changes. */
    public static class ComponentHolder extends ViewModel {
        Object component;
    }

    protected abstract C onCreateNonConfigurationComponent();

    @SuppressWarnings("unchecked")
    public C getComponent() {
        ComponentHolder holder = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(ComponentHolder.class);
        if (holder.component == null) {
            holder.component = onCreateNonConfigurationComponent();
        }
        return (C) holder.component;
    }

    public P getPresenter() {
        return getComponent().getPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().bindView(this);
    }

    @Override
    public void onDestroyView() {
        getPresenter().unbindView();
        super.onDestroyView();
    }
}
