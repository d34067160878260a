/*
 * Holds direct references to the eleven views of one details layout as public final fields, so
 * callers reach each view without a lookup. A concrete subclass finds the views and passes them to
 * the constructor, which first hands the root and field count to ViewDataBinding and then stores
 * each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppDetailsFragmentBaseBinding extends ViewDataBinding {

    /**
     * Final fields are assigned only in the constructor, so each one points at the same view for
     * the life of the binding.
     */
    public final RelativeLayout admobLayout;

    public final RecyclerView appList;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout container;

    public final LinearLayout header;

    public final ProgressBar progress;

    public final TextView selected;

    public final TextView status;

    public final TextView storageSize;

    public final FloatingActionButton uninstall;

    /**
     * Each view argument is stored unchanged, in parameter order. selected, status and storageSize
     * are all TextView, so a subclass that passed them in another order would still compile but
     * bind them to the wrong fields.
     */
    protected AppDetailsFragmentBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout admobLayout, RecyclerView appList, AppBarLayout appBar,
        CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container, LinearLayout header,
        ProgressBar progress, TextView selected, TextView status, TextView storageSize,
        FloatingActionButton uninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobLayout = admobLayout;
        this.appList = appList;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.header = header;
        this.progress = progress;
        this.selected = selected;
        this.status = status;
        this.storageSize = storageSize;
        this.uninstall = uninstall;
    }
}
