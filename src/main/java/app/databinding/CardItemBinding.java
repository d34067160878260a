/*
 * Binds a card layout by mapping four view ids to slots 1 to 4. ViewDataBinding.mapBindings then
 * fills a 5-slot array from the root, and the private constructor casts the slots into the
 * base-class fields. The only state is mDirtyFlags: the constructor ends with invalidateAll(),
 * executeBindings() resets the flag to 0, and hasPendingBindings() reports whether it is nonzero,
 * all under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public class CardItemBinding extends CardItemBaseBinding {

    private static final SparseIntArray sViewsWithIds;
    private final CardView root;
    /**
     * -1 means all dirty until executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        // R.id.bg goes to slot 3, which the private constructor passes as background, so the id
        // and field names differ here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers slot 0 for the root and slots 1 to 4 for the listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a CardView or the cast throws. The bare root used below is the View
        // parameter, not this field.
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag(root).
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs when a requested rebind executes; after this, hasPendingBindings() returns
            // false until invalidateAll() is called again.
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
