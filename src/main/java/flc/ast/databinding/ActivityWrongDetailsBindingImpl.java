/*
 * Implements ActivityWrongDetailsBinding for a layout with four option labels, a play icon, a back
 * label and a container. mapBindings collects the seven identified views plus the root into eight
 * slots. The private constructor casts each slot into the base fields, clears the root's tag,
 * stores the binding on the root and requests a first pass. Only mDirtyFlags changes afterwards:
 * invalidateAll sets it, and executeBindings resets it without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dontgyan.fanyi.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityWrongDetailsBindingImpl extends ActivityWrongDetailsBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Slots 1 to 7 hold ids and the root is slot 0, which is why mapBindings gets 8.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvWrongDetailsBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.tvWrongDetailsOption1, 3);
		sViewsWithIds.put(R.id.tvWrongDetailsOption2, 4);
		sViewsWithIds.put(R.id.tvWrongDetailsOption3, 5);
		sViewsWithIds.put(R.id.tvWrongDetailsOption4, 6);
		sViewsWithIds.put(R.id.ivWrongDetailsPlay, 7);
	}

	public long mDirtyFlags = -1L;

	public ActivityWrongDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private ActivityWrongDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 2 becomes the container and 7 the play icon. The TextViews come from slots 1, 3, 4,
		// 5, 6, matching the back label and options one to four in the order of the base
		// constructor.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (ImageView) bindings[7], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
		((StkNestedScrollView) bindings[0]).setTag(null);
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
			// Stays true from construction until executeBindings clears the flags.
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
			// No expressions exist, so the pass only resets the pending state.
			mDirtyFlags = 0;
		}
	}
}
