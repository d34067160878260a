/*
 * Binds a list row layout in three steps. Three ids map to slots 1 to 3,
 * ViewDataBinding.mapBindings fills a 4-slot array from the root, and the private constructor
 * casts those slots into the base fields. The dirty word mDirtyFlags is set to 1 by
 * invalidateAll() at the end of construction, cleared by executeBindings(), and tested by
 * hasPendingBindings(), always under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class ListItemBinding extends ListItemBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout root;
    /**
     * -1 means all dirty until executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        // R.id.desc is slot 3 and becomes description. Slot numbers need not follow the
        // constructor's parameter order; they only have to match the indices read there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.desc, 3);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 must be a RelativeLayout or the cast throws. The bare root below is the View
        // parameter, which shadows this field.
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag(root).
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does here, since no variables feed any view.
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
     * Sets the flag before requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
