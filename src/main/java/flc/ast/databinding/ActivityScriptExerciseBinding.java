package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the script-exercise views: the back and record images, the cover, the player controls,
 * the sentence list and the name and score texts.
 */
public abstract class ActivityScriptExerciseBinding extends ViewDataBinding {

  /** The view with id container. */
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivScriptExerciseBack;

  /** The view with id ivScriptExerciseImg. */
  @NonNull
  public final CircleImageView ivScriptExerciseCover;

  @NonNull
  public final ImageView ivScriptExerciseLast;

  @NonNull
  public final ImageView ivScriptExerciseLoop;

  @NonNull
  public final ImageView ivScriptExerciseNext;

  @NonNull
  public final ImageView ivScriptExercisePlay;

  @NonNull
  public final ImageView ivScriptExerciseRead;

  @NonNull
  public final ImageView ivScriptExerciseRecord;

  @NonNull
  public final StkRecycleView rvScriptExerciseList;

  @NonNull
  public final TextView tvScriptExerciseName;

  @NonNull
  public final TextView tvScriptExerciseScore;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityScriptExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivScriptExerciseBack,
      CircleImageView ivScriptExerciseCover, ImageView ivScriptExerciseLast,
      ImageView ivScriptExerciseLoop, ImageView ivScriptExerciseNext,
      ImageView ivScriptExercisePlay, ImageView ivScriptExerciseRead,
      ImageView ivScriptExerciseRecord, StkRecycleView rvScriptExerciseList,
      TextView tvScriptExerciseName, TextView tvScriptExerciseScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivScriptExerciseBack = ivScriptExerciseBack;
    this.ivScriptExerciseCover = ivScriptExerciseCover;
    this.ivScriptExerciseLast = ivScriptExerciseLast;
    this.ivScriptExerciseLoop = ivScriptExerciseLoop;
    this.ivScriptExerciseNext = ivScriptExerciseNext;
    this.ivScriptExercisePlay = ivScriptExercisePlay;
    this.ivScriptExerciseRead = ivScriptExerciseRead;
    this.ivScriptExerciseRecord = ivScriptExerciseRecord;
    this.rvScriptExerciseList = rvScriptExerciseList;
    this.tvScriptExerciseName = tvScriptExerciseName;
    this.tvScriptExerciseScore = tvScriptExerciseScore;
  }

}
