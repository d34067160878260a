/*
 * Keeps typed references to an update row's check box, icon and three text views (size, title,
 * update), assigned once by a subclass constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateItemBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox check;

    public final ImageView icon;

    public final TextView size;

    public final TextView title;

    public final TextView update;

    /**
     * size, title and update are all TextView, so only argument order decides which view each
     * field receives.
     */
    protected UpdateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox check, ImageView icon, TextView size, TextView title, TextView update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.icon = icon;
        this.size = size;
        this.title = title;
        this.update = update;
    }
}
