/*
 * Builds the dashboard binding: the public constructor walks the tree once with mapBindings into
 * an eight-slot array, and the private one casts each slot and passes it to the parent. There are
 * no bound variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one lock-guarded dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {
    /**
     * Seven ids in slots 1 to 7 plus the root in slot 0 give the 8 passed to mapBindings.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.collapsing_toolbar, 2);
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.storage_progress, 4);
        viewIds.put(R.id.memory_progress, 5);
        viewIds.put(R.id.admobLayout, 6);
        viewIds.put(R.id.menu_list, 7);
    }

    private long dirtyFlags = -1;

    public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two gauges cross over: memoryProgress comes fifth from slot 5, while storageProgress
        // comes last from slot 4, so swapping these indices would hand each field the other gauge
        // without any cast error.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ArcProgress) bindings[5]
            , (RecyclerView) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (ArcProgress) bindings[4]
            );
        // Clears the root's tag after mapping and stores this binding on the root view.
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
