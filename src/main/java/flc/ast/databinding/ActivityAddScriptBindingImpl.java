/*
 * Binds a layout that has no variables or expressions: the public constructor collects four views
 * by id in one pass over the view tree, gives them to the base class, then marks the binding
 * dirty. Rebinding writes nothing to views and only clears the dirty flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityAddScriptBindingImpl extends ActivityAddScriptBinding {

    /**
     * Gives each view id its index in the bindings array; index 0 is left for the root, read below
     * as bindings[0].
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvAddScriptBack, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.rvAddScriptList, 3);
        viewIds.put(R.id.container5, 4);
    }
    /**
     * Starts at -1, every bit set, so a new binding reports pending work until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddScriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four ids; e.g. R.id.container maps to 2, so bindings[2]
        // becomes the container field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private ActivityAddScriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
