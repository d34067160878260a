/*
 * Binds a selectable row in three steps. Five view ids map to slots 1 to 5,
 * ViewDataBinding.mapBindings fills a 6-slot array starting from the root, and the private
 * constructor casts each slot into its base field. Binding state is the single mDirtyFlags word:
 * invalidateAll() at the end of construction sets it to 1 and requests a rebind, executeBindings()
 * clears it, and hasPendingBindings() reports it as pending while nonzero, all under the binding's
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class SelectableItemBinding extends SelectableItemBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    /**
     * -1 means all dirty until executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        // R.id.item is slot 1 and becomes the item field, a view separate from the LinearLayout
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.check, 5);
    }

    public SelectableItemBinding(DataBindingComponent bindingComponent,
        View root) {
        // 6 is the root slot plus the five listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 must be a LinearLayout or the cast throws. The bare root later is the View
        // parameter.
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
     * Sets the flag before requestRebind() so hasPendingBindings() is true during the rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
