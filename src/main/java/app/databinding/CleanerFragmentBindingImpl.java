/*
 * Builds the cleaner binding: the public constructor walks the tree once with mapBindings into a
 * fifteen-slot array, and the private one casts each slot and hands it to the parent. Nothing is
 * bound to variables, so the dirty-flag methods only record whether a rebind is pending, and
 * clearing the flag is all executeBindings does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belsania.kh.taskmanager.ui.widget.LoadingTextView;

public class CleanerFragmentBindingImpl extends CleanerFragmentBinding {
    /**
     * Fourteen ids take slots 1 to 14 and slot 0 is the root, so mapBindings gets 15; the button's
     * id is clear and the app bar's is appbar.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.collapsing_toolbar, 2);
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.cache_size, 4);
        viewIds.put(R.id.admobLayout, 5);
        viewIds.put(R.id.status, 6);
        viewIds.put(R.id.selected, 7);
        viewIds.put(R.id.container, 8);
        viewIds.put(R.id.app_list, 9);
        viewIds.put(R.id.progress_layout, 10);
        viewIds.put(R.id.progress, 11);
        viewIds.put(R.id.status_scan, 12);
        viewIds.put(R.id.status_clean, 13);
        viewIds.put(R.id.clear, 14);
    }

    private long dirtyFlags = -1;

    public CleanerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private CleanerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read in parameter order: admobLayout first from slot 5, appList from 9, cacheSize from
        // 4, and the last parameter, statusScan, from 12. Editing one side without the other swaps
        // views or breaks a cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (AppBarLayout) bindings[1]
            , (LoadingTextView) bindings[4]
            , (FloatingActionButton) bindings[14]
            , (CollapsingToolbarLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[11]
            , (RelativeLayout) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[12]
            );
        // this.root is the parent's CoordinatorLayout; its mapping tag is cleared and then
        // setRootTag ties this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; requestRebind then schedules executeBindings, which
                // resets it to 0.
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
