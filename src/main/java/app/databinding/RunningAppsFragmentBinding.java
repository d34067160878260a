/*
 * Exposes the running-apps layout's six views as final fields: a RecyclerView app list, a progress
 * bar, the outer LinearLayout and three texts. The three-argument inflate adds the default binding
 * component. The four-argument one inflates R.layout.fragment_running_apps through ViewDataBinding
 * and returns a binding of this type whose fields its subclass constructor fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;

public abstract class RunningAppsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The order here must match what the subclass passes, since three parameters share the
     * TextView type and a swap among them would compile and run without error.
     */
    protected RunningAppsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView appList, ProgressBar progress, LinearLayout root,
            TextView statusText, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.progress = progress;
        this.root = root;
        this.statusText = statusText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root.
     */
    @NonNull
    public static RunningAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RunningAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RunningAppsFragmentBinding>inflateInternal(inflater, R.layout.fragment_running_apps, root, attachToRoot, component);
    }
}
