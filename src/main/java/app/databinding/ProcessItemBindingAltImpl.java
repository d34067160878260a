/*
 * Builds a process-row binding from an existing view: mapBindings walks it once into a seven-slot
 * array, and the private constructor casts slots 1 to 6 to the parent's fields and keeps slot 0,
 * the LinearLayout root, in its own field. Ids, slots and casts are the same as in
 * ProcessItemBindingImpl. No variables are bound, so the dirty flag only marks a pending rebind.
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

public class ProcessItemBindingAltImpl extends ProcessItemBinding {
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.app_title, 3);
        viewIds.put(R.id.memory_size, 4);
        viewIds.put(R.id.process, 5);
        viewIds.put(R.id.check, 6);
    }

    private long dirtyFlags = -1;
    /**
     * The row's outermost view; the parent has no root field, so this class holds it.
     */
    @NonNull
    private final LinearLayout root;

    public ProcessItemBindingAltImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ProcessItemBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parameter order: appTitle from slot 3, check from slot 6, icon from 2, item from 1,
        // memorySize from 4, process from 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatCheckBox) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.root = (LinearLayout) bindings[0];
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
