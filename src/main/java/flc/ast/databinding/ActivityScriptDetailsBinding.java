package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the script-details views: the back image, the cover, the VIP mark, the sentence list and
 * the add, count, score and name texts.
 */
public abstract class ActivityScriptDetailsBinding extends ViewDataBinding {

  /** The view with id container. */
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivScriptDetailsBack;

  @NonNull
  public final RoundImageView ivScriptDetailsImg;

  @NonNull
  public final ImageView ivScriptDetailsVip;

  @NonNull
  public final StkRecycleView rvScriptDetailsList;

  @NonNull
  public final TextView tvScriptDetailsAdd;

  @NonNull
  public final TextView tvScriptDetailsNum;

  @NonNull
  public final TextView tvScriptDetailsScore;

  /** The view with id tvScriptDetailsTitle. */
  @NonNull
  public final TextView tvScriptDetailsName;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityScriptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivScriptDetailsBack,
      RoundImageView ivScriptDetailsImg, ImageView ivScriptDetailsVip,
      StkRecycleView rvScriptDetailsList, TextView tvScriptDetailsAdd, TextView tvScriptDetailsNum,
      TextView tvScriptDetailsScore, TextView tvScriptDetailsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivScriptDetailsBack = ivScriptDetailsBack;
    this.ivScriptDetailsImg = ivScriptDetailsImg;
    this.ivScriptDetailsVip = ivScriptDetailsVip;
    this.rvScriptDetailsList = rvScriptDetailsList;
    this.tvScriptDetailsAdd = tvScriptDetailsAdd;
    this.tvScriptDetailsNum = tvScriptDetailsNum;
    this.tvScriptDetailsScore = tvScriptDetailsScore;
    this.tvScriptDetailsName = tvScriptDetailsName;
  }

}
