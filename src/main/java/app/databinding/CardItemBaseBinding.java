/*
 * Keeps typed references to a card's background frame, icon and two text views, set once by a
 * subclass constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final FrameLayout background;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    /**
     * subtitle and title are both TextView, so only argument order decides which view lands in
     * which field.
     */
    protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout background, ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
