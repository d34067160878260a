/*
 * Maps the advance-boost layout onto its parent's fields: the public constructor walks the tree
 * once with mapBindings into an eleven-slot array, and the private one casts each slot and passes
 * it on. No variables are bound, so the dirty-flag methods only record whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.avrilapp.appskiller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jjoe64.graphview.GraphView;

public class AdvanceBoostFragmentBindingImpl extends AdvanceBoostFragmentBinding {
    /**
     * Ten view ids take slots 1 to 10; slot 0 is the root, hence the count of 11 given to
     * mapBindings.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.collapsing_toolbar, 2);
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.graph, 4);
        viewIds.put(R.id.memory_status, 5);
        viewIds.put(R.id.admobLayout, 6);
        viewIds.put(R.id.tabs, 7);
        viewIds.put(R.id.container, 8);
        viewIds.put(R.id.pager, 9);
        viewIds.put(R.id.boost, 10);
    }

    private long dirtyFlags = -1;

    public AdvanceBoostFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private AdvanceBoostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order: admobLayout comes first
        // but from slot 6, and root from slot 0. A mismatched index hands a field the wrong view,
        // and fails with ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[10]
            , (CollapsingToolbarLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (GraphView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[7]
            );
        // this.root is the parent's CoordinatorLayout field; its tag is cleared after mapping so
        // the tag is free for other uses, then setRootTag stores this binding on the root view.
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
