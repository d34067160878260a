package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

/**
 * Binding for the running-apps screen. The layout is mapped to the fields declared in
 * RunningAppsFragmentBinding.
 */
public class AppListFragmentBinding extends RunningAppsFragmentBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and a fresh binding reports pending changes until executeBindings()
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indexes read in the constructor. Slot 0 is left
        // free for the root view.
        sViewsWithIds.put(R.id.running, 1);
        sViewsWithIds.put(R.id.selected, 2);
        sViewsWithIds.put(R.id.app_list, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.status, 5);
    }

    public AppListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 6 is one root slot plus the five ids above. Raising an index past 5 would
        // overflow the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AppListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag(root) so the root view is not treated as already bound.
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind() so hasPendingBindings() reports pending work when the rebind runs.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
