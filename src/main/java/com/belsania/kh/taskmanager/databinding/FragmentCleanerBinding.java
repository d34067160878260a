/*
 * Binds the fragment_cleaner layout: fourteen views with ids and the CoordinatorLayout root become
 * typed public fields, among them the app list, progress widgets, status texts, the cache size
 * view and the clear button. bind verifies the root's tag, then the constructor walks the view
 * tree once through mapBindings, filling a 15-slot array whose indices come from sViewsWithIds.
 * The layout binds no variables and executeBindings changes no view, so the flag logic only
 * records whether a rebind is pending.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.appcontroller.widget.AdsBannerView;
import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.ui.widget.LoadingTextView;

public class FragmentCleanerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each view with an id its slot in the mapped array; 0 is the root, so slots run 1
        // to 14, e.g. cache_size sits at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cache_size, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.selected, 6);
        sViewsWithIds.put(R.id.admobLayout, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.app_list, 9);
        sViewsWithIds.put(R.id.progress_layout, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.status_scan, 12);
        sViewsWithIds.put(R.id.status_clean, 13);
        sViewsWithIds.put(R.id.clear, 14);
    }

    /**
     * All bits set at first; invalidateAll in the constructor drops it to 1, and executeBindings
     * to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final AdsBannerView admobLayout;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LoadingTextView cacheSize;
    @NonNull
    public final FloatingActionButton clear;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final TextView selected;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView statusClean;
    @NonNull
    public final TextView statusScan;

    public FragmentCleanerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 15 covers the root slot and the 14 ids; each cast trusts the layout, so for example
        // slot 4 must hold a LoadingTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.admobLayout = (AdsBannerView) bindings[7];
        this.appList = (RecyclerView) bindings[9];
        this.appbar = (AppBarLayout) bindings[1];
        this.cacheSize = (LoadingTextView) bindings[4];
        this.clear = (FloatingActionButton) bindings[14];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.container = (FrameLayout) bindings[8];
        this.header = (LinearLayout) bindings[3];
        this.progress = (ProgressBar) bindings[11];
        this.progressLayout = (RelativeLayout) bindings[10];
        this.root = (CoordinatorLayout) bindings[0];
        // Drops the layout tag that bind matched, then setRootTag records this binding on the root
        // view.
        this.root.setTag(null);
        this.selected = (TextView) bindings[6];
        this.status = (TextView) bindings[5];
        this.statusClean = (TextView) bindings[13];
        this.statusScan = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit meaning all bindings are stale; requestRebind then schedules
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
        // There are no variables to set, so the id and value are ignored while true is still
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step so a concurrent invalidateAll is either seen now
            // or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCleanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCleanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which maps R.layout.fragment_cleaner to this class and
        // attaches to root only when asked.
        return DataBindingUtil.<FragmentCleanerBinding>inflate(inflater, R.layout.fragment_cleaner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCleanerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCleanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate: the caller attaches the root, and layout_ attributes on it are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_cleaner, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCleanerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCleanerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_cleaner carries this tag; other or missing tags throw
        // here instead of failing later in the constructor's casts.
        if (!"layout/fragment_cleaner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCleanerBinding(bindingComponent, view);
    }

}
