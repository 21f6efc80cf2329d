/*
 * Binds a list layout that declares no variables: it looks up five views by id into a six-slot
 * array, passes them in the base constructor's order and schedules a first rebind. The rebind only
 * clears the dirty flags; views are never updated from data here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityScriptLibraryBindingImpl extends ActivityScriptLibraryBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvScriptLibraryBack, 1);
        viewIds.put(R.id.ivScriptLibraryAdd, 2);
        // It must match the container id in the layout, or slot 3 stays empty.
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.rvScriptLibraryList, 4);
        viewIds.put(R.id.ivScriptLibraryNoData, 5);
    }
    public long mDirtyFlags = -1L;

    public ActivityScriptLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then ids 1 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private ActivityScriptLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // E.g. the container sits in slot 3 but is passed first, and the back text from slot 1 is
        // passed last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind sees a fully built binding.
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

    /**
     * No variable ids exist for this layout, so nothing is stored and true is returned.
     */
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
