package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

/**
 * Concrete tutorial binding. Slots 1 to 4 come from ids, and slot 0 is the root LinearLayout.
 */
public class TutorialFragmentBinding extends FragmentTutorialBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 means all dirty, so the first hasPendingBindings() returns true.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.screenshot, 4);
    }

    public TutorialFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TutorialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is indicator, root, screenshot, subtitle, title. Slots 1 and 2 land last
        // because the title takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag(root) to avoid the view being seen as already bound.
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
