/*
 * Base binding for a list screen with an add button, a no-data image, an event container, a
 * recycler list and a back text view, each kept as a non-null final field that the subclass
 * supplies after resolving the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityScriptLibraryBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivScriptLibraryAdd;

  @NonNull
  public final ImageView ivScriptLibraryNoData;

  @NonNull
  public final StkRecycleView rvScriptLibraryList;

  @NonNull
  public final TextView tvScriptLibraryBack;

  public ActivityScriptLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container container, ImageView ivScriptLibraryAdd,
      ImageView ivScriptLibraryNoData, StkRecycleView rvScriptLibraryList,
      TextView tvScriptLibraryBack) {
    // The parent records the root view and local field count; the five final fields are then
    // assigned once and cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivScriptLibraryAdd = ivScriptLibraryAdd;
    this.ivScriptLibraryNoData = ivScriptLibraryNoData;
    this.rvScriptLibraryList = rvScriptLibraryList;
    this.tvScriptLibraryBack = tvScriptLibraryBack;
  }

}
