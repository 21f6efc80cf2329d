/*
 * Implements ActivityWordDetailsBinding for a layout with a word label, two play icons with their
 * texts, a collect icon, an explanation label and two containers. The public constructor maps ten
 * ids plus the root into eleven slots. The private constructor casts them into the base fields,
 * clears the root's tag, stores the binding on the root and calls invalidateAll. mDirtyFlags,
 * guarded by the binding's lock, is the only state. It is set there, cleared by executeBindings
 * and read by hasPendingBindings.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityWordDetailsBindingImpl extends ActivityWordDetailsBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Ids occupy slots 1 to 10 and slot 0 is the root, giving the count of 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvWordDetailsBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.tvWordDetailsWord, 3);
		sViewsWithIds.put(R.id.ivWordDetailsPlay1, 4);
		sViewsWithIds.put(R.id.tvWordDetailsText1, 5);
		sViewsWithIds.put(R.id.ivWordDetailsPlay2, 6);
		sViewsWithIds.put(R.id.tvWordDetailsText2, 7);
		sViewsWithIds.put(R.id.ivWordDetailsColl, 8);
		sViewsWithIds.put(R.id.tvWordDetailsExplain, 9);
		sViewsWithIds.put(R.id.container5, 10);
	}

	public long mDirtyFlags = -1L;

	public ActivityWordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private ActivityWordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow the base constructor: slot 10 (container5) comes second, and the three
		// ImageViews come from 8, 4, 6. The five TextViews come from slots 1, 9, 5, 7, 3, so a
		// slot mix-up among same-typed views would compile unnoticed.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (StkEvent5Container) bindings[10], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3]);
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
		// The flag is set first under the lock, so the rebind this requests has pending work to
		// clear.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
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
		// No observable fields were registered, so nothing can mark the binding dirty here.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			mDirtyFlags = 0;
		}
	}
}
