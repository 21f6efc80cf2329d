/*
 * Base activity for screens with no view model: onCreate binds the layout that the abstract
 * onCreate() names through data binding, then runs initView and then initData. The activity is
 * itself the listener for view clicks and for BaseQuickAdapter row and child-view clicks, and it
 * forwards each kind to an overridable callback that does nothing by default. It keeps one
 * progress dialog, built on first use, for showDialog and dismissDialog.
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Activity that binds the layout {@link #onCreate()} names, then calls {@link #initView()} and
 * {@link #initData()}. Clicks of views and of adapter rows and their child views it listens to go
 * to {@link #onClickCallback} and {@link #onItemClickCallback}.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /** Layout of the screen. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding has to exist before initView and initData run, since subclasses reach their
        // views through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    protected void onClickCallback(View v) {
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child-view clicks share the row callback, so a subclass tells them apart by the view it
        // is passed.
        onItemClickCallback(adapter, view, position);
    }

    /** Shows a progress dialog with this message. */
    public void showDialog(String msg) {
        // One dialog is reused, so a second showDialog only changes the message of the dialog
        // already built.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever built or the dialog is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
