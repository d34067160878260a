/*
 * Builds the button binding by walking the root view once into a three-slot array and passing the
 * two buttons to the parent; with no bound variables, a rebind only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.avrilapp.appskiller.R;
import com.google.android.material.button.MaterialButton;

public class ActionButtonsBindingImpl extends ActionButtonsBinding {
    /**
     * View id to array slot; slot 0 is left for the root, so boost lands in slot 1 and cache in
     * slot 2, and the array size passed to mapBindings is 3.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.boost, 1);
        viewIds.put(R.id.cache, 2);
    }

    /**
     * Starts at -1, all bits set, so the binding already reports pending work before invalidateAll
     * narrows it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public ActionButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
