/*
 * Binds the details layout in three steps. The static table maps eleven view ids to slots 1 to 11,
 * the public constructor has ViewDataBinding.mapBindings fill a 12-slot array from the root view,
 * and the private constructor casts each slot into the matching base-class field. The class
 * declares no variables, so its only binding state is the mDirtyFlags word. Construction ends in
 * invalidateAll(), which sets the word to 1 and requests a rebind; executeBindings() sets it back
 * to 0, after which hasPendingBindings() reports false. Every read and write of the flag goes
 * through the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class AppDetailsFragmentBinding extends AppDetailsFragmentBaseBinding {

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not listed and holds the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout root;
    /**
     * -1 means every bit is dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // For example, R.id.admobLayout is put at 5, so bindings[5] becomes the admobLayout field;
        // each slot number here must match the index read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.storage_size, 4);
        sViewsWithIds.put(R.id.admobLayout, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.selected, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.app_list, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.uninstall, 11);
    }

    public AppDetailsFragmentBinding(DataBindingComponent bindingComponent,
        View root) {
        // 12 is the array size: one slot for the root plus the eleven listed ids. A smaller value
        // would leave the highest index out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AppDetailsFragmentBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 0 is passed as the local field count. The casts follow the base constructor's parameter
        // order, not slot order: for example, bindings[7] goes to selected and bindings[6] to
        // status.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            );
        // Slot 0 is cast to CoordinatorLayout, so the layout's root must be that type or
        // construction throws ClassCastException. Inside this constructor a bare root names the
        // View parameter, which shadows this field.
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // The field is assigned, then the root's tag cleared, then setRootTag(root) called, so the field is
        // set before setRootTag(root) runs.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Clears every dirty bit under the same lock that invalidateAll() and hasPendingBindings()
        // use; no view is written because there are no bound variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both the initial -1 and the 1 set by
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind() so the rebind sees pending work.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
