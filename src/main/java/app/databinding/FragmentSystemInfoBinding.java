/*
 * Declares typed fields for nine views of the system info layout and offers static methods that
 * build a binding from R.layout.fragment_system_info. inflate() takes the default component from
 * DataBindingUtil and hands off to inflateWithComponent(). That method lets
 * ViewDataBinding.inflateInternal inflate the layout and create the binding, then casts the result
 * to this type. The root CoordinatorLayout is also a public field here, so a subclass reuses it
 * instead of keeping its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSystemInfoBinding extends ViewDataBinding {

    public final RelativeLayout admobLayout;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout container;

    public final RelativeLayout header;

    public final TextView manufacturer;

    public final TextView myDevice;

    /**
     * The same view a subclass later clears the tag on. Being final, it is set only in the
     * constructor.
     */
    public final CoordinatorLayout root;

    public final RecyclerView systemInfoList;

    /**
     * header and admobLayout are both RelativeLayout, and manufacturer and myDevice both TextView,
     * so argument order alone keeps each pair apart.
     */
    protected FragmentSystemInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout admobLayout, AppBarLayout appBar,
        CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container,
        RelativeLayout header, TextView manufacturer, TextView myDevice, CoordinatorLayout root,
        RecyclerView systemInfoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admobLayout = admobLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.header = header;
        this.manufacturer = manufacturer;
        this.myDevice = myDevice;
        this.root = root;
        this.systemInfoList = systemInfoList;
    }

    /**
     * root and attachToRoot are passed through unchanged to inflation; only the component choice
     * is filled in here.
     */
    public static FragmentSystemInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSystemInfoBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // FragmentSystemInfoBinding.
        return (FragmentSystemInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_system_info, root, attachToRoot, component);
    }
}
