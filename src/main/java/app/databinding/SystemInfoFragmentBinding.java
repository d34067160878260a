/*
 * Binds the system info layout in three steps. Eight view ids map to slots 1 to 8,
 * ViewDataBinding.mapBindings fills a 9-slot array from the root, and the private constructor
 * casts each slot into a field declared in FragmentSystemInfoBinding, including the root itself.
 * The only state is mDirtyFlags: invalidateAll() sets it to 1 at the end of construction and
 * requests a rebind, executeBindings() clears it to 0, and hasPendingBindings() reports whether it
 * is nonzero, all under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class SystemInfoFragmentBinding extends FragmentSystemInfoBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and the first hasPendingBindings() check returns true.
     */
    private long mDirtyFlags = -1L;

    static {
        // For example, R.id.my_device is slot 4 and R.id.manufacturer is slot 5. The constructor
        // passes bindings[5] before bindings[4] because the base constructor lists manufacturer
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.my_device, 4);
        sViewsWithIds.put(R.id.manufacturer, 5);
        sViewsWithIds.put(R.id.admobLayout, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.system_info_list, 8);
    }

    public SystemInfoFragmentBinding(DataBindingComponent bindingComponent,
        View root) {
        // 9 is the root slot plus the eight listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SystemInfoFragmentBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // bindings[0] is passed as the base class's root, so this class keeps no root field of its
        // own; this.root in the next step is that inherited field and must be a CoordinatorLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the root's tag before setRootTag(root) so the view is not treated as already bound.
        this.root.setTag(null);
        // Here root names the View parameter, which shadows the inherited field.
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
        // Returns true from the moment of construction until the first executeBindings(), and
        // again after each invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind() so the rebind observes pending work.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
