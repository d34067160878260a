/*
 * Gives typed access to the dashboard layout's eight views: app bar, collapsing toolbar, a header
 * frame holding the memoryProgress and storageProgress ArcProgress gauges, the admobLayout
 * container and a menu RecyclerView. The three-argument inflate adds the default binding
 * component. The four-argument one inflates R.layout.fragment_dashboard through ViewDataBinding
 * and returns the concrete binding whose constructor fills each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout admobLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final ArcProgress memoryProgress;

    @NonNull
    public final RecyclerView menuList;

    /**
     * Outermost CoordinatorLayout, from slot 0 of the concrete binding's array.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ArcProgress storageProgress;

    /**
     * Parameter order differs from slot order, so the concrete binding reorders its array; both
     * must change together.
     */
    protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout admobLayout, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, FrameLayout header,
            ArcProgress memoryProgress, RecyclerView menuList, CoordinatorLayout root,
            ArcProgress storageProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobLayout = admobLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.memoryProgress = memoryProgress;
        this.menuList = menuList;
        this.root = root;
        this.storageProgress = storageProgress;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the tree joins root.
     */
    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Tied to R.layout.fragment_dashboard; the component argument replaces the default.
     */
    @NonNull
    @Deprecated
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }
}
