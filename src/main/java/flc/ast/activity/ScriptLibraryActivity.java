/*
 * Lists the scripts saved in the SCRIPT_RECORD preference and lets the user open or delete them.
 * On each resume it fetches the resource list, lets ScriptHelper prepare it, and keeps only the
 * entries whose ids appear in the saved record, marking them as selected. Tapping an item's edit
 * area opens ScriptExerciseActivity with that id. The delete area opens a confirmation dialog;
 * confirming removes every saved entry with that id and reloads after half a second. A long press
 * toggles a row's edit mode through the adapter's editPosition.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptAdapter;
import flc.ast.bean.MyScriptBean;
import flc.ast.databinding.ActivityScriptLibraryBinding;
import flc.ast.utils.ScriptHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IStkResListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class ScriptLibraryActivity extends BaseAc<ActivityScriptLibraryBinding> implements OnItemLongClickListener {
    private ScriptAdapter scriptAdapter;
    /**
     * Items currently shown; getData clears it first and refills it from the response.
     */
    private List<StkResBean> listShow = new ArrayList<>();
    /**
     * True while a row is in edit mode after a long press; it blocks opening the exercise screen.
     */
    private boolean isEdit = false;

    /**
     * Built once in initView and reused for every delete.
     */
    private Dialog myDeleteDialog;
    /**
     * Id chosen for deletion; it is set when the delete area is tapped and read when the dialog is
     * confirmed.
     */
    private int selId = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_script_library;
    }

    /**
     * Data is loaded in onResume instead, so the list refreshes each time the screen returns.
     */
    @Override
    public void initData() {

    }

    /**
     * Removes every saved entry whose id equals id and writes the rest back as JSON, then after
     * 500 ms closes the progress dialog, leaves edit mode and reloads. With saved ids [3, 5, 3]
     * and id 3, the stored list becomes [5].
     */
    private void cancelAdd(int id) {
        showDialog(getString(R.string.delete_ing));
        String s = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        // With nothing saved, the progress dialog closes at once and the delayed reload is
        // skipped.
        if (TextUtils.isEmpty(s)) {
            dismissDialog();
            return;
        }
        Type type1 = new TypeToken<List<MyScriptBean>>() {
        }.getType();
        List<MyScriptBean> historyBeanList = GsonUtils.fromJson(s, type1);
        if (historyBeanList != null && historyBeanList.size() > 0) {
            for (int i = 0; i < historyBeanList.size(); i++) {
                if (historyBeanList.get(i).getId() == id) {
                    // i-- keeps the loop on the same index after a removal, because the next
                    // element shifts into it; without it, adjacent duplicates would be skipped.
                    historyBeanList.remove(i--);
                }
            }
            String lastData = GsonUtils.toJson(historyBeanList);
            SPUtil.putString(mContext, "SCRIPT_RECORD", lastData);
        }

        // The reload waits 500 ms, so the progress dialog stays up at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                isEdit = false;
                scriptAdapter.editPosition = -1;
                getData();
            }
        }, 500);
    }

    /**
     * Builds the confirm dialog, which cannot be cancelled, centred and 85% of the screen width
     * (918 px on a 1080 px wide screen); both buttons use this activity as their click listener.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(attributes);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Resets to the empty state first, so the no-data image stays if the request fails, returns
     * nothing, or no saved id matches.
     */
    private void getData() {
        listShow.clear();
        mDataBinding.rvScriptLibraryList.setVisibility(View.GONE);
        mDataBinding.ivScriptLibraryNoData.setVisibility(View.VISIBLE);
        StkResApi.getTagResourceList(this, "http://api.scriptlib.example/api/tag/getTagResourceList/hDsh3QwtqGT", StkResApi.createParamMap(0, 10), new IStkResListener<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable List<StkResBean> stkResBeans) {
                if (isSuccess) {
                    if (!CollectionUtils.isEmpty(stkResBeans)) {
                        ArrayList<StkResBean> allBeanList = new ArrayList<>();
                        allBeanList.addAll(stkResBeans);
                        ScriptHelper.prepareScriptList(allBeanList);
                        String s = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
                        // With no saved record, it returns early and the empty state stays.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        Type type = new TypeToken<List<MyScriptBean>>() {
                        }.getType();
                        List<MyScriptBean> beanList = GsonUtils.fromJson(s, type);
                        if (beanList != null && beanList.size() > 0) {
                            // Show only the saved scripts that exist in the resource list
                            for (MyScriptBean resBean : beanList) {
                                // Order follows the saved list, and a resource is added once for
                                // each matching saved entry, so a duplicated saved id shows twice.
                                for (StkResBean stkResBean : allBeanList) {
                                    if (stkResBean.getId() == resBean.getId()) {
                                        stkResBean.setSelected(true);
                                        listShow.add(stkResBean);
                                    }
                                }
                            }
                            // When nothing matches, the adapter keeps its old items but the list
                            // stays hidden.
                            if (listShow.size() > 0) {
                                scriptAdapter.setList(listShow);
                                mDataBinding.rvScriptLibraryList.setVisibility(View.VISIBLE);
                                mDataBinding.ivScriptLibraryNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvScriptLibraryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivScriptLibraryAdd.setOnClickListener(this);
        mDataBinding.rvScriptLibraryList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        scriptAdapter = new ScriptAdapter();
        mDataBinding.rvScriptLibraryList.setAdapter(scriptAdapter);
        // Only these two child views report taps to the item-child listener.
        scriptAdapter.addChildClickViewIds(R.id.llScriptItemEdit, R.id.llScriptItemDelete);
        scriptAdapter.setOnItemClickListener(this);
        scriptAdapter.setOnItemChildClickListener(this);
        scriptAdapter.setOnItemLongClickListener(this);
        scriptAdapter.showAction = true;
        // The delete dialog is built once here and only shown later.
        deleteDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivScriptLibraryAdd:
                startActivity(AddScriptActivity.class);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // Deletes the id stored when the delete area was tapped, after the dialog is
                // closed.
                cancelAdd(selId);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        // Dispatches on the tapped child view; taps elsewhere on the row match neither case.
        switch (view.getId()) {
            case R.id.llScriptItemEdit:
                // While a row is in edit mode, the exercise screen does not open.
                if (isEdit) {
                    return;
                }
                ScriptExerciseActivity.selId = scriptAdapter.getItem(i).getId();
                startActivity(ScriptExerciseActivity.class);
                break;
            case R.id.llScriptItemDelete:
                // Remembered for the confirm button, so deletion only happens after confirmation.
                selId = scriptAdapter.getItem(i).getId();
                myDeleteDialog.show();
                break;
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A long click on the item already in edit mode toggles it off
        if (scriptAdapter.editPosition == position) {
            if (isEdit) {
                isEdit = false;
                scriptAdapter.editPosition = -1;
            } else {
                isEdit = true;
                scriptAdapter.editPosition = position;
            }
        } else {
            isEdit = true;
            scriptAdapter.editPosition = position;
        }
        // Redraws all rows so that both the old and the new edit row update; returning true
        // consumes the long press.
        scriptAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made to the saved record elsewhere show up here.
        getData();
    }
}
