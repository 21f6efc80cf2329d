/*
 * Lists scripts fetched from a remote tag resource on every resume and lets the user mark or
 * unmark each one as added. The added ids are kept as a JSON list of MyScriptBean in shared
 * preferences under "SCRIPT_RECORD". After each fetch the result is copied, passed through
 * ScriptHelper and shown, and then isAdd marks the rows whose ids are already stored. Tapping a
 * row's add control calls either cancelAdd or rightAdd; each rewrites the stored JSON and shows a
 * progress dialog that closes 500 ms later. Adding from the fourth row on needs a logged-in VIP
 * user; otherwise a prebuilt dialog offers a jump to the user center.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptAdapter;
import flc.ast.bean.MyScriptBean;
import flc.ast.databinding.ActivityAddScriptBinding;
import flc.ast.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IStkResListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class AddScriptActivity extends BaseAc<ActivityAddScriptBinding> {

    /**
     * Holds the fetched StkResBean rows; each row's selected flag reflects whether its id is in
     * the stored record.
     */
    private ScriptAdapter scriptAdapter;

    /**
     * Built once in initView by openVipDialog, so it already exists when any click handler shows
     * or dismisses it.
     */
    private Dialog myOpenVipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_add_script;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.tvAddScriptBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvAddScriptList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        scriptAdapter = new ScriptAdapter();
        mDataBinding.rvAddScriptList.setAdapter(scriptAdapter);
        scriptAdapter.addChildClickViewIds(R.id.llScriptItemLook, R.id.ivScriptItemAdd);
        scriptAdapter.setOnItemClickListener(this);
        scriptAdapter.setOnItemChildClickListener(this);

        // Must run in initView because onClickCallback and onItemClickCallback both use the dialog
        // field without a null check.
        openVipDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Only the dialog's start button is routed here; the dialog is dismissed before the user
        // center opens.
        if (view.getId() == R.id.tvDialogOpenVipStart) {
            myOpenVipDialog.dismiss();
            UserSysEventProxy.getInstance().goUserCenter(this);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llScriptItemLook://点击查看剧本
                // The tapped bean is handed over through a static field on ScriptDetailsActivity,
                // which has to be set before the activity starts.
                ScriptDetailsActivity.detailsBean = scriptAdapter.getItem(position);
                startActivity(ScriptDetailsActivity.class);
                break;
            case R.id.ivScriptItemAdd://点击添加
                // A selected row can always be removed, whatever its position or the user's VIP
                // state.
                if (scriptAdapter.getItem(position).isSelected()) {//取消添加
                    scriptAdapter.getItem(position).setSelected(false);
                    cancelAdd(scriptAdapter.getItem(position).getId());
                } else {//添加
                    // Rows at index 0, 1 and 2 are free; from index 3 on, e.g. position 3, the
                    // user must be logged in and VIP, otherwise the dialog shows and nothing is
                    // stored or selected.
                    if (position > 2) {
                        //非VIP
                        if (!UserModule.userManager().isLogin() || !UserModule.userManager().getUser().isVip()) {
                            myOpenVipDialog.show();
                        } else {
                            scriptAdapter.getItem(position).setSelected(true);
                            rightAdd(scriptAdapter.getItem(position).getId());
                        }
                    } else {
                        scriptAdapter.getItem(position).setSelected(true);
                        rightAdd(scriptAdapter.getItem(position).getId());
                    }
                }
                // Runs after every branch, including the one that only shows the dialog, where the
                // row itself has not changed.
                scriptAdapter.notifyItemChanged(position);
                break;
        }
    }

    /**
     * Removes every stored entry with the given id and writes the shortened list back under the
     * same key.
     */
    private void cancelAdd(int id) {
        showDialog(getString(R.string.cancel_add_ing));
        String scriptBean = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        // With nothing stored the dialog closes at once and nothing is written.
        if (TextUtils.isEmpty(scriptBean)) {
            dismissDialog();
            return;
        }
        //正常剧本数据
        List<MyScriptBean> myScriptBeanList = GsonUtils.fromJson(scriptBean, new TypeToken<List<MyScriptBean>>() {
        }.getType());
        // A stored list that parses to null or empty is not rewritten, but the delayed dismissal
        // below still runs.
        if (myScriptBeanList != null && myScriptBeanList.size() > 0) {
            for (int i = 0; i < myScriptBeanList.size(); i++) {
                if (myScriptBeanList.get(i).getId() == id) {
                    // The index is stepped back after each removal so the element that slides into
                    // slot i is checked too; for stored ids [5, 5, 7] and id 5, both 5s go,
                    // leaving [7].
                    myScriptBeanList.remove(i--);
                }
            }

            String json = GsonUtils.toJson(myScriptBeanList);
            SPUtil.putString(mContext, "SCRIPT_RECORD", json);
        }
        // The write above is synchronous, so the delay only keeps the progress dialog on screen
        // for 500 ms before it closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Marks the adapter rows whose ids appear in the stored record. It only sets flags to true and
     * never clears any; in the shown code it runs right after setList, so it works on the freshly
     * set beans.
     */
    private void isAdd() {
        String scriptBean = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        if (TextUtils.isEmpty(scriptBean)) {
            return;
        }
        //正常剧本数据
        List<MyScriptBean> myScriptBeanList = GsonUtils.fromJson(scriptBean, new TypeToken<List<MyScriptBean>>() {
        }.getType());
        if (myScriptBeanList == null || myScriptBeanList.size() <= 0) {
            return;
        }
        for (MyScriptBean myScriptBean : myScriptBeanList) {
            // Compares every stored id with every row, e.g. 3 stored ids and 10 rows make 30
            // checks; a repeated stored id just sets the same flag again.
            for (StkResBean stkResBean : scriptAdapter.getValidData()) {
                if (stkResBean.getId() == myScriptBean.getId()) {
                    stkResBean.setSelected(true);
                }
            }
        }
        scriptAdapter.notifyDataSetChanged();
    }

    /**
     * Appends MyScriptBean(id) to the stored list without looking for an existing entry with that
     * id, and cancelAdd removes every entry with a matching id. When nothing is stored, or the
     * stored list parses to null or empty, the one-element list is written on its own.
     */
    private void rightAdd(int id) {
        showDialog(getString(R.string.add_ing));
        List<MyScriptBean> myScriptBeanList = new ArrayList<>();
        MyScriptBean myScriptBean = new MyScriptBean(id);
        myScriptBeanList.add(myScriptBean);

        //查询缓存
        String scriptBean = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        if (!TextUtils.isEmpty(scriptBean)) {
            List<MyScriptBean> myScriptBeanList1 = GsonUtils.fromJson(scriptBean, new TypeToken<List<MyScriptBean>>() {
            }.getType());
            if (myScriptBeanList1 != null && myScriptBeanList1.size() > 0) {
                myScriptBeanList1.addAll(myScriptBeanList);
                String json = GsonUtils.toJson(myScriptBeanList1);
                SPUtil.putString(mContext, "SCRIPT_RECORD", json);
            } else {
                String json = GsonUtils.toJson(myScriptBeanList);
                SPUtil.putString(mContext, "SCRIPT_RECORD", json);
            }
        } else {
            String json = GsonUtils.toJson(myScriptBeanList);
            SPUtil.putString(mContext, "SCRIPT_RECORD", json);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the list and its added marks are rebuilt after
        // coming back from ScriptDetailsActivity or the user center; the request parameters come
        // from createParamMap(0, 10).
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/hDsh3QwtqGT",
                StkResApi.createParamMap(0, 10), new IStkResListener<List<StkResBean>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeanList) {
                        if (success) {//请求成功
                            // A successful but empty result leaves the adapter's previous rows in
                            // place; a failed request only shows the returned message as a toast.
                            if (!CollectionUtils.isEmpty(stkResBeanList)) {
                                // The result is copied into a new list before prepareScriptList, so the
                                // callback's own list is left untouched.
                                List<StkResBean> myResBeanList = new ArrayList<>();
                                myResBeanList.addAll(stkResBeanList);
                                ScriptHelper.prepareScriptList(myResBeanList);
                                // setList must come before isAdd, which marks rows by reading the
                                // adapter's current data through getValidData.
                                scriptAdapter.setList(myResBeanList);
                                //查询缓存ID
                                isAdd();
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    /**
     * Builds a cancelable dialog from dialog_open_vip, centered and 90% of the screen width (a
     * 1080 px wide screen gives 972 px), with its start button sent to onClickCallback through
     * this activity.
     */
    private void openVipDialog() {
        myOpenVipDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_vip, null);
        myOpenVipDialog.setContentView(inflate);
        myOpenVipDialog.setCancelable(true);
        Window window = myOpenVipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        TextView tvDialogOpenVipStart = inflate.findViewById(R.id.tvDialogOpenVipStart);
        tvDialogOpenVipStart.setOnClickListener(this);

    }
}
