/*
 * Base binding for a screen with a pull-to-refresh layout, a recycler list, a no-data image and a
 * back text view, each held as a non-null final field set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyCollBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMyCollNoData;

  @NonNull
  public final SmartRefreshLayout refreshMore;

  @NonNull
  public final StkRecycleView rvMyCollList;

  @NonNull
  public final TextView tvMyCollBack;

  public ActivityMyCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkRelativeLayout container5, ImageView ivMyCollNoData,
      SmartRefreshLayout refreshMore, StkRecycleView rvMyCollList, TextView tvMyCollBack) {
    // The parent keeps the root view and observable field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyCollNoData = ivMyCollNoData;
    this.refreshMore = refreshMore;
    this.rvMyCollList = rvMyCollList;
    this.tvMyCollBack = tvMyCollBack;
  }

}
