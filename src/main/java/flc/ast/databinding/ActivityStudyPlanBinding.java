package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the study-plan views: the progress bar and text, the days left, the daily-count wheel and
 * the back, word-book and save texts.
 */
public abstract class ActivityStudyPlanBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  /** The view with id sbStudyPlan. */
  @NonNull
  public final SeekBar pbStudyPlanProgress;

  /** The view with id tvStudyPlanBack. */
  @NonNull
  public final TextView ivStudyPlanBack;

  @NonNull
  public final TextView tvStudyPlanDictCollect;

  /** The view with id tvStudyPlanLeftText. */
  @NonNull
  public final TextView tvStudyPlanProgress;

  /** The view with id tvStudyPlanRightText. */
  @NonNull
  public final TextView tvStudyPlanRemainDay;

  @NonNull
  public final TextView tvStudyPlanSave;

  /** The view with id wheel_view1. */
  @NonNull
  public final WheelView wheelView;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, SeekBar pbStudyPlanProgress, TextView ivStudyPlanBack,
      TextView tvStudyPlanDictCollect, TextView tvStudyPlanProgress, TextView tvStudyPlanRemainDay,
      TextView tvStudyPlanSave, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pbStudyPlanProgress = pbStudyPlanProgress;
    this.ivStudyPlanBack = ivStudyPlanBack;
    this.tvStudyPlanDictCollect = tvStudyPlanDictCollect;
    this.tvStudyPlanProgress = tvStudyPlanProgress;
    this.tvStudyPlanRemainDay = tvStudyPlanRemainDay;
    this.tvStudyPlanSave = tvStudyPlanSave;
    this.wheelView = wheelView;
  }

}
