/*
 * Implements ActivityShootResultBinding for a layout of ten identified views: a text field,
 * language labels, a result label, action icons and two containers. mapBindings fills an
 * eleven-slot array from sViewsWithIds, and the private constructor casts each slot to the type
 * the base constructor expects. It then clears the root's tag, records the binding on the root and
 * requests a first pass. mDirtyFlags is the only mutable state. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the binding's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dontgyan.fanyi.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Ids take slots 1 to 10 and slot 0 is the root, which is why mapBindings gets 11. Adding
		// a view means a new id, the next slot number and a larger count.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvShootResultBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.etShootResultText, 3);
		sViewsWithIds.put(R.id.tvShootResultLeftLanguage, 4);
		sViewsWithIds.put(R.id.ivShootResultChange, 5);
		sViewsWithIds.put(R.id.tvShootResultRightLanguage, 6);
		sViewsWithIds.put(R.id.tvShootResultResult, 7);
		sViewsWithIds.put(R.id.ivShootResultPlay, 8);
		sViewsWithIds.put(R.id.ivShootResultCopy, 9);
		sViewsWithIds.put(R.id.container5, 10);
	}

	public long mDirtyFlags = -1L;

	public ActivityShootResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private ActivityShootResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow the base constructor's order, not slot order. For example, slot 10
		// (container5) comes second and slot 3 becomes the EditText. Swapping two ImageView slots
		// would still compile but attach the wrong icon.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (StkEvent5Container) bindings[10], (EditText) bindings[3], (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[8], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
		((StkNestedScrollView) bindings[0]).setTag(null);
		// The root is cast to StkNestedScrollView only to clear its tag, so a layout with a
		// different root type throws here.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Non-zero means either the initial -1 or the bit set by invalidateAll, and neither
			// has yet been cleared by executeBindings.
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Nothing is bound, so a pass only resets the flags to zero.
			mDirtyFlags = 0;
		}
	}
}
