/*
 * Holds typed references to the cleaner layout's fifteen views: app bar and collapsing toolbar, a
 * header with a cache-size view, status and selection texts, an app list, a progress area with
 * scan and clean status texts, and a floating clear button. The three-argument inflate adds the
 * default binding component. The four-argument one has ViewDataBinding inflate
 * R.layout.fragment_cleaner and return the concrete binding whose constructor fills every field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belsania.kh.taskmanager.ui.widget.LoadingTextView;

public abstract class CleanerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout admobLayout;

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LoadingTextView cacheSize;

    /**
     * Mapped from R.id.clear, not from an id named after the field.
     */
    @NonNull
    public final FloatingActionButton clearButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * The layout's outermost CoordinatorLayout, filled from slot 0 of the concrete binding's
     * mapped array.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView selected;

    @NonNull
    public final TextView status;

    @NonNull
    public final AppCompatTextView statusClean;

    @NonNull
    public final TextView statusScan;

    /**
     * Parameter order is not slot order; the concrete binding reorders its array to fit, so adding
     * a view means changing both lists together.
     */
    protected CleanerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout admobLayout, RecyclerView appList, AppBarLayout appBar,
            LoadingTextView cacheSize, FloatingActionButton clearButton,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container,
            LinearLayout header, ProgressBar progress, RelativeLayout progressLayout,
            CoordinatorLayout root, TextView selected, TextView status,
            AppCompatTextView statusClean, TextView statusScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobLayout = admobLayout;
        this.appList = appList;
        this.appBar = appBar;
        this.cacheSize = cacheSize;
        this.clearButton = clearButton;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.header = header;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.root = root;
        this.selected = selected;
        this.status = status;
        this.statusClean = statusClean;
        this.statusScan = statusScan;
    }

    /**
     * Inflation and attaching follow LayoutInflater: with attachToRoot false the tree stays
     * detached, while root still lends layout parameters. The component is DataBindingUtil's
     * default, possibly null.
     */
    @NonNull
    public static CleanerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Tied to R.layout.fragment_cleaner; the explicit type argument sets the return type, so that
     * layout has to yield a binding of this class.
     */
    @NonNull
    @Deprecated
    public static CleanerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CleanerFragmentBinding>inflateInternal(inflater, R.layout.fragment_cleaner, root, attachToRoot, component);
    }
}
