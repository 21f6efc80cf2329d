/*
 * Base binding for a layout with two event containers, a recycler list and a back text view, each
 * kept as a non-null final field that a concrete subclass fills from the inflated views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAddScriptBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final StkRecycleView rvAddScriptList;

  @NonNull
  public final TextView tvAddScriptBack;

  public ActivityAddScriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container container5,
      StkRecycleView rvAddScriptList, TextView tvAddScriptBack) {
    // The parent stores the root view and local field count first; the final view fields can only
    // be assigned here, once.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.rvAddScriptList = rvAddScriptList;
    this.tvAddScriptBack = tvAddScriptBack;
  }

}
