/*
 * Gives typed access to the app-detail layout's views: an icon, name, package and version texts,
 * uninstall and playstore texts, and a permission section built from a RelativeLayout, two texts
 * and a RecyclerView. The inflate pair inflates R.layout.fragment_detail and returns the concrete
 * binding whose constructor fills every final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;

public abstract class AppDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appPackage;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final TextView permission;

    @NonNull
    public final TextView permissionInfo;

    @NonNull
    public final RelativeLayout permissionLayout;

    @NonNull
    public final RecyclerView permissionList;

    @NonNull
    public final TextView playstore;

    /**
     * Outermost LinearLayout of the layout, filled from slot 0 of the concrete binding's mapped
     * array.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView uninstall;

    /**
     * Takes the views in this parameter order rather than slot order; the concrete binding
     * reorders its array to match.
     */
    protected AppDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appIcon, TextView appName, TextView appPackage, TextView appVersion,
            TextView permission, TextView permissionInfo, RelativeLayout permissionLayout,
            RecyclerView permissionList, TextView playstore, LinearLayout root,
            TextView uninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.appPackage = appPackage;
        this.appVersion = appVersion;
        this.permission = permission;
        this.permissionInfo = permissionInfo;
        this.permissionLayout = permissionLayout;
        this.permissionList = permissionList;
        this.playstore = playstore;
        this.root = root;
        this.uninstall = uninstall;
    }

    /**
     * Forwards with the default DataBindingComponent; attachToRoot decides whether the inflated
     * tree is added to root.
     */
    @NonNull
    public static AppDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_detail through inflateInternal, passing the given component
     * instead of the default one.
     */
    @NonNull
    @Deprecated
    public static AppDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppDetailFragmentBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
    }
}
