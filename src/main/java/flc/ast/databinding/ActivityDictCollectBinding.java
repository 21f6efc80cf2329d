package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the word-book views: the back text, the three tab titles with their underlines, the list
 * and the loading text.
 */
public abstract class ActivityDictCollectBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkRecycleView rvDictCollectList;

  @NonNull
  public final TextView tvDictCollectBack;

  /** The view with id tvDictCollectNoData. */
  @NonNull
  public final TextView llDictCollectLoading;

  /** The view with id tvDictCollectTitleLine1. */
  @NonNull
  public final TextView viewDictCollectLine1;

  /** The view with id tvDictCollectTitleLine2. */
  @NonNull
  public final TextView viewDictCollectLine2;

  /** The view with id tvDictCollectTitleLine3. */
  @NonNull
  public final TextView viewDictCollectLine3;

  @NonNull
  public final TextView tvDictCollectTitleText1;

  @NonNull
  public final TextView tvDictCollectTitleText2;

  @NonNull
  public final TextView tvDictCollectTitleText3;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityDictCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkRecycleView rvDictCollectList, TextView tvDictCollectBack,
      TextView llDictCollectLoading, TextView viewDictCollectLine1, TextView viewDictCollectLine2,
      TextView viewDictCollectLine3, TextView tvDictCollectTitleText1,
      TextView tvDictCollectTitleText2, TextView tvDictCollectTitleText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvDictCollectList = rvDictCollectList;
    this.tvDictCollectBack = tvDictCollectBack;
    this.llDictCollectLoading = llDictCollectLoading;
    this.viewDictCollectLine1 = viewDictCollectLine1;
    this.viewDictCollectLine2 = viewDictCollectLine2;
    this.viewDictCollectLine3 = viewDictCollectLine3;
    this.tvDictCollectTitleText1 = tvDictCollectTitleText1;
    this.tvDictCollectTitleText2 = tvDictCollectTitleText2;
    this.tvDictCollectTitleText3 = tvDictCollectTitleText3;
  }

}
