/*
 * Binds a layout with no variables: nine views are found by id and placed with the root into a
 * ten-slot array, then cast and passed to the base class in its parameter order. The binding is
 * marked dirty at once; executing it sets no view values and only clears the flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityScriptDetailsBindingImpl extends ActivityScriptDetailsBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivScriptDetailsBack, 1);
        // This value must match the container id in the layout, or slot 2 stays empty.
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.ivScriptDetailsImg, 3);
        viewIds.put(R.id.ivScriptDetailsVip, 4);
        viewIds.put(R.id.tvScriptDetailsTitle, 5);
        viewIds.put(R.id.tvScriptDetailsScore, 6);
        viewIds.put(R.id.tvScriptDetailsNum, 7);
        viewIds.put(R.id.rvScriptDetailsList, 8);
        viewIds.put(R.id.tvScriptDetailsAdd, 9);
    }
    public long mDirtyFlags = -1L;

    public ActivityScriptDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private ActivityScriptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // E.g. the rounded image from slot 3 is passed third, while the four text views go in
        // reverse slot order 9, 7, 6, 5 to match the base constructor.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view, after that view's plain tag was cleared on the line
        // above.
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

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it sees
     * the latest value either of them wrote.
     */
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
