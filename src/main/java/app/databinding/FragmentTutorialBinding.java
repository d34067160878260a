/*
 * Declares typed fields for five views of a tutorial page and static methods that inflate
 * R.layout.fragment_tutorial. inflate() supplies DataBindingUtil's default component and defers to
 * inflateWithComponent(), which inflates through ViewDataBinding.inflateInternal and casts the
 * binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.avrilapp.appskiller.R;

public abstract class FragmentTutorialBinding extends ViewDataBinding {

    public final LinearLayout indicator;

    public final LinearLayout root;

    public final ImageView screenshot;

    public final TextView subtitle;

    public final TextView title;

    /**
     * indicator and root are both LinearLayout, and subtitle and title are both TextView, so only
     * argument order keeps each pair apart.
     */
    protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout indicator, LinearLayout root, ImageView screenshot, TextView subtitle,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.root = root;
        this.screenshot = screenshot;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static FragmentTutorialBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorialBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding made for this layout is not of this type.
        return (FragmentTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
    }
}
