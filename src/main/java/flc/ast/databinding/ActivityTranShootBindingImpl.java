/*
 * Implements ActivityTranShootBinding for a layout with five identified views around a CameraView.
 * mapBindings fills a six-slot array keyed by sViewsWithIds, and the private constructor casts
 * those slots into the base fields. It then clears the root's tag, records the binding on the root
 * and requests a pass. That pass only resets mDirtyFlags, because no variables or observed fields
 * exist to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dontgyan.fanyi.R;
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityTranShootBindingImpl extends ActivityTranShootBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// The five ids take slots 1 to 5 and the root takes slot 0, so mapBindings is asked for 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivTranShootBack, 1);
		sViewsWithIds.put(R.id.cameraView, 2);
		sViewsWithIds.put(R.id.ivTranShootSelImg, 3);
		sViewsWithIds.put(R.id.ivTranShootStart, 4);
		sViewsWithIds.put(R.id.ivTranShootFlash, 5);
	}

	public long mDirtyFlags = -1L;

	public ActivityTranShootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ActivityTranShootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 2 becomes the CameraView, 1 the back icon, 5 the flash icon, 3 the CircleImageView
		// and 4 the start icon. The three ImageView slots are only distinguished by these numbers.
		super(bindingComponent, root, 0, (CameraView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5], (CircleImageView) bindings[3], (ImageView) bindings[4]);
		((StkLinearLayout) bindings[0]).setTag(null);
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
			// Non-zero covers both the initial -1 and bit 0 from invalidateAll.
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
			// Clearing is the only effect of a pass.
			mDirtyFlags = 0;
		}
	}
}
