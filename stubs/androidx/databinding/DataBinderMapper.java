// Stands in for androidx.databinding.DataBinderMapper of the androidx data binding runtime
// (the library no registry here serves).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding; an app's generated mapper extends it.
 */
public abstract class DataBinderMapper {

    /** The binding of a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of a layout with several root views (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a variable id. */
    public abstract String convertBrIdToString(int id);

    /** Mappers asked for the layouts this one does not hold. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
