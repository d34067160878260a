/*
 * Holds final references to a layout's two Material buttons so callers reach them without looking
 * views up; a subclass constructor supplies both buttons along with the component, root view and
 * observed-field count that ViewDataBinding keeps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton boostButton;

    @NonNull
    public final MaterialButton cacheButton;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton boostButton, MaterialButton cacheButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boostButton = boostButton;
        this.cacheButton = cacheButton;
    }
}
