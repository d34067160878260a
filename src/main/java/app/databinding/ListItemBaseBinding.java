/*
 * Keeps typed references to a list row's icon and its description and name text views, assigned
 * once from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final TextView description;

    public final ImageView icon;

    public final TextView name;

    /**
     * Parameter order, not type, separates description from name, since both are TextView.
     */
    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.name = name;
    }
}
