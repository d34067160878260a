/*
 * Binds an information row in three steps. Three view ids map to slots 1 to 3,
 * ViewDataBinding.mapBindings fills a 4-slot array from the root, and the private constructor
 * casts the slots into the base fields. mDirtyFlags is the only state: invalidateAll() at the end
 * of construction sets it to 1, executeBindings() clears it, and hasPendingBindings() tests it,
 * each under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class InfoRowBinding extends InfoRowBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout root;
    /**
     * -1 means all dirty until executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        // For example, R.id.info_value is slot 2, which the constructor passes third, as value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_name, 1);
        sViewsWithIds.put(R.id.info_value, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
    }

    public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus three listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InfoRowBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 must be a RelativeLayout or the cast throws. The bare root used later is the View
        // parameter.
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
