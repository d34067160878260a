/*
 * Binds the fragment_running_apps layout, exposing its LinearLayout root and six views with ids,
 * such as the app list, card, progress bar and status texts, as typed public fields. The
 * constructor maps the tree once through mapBindings into a 7-slot array, after bind has checked
 * the root's tag. With no variables bound, executeBindings only resets the dirty flags.
 */
package com.belsania.kh.taskmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsania.kh.taskmanager.R;

public class FragmentRunningAppsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for the six views with ids; slot 0 is reserved for the root, so app_list's
        // 4 is where the RecyclerView is read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.running, 1);
        sViewsWithIds.put(R.id.selected, 2);
        sViewsWithIds.put(R.id.cv, 3);
        sViewsWithIds.put(R.id.app_list, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.status, 6);
    }

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView running;
    @NonNull
    public final TextView selected;
    @NonNull
    public final TextView status;

    public FragmentRunningAppsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 plus the six ids; the casts assume the layout's view types, e.g.
        // slot 5 must be a ProgressBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appList = (RecyclerView) bindings[4];
        this.cv = (CardView) bindings[3];
        this.progress = (ProgressBar) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Clears the tag bind verified; setRootTag afterwards ties this binding to the root view.
        this.root.setTag(null);
        this.running = (TextView) bindings[1];
        this.selected = (TextView) bindings[2];
        this.status = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for all bindings; requestRebind then schedules executeBindings.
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
        // The layout has no variables, so every id is ignored but still reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset under the lock, so a concurrent invalidateAll is not lost between
            // read and clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id and applies parent and
        // attachToRoot.
        return DataBindingUtil.<FragmentRunningAppsBinding>inflate(inflater, R.layout.fragment_running_apps, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRunningAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRunningAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller attaches the root and its XML layout_ params go
        // unapplied.
        return bind(inflater.inflate(R.layout.fragment_running_apps, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRunningAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRunningAppsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_running_apps carries this tag; any other view throws here
        // rather than in the constructor's casts.
        if (!"layout/fragment_running_apps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRunningAppsBinding(bindingComponent, view);
    }

}
