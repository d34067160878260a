/*
 * Exposes the eleven views of the advance-boost layout as final fields and inflates that layout
 * through the data binding library. The three-argument inflate adds the default binding component
 * and forwards to the four-argument form. That form has ViewDataBinding inflate
 * R.layout.fragment_advance_boost and return the concrete binding, whose constructor fills every
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.avrilapp.appskiller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jjoe64.graphview.GraphView;

public abstract class AdvanceBoostFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout admobLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FloatingActionButton boostButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final GraphView graph;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView memoryStatus;

    @NonNull
    public final ViewPager pager;

    /**
     * The layout's outermost view; the concrete binding fills it from slot 0 of its mapped array,
     * where the root sits.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TabLayout tabs;

    /**
     * Parameter order differs from the slot order in the concrete binding, so that class reorders
     * its mapped array to match; _localFieldCount is how many observable fields the base class
     * tracks.
     */
    protected AdvanceBoostFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout admobLayout, AppBarLayout appBar,
            FloatingActionButton boostButton, CollapsingToolbarLayout collapsingToolbar,
            ConstraintLayout container, GraphView graph, LinearLayout header, TextView memoryStatus,
            ViewPager pager, CoordinatorLayout root, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobLayout = admobLayout;
        this.appBar = appBar;
        this.boostButton = boostButton;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.graph = graph;
        this.header = header;
        this.memoryStatus = memoryStatus;
        this.pager = pager;
        this.root = root;
        this.tabs = tabs;
    }

    /**
     * With attachToRoot false the new tree is not added to root, though root, if given, still
     * supplies layout parameters; the component is whatever DataBindingUtil holds as default,
     * which may be null.
     */
    @NonNull
    public static AdvanceBoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Tied to R.layout.fragment_advance_boost; the explicit type argument sets the return type, so
     * that layout has to yield a binding of this class.
     */
    @NonNull
    @Deprecated
    public static AdvanceBoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AdvanceBoostFragmentBinding>inflateInternal(
                inflater, R.layout.fragment_advance_boost, root, attachToRoot, component);
    }
}
