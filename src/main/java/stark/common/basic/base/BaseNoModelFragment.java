/*
 * Base fragment for pages with no view model: onAttach keeps the context and host activity,
 * onCreateView inflates the layout that the abstract onCreate() names through data binding, and
 * onViewCreated then runs initView and then initData. The fragment is itself the listener for view
 * clicks and for BaseQuickAdapter row and child-view clicks, and it forwards each kind to an
 * overridable callback that does nothing by default. A single progress dialog, built on first use
 * on the host activity, serves showDialog and dismissDialog.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Fragment that binds the layout {@link #onCreate()} names, then calls {@link #initView()} and
 * {@link #initData()}. Clicks of views and of adapter rows and their child views it listens to go
 * to {@link #onClickCallback} and {@link #onItemClickCallback}.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    protected Activity mActivity;
    private ProgressDialog mDialog;

    /** Layout of the page. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /** Kind of page; each page says its own. */
    public int getPageType() {
        // Pages that do not override this report 0.
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Both fields are null until the fragment is attached; showDialog and startActivity rely
        // on mActivity.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after each new view is created, so the bindings and data are set up again
        // whenever the view is rebuilt.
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
        if (mDialog == null) {
            // The dialog is built on the host activity, so this needs the fragment to be attached.
            mDialog = new ProgressDialog(mActivity);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        // The intent is built from the host activity, so this needs the fragment to be attached.
        startActivity(new Intent(mActivity, cls));
    }
}
