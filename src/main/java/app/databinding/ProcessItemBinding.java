/*
 * Holds final references to the six views of a process row: a RelativeLayout item, an icon, title,
 * memory-size and process texts, and a checkbox. There is no inflate here, so a subclass
 * constructor supplies the views; the subclasses shown keep the outer LinearLayout themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ProcessItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView appTitle;

    @NonNull
    public final AppCompatCheckBox check;

    @NonNull
    public final ImageView icon;

    /**
     * A child inside the row, not the row's root view.
     */
    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final TextView memorySize;

    @NonNull
    public final TextView process;

    protected ProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appTitle, AppCompatCheckBox check, ImageView icon, RelativeLayout item,
            TextView memorySize, TextView process) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTitle = appTitle;
        this.check = check;
        this.icon = icon;
        this.item = item;
        this.memorySize = memorySize;
        this.process = process;
    }
}
