/*
 * Binds a layout without variables: twelve views are collected by id into a thirteen-slot array
 * with the root at index 0, cast to their types and passed to the base constructor. invalidateAll
 * then requests a rebind whose execution only zeroes the dirty flags, so no view values are
 * written here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityScriptExerciseBindingImpl extends ActivityScriptExerciseBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivScriptExerciseBack, 1);
        viewIds.put(R.id.ivScriptExerciseRecord, 2);
        // This must equal the container id in the layout for slot 3 to be filled.
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.ivScriptExerciseImg, 4);
        viewIds.put(R.id.tvScriptExerciseName, 5);
        viewIds.put(R.id.tvScriptExerciseScore, 6);
        viewIds.put(R.id.rvScriptExerciseList, 7);
        viewIds.put(R.id.ivScriptExerciseLoop, 8);
        viewIds.put(R.id.ivScriptExerciseLast, 9);
        viewIds.put(R.id.ivScriptExercisePlay, 10);
        viewIds.put(R.id.ivScriptExerciseNext, 11);
        viewIds.put(R.id.ivScriptExerciseRead, 12);
    }
    public long mDirtyFlags = -1L;

    public ActivityScriptExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }
    private ActivityScriptExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: after the container from
        // slot 3 come slots 1 and 4, then image views from slots 9, 8, 11, 10, 12 and 2, the list
        // from 7 and the texts from 5 and 6.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 is replaced by a single bit; either way the value is nonzero and
                // counts as pending.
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
     * There are no variables to store; true is returned for any id without touching the binding.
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
