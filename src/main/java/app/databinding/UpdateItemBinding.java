/*
 * Binds an update row in three steps. Five view ids map to slots 1 to 5,
 * ViewDataBinding.mapBindings fills a 6-slot array from the root, and the private constructor
 * casts each slot into the base class fields. mDirtyFlags is the only state: invalidateAll() sets
 * it to 1 as construction ends, executeBindings() clears it, and hasPendingBindings() tests it,
 * each under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class UpdateItemBinding extends UpdateItemBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    /**
     * -1 marks everything dirty, so the first hasPendingBindings() returns true.
     */
    private long mDirtyFlags = -1L;

    static {
        // For example, R.id.update is slot 3, which the constructor passes last, as the update
        // field; R.id.size is slot 4 and is passed third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.update, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.check, 5);
    }

    public UpdateItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the five listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UpdateItemBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 must be a LinearLayout or the cast throws. The bare root used below is the View
        // parameter, not this field.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag(root).
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets to 0, so hasPendingBindings() returns false until invalidateAll() is called
            // again.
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
     * Sets the flag before requestRebind() so the rebind sees the change.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
