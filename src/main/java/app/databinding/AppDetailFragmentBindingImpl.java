/*
 * Builds the app-detail binding by walking the inflated tree once with mapBindings into an
 * eleven-slot array, then casting each slot to the parent's field type. No variables are bound
 * here, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag, guarded by the instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;

public class AppDetailFragmentBindingImpl extends AppDetailFragmentBinding {
    /**
     * One slot per view id, 1 to 10; slot 0 belongs to the root view.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_icon, 1);
        viewIds.put(R.id.app_name, 2);
        viewIds.put(R.id.app_package, 3);
        viewIds.put(R.id.app_version, 4);
        viewIds.put(R.id.uninstall, 5);
        viewIds.put(R.id.playstore, 6);
        viewIds.put(R.id.permission_layout, 7);
        viewIds.put(R.id.permission, 8);
        viewIds.put(R.id.permission_list, 9);
        viewIds.put(R.id.permission_info, 10);
    }

    private long dirtyFlags = -1;

    public AppDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private AppDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read in parameter order: permission takes slot 8 and permissionInfo slot 10, while
        // permissionLayout, listed after them, takes slot 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Drops the root's tag left from mapping, then records this binding on the root so it can
        // be looked up from the view.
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
