// Stand-in for androidx.databinding:databinding-runtime (not served): maps a layout and its
// inflated root view to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a root view inflated from layoutId, or null if this mapper lacks the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a merge layout whose top views are views. */
    public abstract ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id named by a root view's tag ("layout/<name>_0"), or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this module's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
