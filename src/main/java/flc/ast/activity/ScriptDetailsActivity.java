/*
 * Shows the details of the StkResBean passed in through the static detailsBean field and lets the
 * user add or remove it from a saved list. The list is stored as JSON under the SharedPreferences
 * key SCRIPT_RECORD. getPosition turns the bean id into a position that both selects the sentence
 * list loaded from ScriptHelper and decides whether adding needs a logged-in VIP user. If the user
 * is not VIP, a dialog built once in initView sends them to the user center.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dontgyan.fanyi.R;
import com.google.gson.reflect.TypeToken;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.BaseAc;
import flc.ast.adapter.ScriptDetailsAdapter;
import flc.ast.bean.MyScriptBean;
import flc.ast.databinding.ActivityScriptDetailsBinding;
import flc.ast.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.base.IStkResListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResEnSentence;

public class ScriptDetailsActivity extends BaseAc<ActivityScriptDetailsBinding> {

    /**
     * Tracks whether the button currently shows the added state. Every branch updates it together
     * with the button's text, colour and background.
     */
    private boolean isAdd = false;
    private Dialog myOpenVipDialog;

    /**
     * Set by the caller before this activity starts. When it is null, initData leaves the screen
     * empty.
     */
    public static StkResBean detailsBean;
    private ScriptDetailsAdapter detailsAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_script_details;
    }

    @Override
    public void initData() {
        if (detailsBean == null) {
            return;
        }

        Glide.with(this).load(detailsBean.getThumbUrl()).into(mDataBinding.ivScriptDetailsImg);
        mDataBinding.tvScriptDetailsName.setText(detailsBean.getName());
        // The score and count are built from the id. For example, id 7661 gives 7661 % 4 = 1, so
        // the score is "4.1" and the count is "17661".
        mDataBinding.tvScriptDetailsScore.setText("4." + detailsBean.getId() % 4);
        mDataBinding.tvScriptDetailsNum.setText("1" + detailsBean.getId());

        // The starting state comes from the bean's selected flag, not from the SCRIPT_RECORD
        // entry.
        isAdd = detailsBean.isSelected();

        if (isAdd) {
            mDataBinding.tvScriptDetailsAdd.setTextColor(Color.parseColor("#000000"));
            mDataBinding.tvScriptDetailsAdd.setText(R.string.script_details_text2);
            mDataBinding.tvScriptDetailsAdd.setBackgroundResource(R.drawable.shape_text_bg3);
        } else {
            mDataBinding.tvScriptDetailsAdd.setTextColor(Color.parseColor("#FFFFFF"));
            mDataBinding.tvScriptDetailsAdd.setText(R.string.script_details_text1);
            mDataBinding.tvScriptDetailsAdd.setBackgroundResource(R.drawable.shape_dialog_right_btn);
        }

        // Only ids that map to positions 3 through 9 (7661 down to 7655) show the VIP badge.
        // Unknown ids map to 0 and do not.
        if (getPosition(detailsBean.getId()) > 2) {
            mDataBinding.ivScriptDetailsVip.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivScriptDetailsVip.setVisibility(View.GONE);
        }

        // On success, a non-empty list replaces the adapter's items and an empty or null list
        // leaves them as they are. On failure, the message is shown as a toast. The callback uses
        // detailsAdapter, which initView creates.
        ScriptHelper.getSentenceList(this, getPosition(detailsBean.getId()), new IStkResListener<List<StkResEnSentence>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkResEnSentence> data) {
                if (isSuc) {
                    if (!CollectionUtils.isEmpty(data)) {
                        detailsAdapter.setList(data);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivScriptDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvScriptDetailsAdd.setOnClickListener(this);
        mDataBinding.rvScriptDetailsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        detailsAdapter = new ScriptDetailsAdapter();
        mDataBinding.rvScriptDetailsList.setAdapter(detailsAdapter);
        detailsAdapter.selPosition = -1;
        // Builds the VIP dialog here so that onClickCallback can show it without creating it
        // again.
        openVipDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // Removing an item is always allowed. Adding an item at position 3 or higher needs a
        // logged-in VIP user; otherwise the dialog opens and nothing changes. The button state is
        // updated before the record is written.
        if (v.getId() == R.id.tvScriptDetailsAdd) {
            if (isAdd) {
                isAdd = false;
                mDataBinding.tvScriptDetailsAdd.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvScriptDetailsAdd.setText(R.string.script_details_text1);
                mDataBinding.tvScriptDetailsAdd.setBackgroundResource(R.drawable.shape_dialog_right_btn);
                cancelAdd(detailsBean.getId());
            } else {
                if (getPosition(detailsBean.getId()) > 2) {
                    if (UserModule.userManager().isLogin() && UserModule.userManager().getUser().isVip()) {
                        isAdd = true;
                        mDataBinding.tvScriptDetailsAdd.setTextColor(Color.parseColor("#000000"));
                        mDataBinding.tvScriptDetailsAdd.setText(R.string.script_details_text2);
                        mDataBinding.tvScriptDetailsAdd.setBackgroundResource(R.drawable.shape_text_bg3);
                        rightAdd(detailsBean.getId());
                    } else {
                        myOpenVipDialog.show();
                    }
                } else {
                    isAdd = true;
                    mDataBinding.tvScriptDetailsAdd.setTextColor(Color.parseColor("#000000"));
                    mDataBinding.tvScriptDetailsAdd.setText(R.string.script_details_text2);
                    mDataBinding.tvScriptDetailsAdd.setBackgroundResource(R.drawable.shape_text_bg3);
                    rightAdd(detailsBean.getId());
                }
            }
        } else if (v.getId() == R.id.tvDialogOpenVipStart) {
            // Closes the dialog before opening the user center, so it is not still showing when
            // the user comes back.
            myOpenVipDialog.dismiss();
            UserSysEventProxy.getInstance().goUserCenter(ScriptDetailsActivity.this);
        }
    }

    /**
     * The dialog is 90% of the screen width, so a 1080 px wide screen gives 972 px. The activity
     * is set as the start button's click listener, which the tvDialogOpenVipStart branch of
     * onClickCallback handles.
     */
    private void openVipDialog() {
        myOpenVipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_vip, null);
        myOpenVipDialog.setContentView(inflate);
        myOpenVipDialog.setCancelable(true);
        Window window = myOpenVipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (display.widthPixels * 0.9);
        window.setAttributes(p);

        TextView tvDialogOpenVipStart = inflate.findViewById(R.id.tvDialogOpenVipStart);
        tvDialogOpenVipStart.setOnClickListener(this);
    }

    /**
     * With no saved record, the progress dialog closes at once. Otherwise, every entry with this
     * id is removed and the list is written back, even if that leaves it empty.
     */
    private void cancelAdd(int id) {
        showDialog(getString(R.string.cancel_add_ing));
        String scriptRecord = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        if (TextUtils.isEmpty(scriptRecord)) {
            dismissDialog();
            return;
        }
        List<MyScriptBean> myScriptBeans = GsonUtils.fromJson(scriptRecord, new TypeToken<List<MyScriptBean>>() {
        }.getType());
        if (myScriptBeans != null && myScriptBeans.size() > 0) {
            for (int i = 0; i < myScriptBeans.size(); i++) {
                if (myScriptBeans.get(i).getId() == id) {
                    // Stepping i back after a removal makes the next entry, which has moved into
                    // slot i, get checked too.
                    myScriptBeans.remove(i--);
                }
            }
            String json = GsonUtils.toJson(myScriptBeans);
            SPUtil.putString(mContext, "SCRIPT_RECORD", json);
        }
        // Keeps the progress dialog visible for 500 ms before closing it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Adds a new MyScriptBean for this id to the end of the saved list. If the record is missing,
     * empty, or parses to no entries, it is replaced with a list holding only the new bean.
     */
    private void rightAdd(int id) {
        showDialog(getString(R.string.add_ing));

        List<MyScriptBean> myScriptBeans2 = new ArrayList<>();
        MyScriptBean myScriptBean = new MyScriptBean(id);
        myScriptBeans2.add(myScriptBean);

        String scriptRecord = SPUtil.getString(mContext, "SCRIPT_RECORD", "");
        if (!TextUtils.isEmpty(scriptRecord)) {
            List<MyScriptBean> myScriptBeans = GsonUtils.fromJson(scriptRecord, new TypeToken<List<MyScriptBean>>() {
            }.getType());
            if (myScriptBeans != null && myScriptBeans.size() > 0) {
                myScriptBeans.addAll(myScriptBeans2);
                String json = GsonUtils.toJson(myScriptBeans);
                SPUtil.putString(mContext, "SCRIPT_RECORD", json);
            } else {
                String json = GsonUtils.toJson(myScriptBeans2);
                SPUtil.putString(mContext, "SCRIPT_RECORD", json);
            }
        } else {
            String json = GsonUtils.toJson(myScriptBeans2);
            SPUtil.putString(mContext, "SCRIPT_RECORD", json);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Maps known ids to positions 1–9, so 7664 gives 1 and 7655 gives 9. Every other id, including
     * 7665 and 7662, gives 0.
     */
    private int getPosition(int id) {
        switch (id) {
            case 7664:
                return 1;
            case 7663:
                return 2;
            case 7661:
                return 3;
            case 7660:
                return 4;
            case 7659:
                return 5;
            case 7658:
                return 6;
            case 7657:
                return 7;
            case 7656:
                return 8;
            case 7655:
                return 9;
            case 7665:
            default:
                return 0;
        }
    }
}
