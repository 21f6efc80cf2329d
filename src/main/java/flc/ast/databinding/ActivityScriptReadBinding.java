/*
 * Base binding for a screen that shows a list together with a voice image, two linear-layout
 * containers and three text views, each exposed as a non-null final field set once in the
 * constructor. The concrete subclass finds these views and passes them in the parameter order
 * declared here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityScriptReadBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivScriptVoice;

  @NonNull
  public final StkLinearLayout llScriptReadStart;

  @NonNull
  public final StkLinearLayout llScriptReadView;

  @NonNull
  public final StkRecycleView rvScriptReadList;

  @NonNull
  public final TextView tvScriptReadBack;

  @NonNull
  public final TextView tvScriptReadText;

  @NonNull
  public final TextView tvScriptReadTime;

  public ActivityScriptReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScriptVoice, StkLinearLayout llScriptReadStart, StkLinearLayout llScriptReadView,
      StkRecycleView rvScriptReadList, TextView tvScriptReadBack, TextView tvScriptReadText,
      TextView tvScriptReadTime) {
    // ViewDataBinding keeps the root and field count, then the seven view references are assigned
    // and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScriptVoice = ivScriptVoice;
    this.llScriptReadStart = llScriptReadStart;
    this.llScriptReadView = llScriptReadView;
    this.rvScriptReadList = rvScriptReadList;
    this.tvScriptReadBack = tvScriptReadBack;
    this.tvScriptReadText = tvScriptReadText;
    this.tvScriptReadTime = tvScriptReadTime;
  }

}
