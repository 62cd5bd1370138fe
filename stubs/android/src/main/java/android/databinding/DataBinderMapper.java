// Stand-in for the data-binding runtime (android.databinding:library), not served by any registry: maps a layout id and its inflated root view(s) to the generated binding class.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Returns the binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Returns the binding for a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Other mappers (libraries) to consult as well; MergedDataBinderMapper adds them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
