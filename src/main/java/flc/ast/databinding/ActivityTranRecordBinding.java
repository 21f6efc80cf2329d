/*
 * Holds typed references to the views of a layout with a list, a no-data image, a back label and
 * two containers. A subclass locates each view and hands it to the constructor, and the final
 * fields then give direct access without view lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTranRecordBinding extends ViewDataBinding
{

	@NonNull
	public final StkEvent1Container container;
	@NonNull
	public final StkEvent5Container container5;
	@NonNull
	public final ImageView noDataImage;
	@NonNull
	public final StkRecycleView recordList;
	@NonNull
	public final TextView backLabel;

	/**
	 * Views are stored in the order given, so container and container5 must not be swapped by a
	 * caller. Both are distinct container types, so a swap fails at compile time.
	 */
	public ActivityTranRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, StkEvent5Container container5, ImageView noDataImage, StkRecycleView recordList, TextView backLabel)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.container5 = container5;
		this.noDataImage = noDataImage;
		this.recordList = recordList;
		this.backLabel = backLabel;
	}
}
