/*
 * Keeps typed references to a selectable row's check box, icon, inner RelativeLayout, size text
 * and title text, assigned once by a subclass constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox check;

    public final ImageView icon;

    public final RelativeLayout item;

    public final TextView size;

    public final TextView title;

    /**
     * size and title are both TextView; passing them in the other order would compile and swap the
     * two fields.
     */
    protected SelectableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox check, ImageView icon, RelativeLayout item, TextView size,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.icon = icon;
        this.item = item;
        this.size = size;
        this.title = title;
    }
}
