/*
 * Keeps typed references to an information row's icon and its name and value text views, set once
 * by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView name;

    public final TextView value;

    /**
     * name and value share the TextView type, so swapped arguments would go unnoticed.
     */
    protected InfoRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView name, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
        this.value = value;
    }
}
