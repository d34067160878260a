/*
 * Turns an existing process-row view into a binding: one mapBindings pass fills a seven-slot
 * array, slots 1 to 6 become the parent's six fields, and slot 0, a LinearLayout, stays in this
 * class's root field. With no bound variables, rebinding only resets dirtyFlags from 1 to 0 under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import com.avrilapp.appskiller.R;

public class ProcessItemBindingImpl extends ProcessItemBinding {
    private static final SparseIntArray viewIds;

    static {
        // Six ids take slots 1 to 6; slot 0 is the root, so mapBindings gets 7.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.app_title, 3);
        viewIds.put(R.id.memory_size, 4);
        viewIds.put(R.id.process, 5);
        viewIds.put(R.id.check, 6);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public ProcessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ProcessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatCheckBox) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag links this binding to the root view
        // passed in.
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
            // Any nonzero value counts, including the starting -1 and the 1 set by invalidateAll.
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
