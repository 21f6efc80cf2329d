/*
 * Declares the base binding for a layout with nine views. Each view is a final, non-null field set
 * once in the constructor from views the subclass has already located and cast, so DictFragment
 * reads mDataBinding fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentDictBinding extends ViewDataBinding {
  /**
   * DictFragment.initView passes this to EventStatProxy.statEvent1.
   */
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final EditText etDictSearch;

  @NonNull
  public final CircleImageView ivDictHeadImg;

  @NonNull
  public final ImageView ivDictSearchNoData;

  @NonNull
  public final ImageView ivDictVipLog;

  @NonNull
  public final StkLinearLayout llDictSubTitle;

  /**
   * Shows either the first loaded words or the search matches.
   */
  @NonNull
  public final StkRecycleView rvDictList;

  @NonNull
  public final TextView tvDictDay;

  @NonNull
  public final TextView tvDictMoon;

  /**
   * Parameters arrive in the field order below, not in the subclass's slot order. _localFieldCount
   * goes to ViewDataBinding and is 0 from FragmentDictBindingImpl.
   */
  public FragmentDictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, EditText etDictSearch,
      CircleImageView ivDictHeadImg, ImageView ivDictSearchNoData, ImageView ivDictVipLog,
      StkLinearLayout llDictSubTitle,
      StkRecycleView rvDictList, TextView tvDictDay,
      TextView tvDictMoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etDictSearch = etDictSearch;
    this.ivDictHeadImg = ivDictHeadImg;
    this.ivDictSearchNoData = ivDictSearchNoData;
    this.ivDictVipLog = ivDictVipLog;
    this.llDictSubTitle = llDictSubTitle;
    this.rvDictList = rvDictList;
    this.tvDictDay = tvDictDay;
    this.tvDictMoon = tvDictMoon;
  }
}
