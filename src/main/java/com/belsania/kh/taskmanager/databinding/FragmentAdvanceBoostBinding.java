/*
 * Binds the fragment_advance_boost layout, exposing its ten views with ids plus the root as typed
 * public fields. The static inflate methods inflate the layout, and bind checks the root's tag
 * before the constructor, which calls mapBindings once to walk the view tree into an array indexed
 * by sViewsWithIds. No variables are bound, so executeBindings only clears the dirty flags.
 */
package com.belsania.kh.taskmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.appcontroller.widget.AdsBannerView;
import com.belsania.kh.taskmanager.R;
import com.jjoe64.graphview.GraphView;

public class FragmentAdvanceBoostBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids, values are slots in the array mapBindings returns; slot 0 belongs to
        // the root, so these run 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.graph, 4);
        sViewsWithIds.put(R.id.memory_status, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.admobLayout, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.boost, 10);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final AdsBannerView admobLayout;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FloatingActionButton boost;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final GraphView graph;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final TextView memoryStatus;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final TabLayout tabs;

    public FragmentAdvanceBoostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots are the root plus the ten ids above; each cast below assumes the view at that
        // slot has that type, e.g. slot 4 is the view with id graph and must be a GraphView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.admobLayout = (AdsBannerView) bindings[8];
        this.appbar = (AppBarLayout) bindings[1];
        this.boost = (FloatingActionButton) bindings[10];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.container = (LinearLayout) bindings[6];
        this.graph = (GraphView) bindings[4];
        this.header = (LinearLayout) bindings[3];
        this.memoryStatus = (TextView) bindings[5];
        this.pager = (ViewPager) bindings[9];
        this.root = (CoordinatorLayout) bindings[0];
        // The root's layout tag has served bind's check; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.root.setTag(null);
        this.tabs = (TabLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and marks everything dirty; requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: nothing is stored for any id, yet true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped under the lock so an invalidateAll racing with this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAdvanceBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdvanceBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and honors parent and
        // attachToRoot.
        return DataBindingUtil.<FragmentAdvanceBoostBinding>inflate(inflater, R.layout.fragment_advance_boost, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdvanceBoostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdvanceBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attaching is up to the caller and the XML root's layout_
        // params are not applied.
        return bind(inflater.inflate(R.layout.fragment_advance_boost, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAdvanceBoostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdvanceBoostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag; a null or different tag means the view came
        // from another layout, whose views would fail the casts in the constructor.
        if (!"layout/fragment_advance_boost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAdvanceBoostBinding(bindingComponent, view);
    }

}
