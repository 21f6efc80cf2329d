/*
 * Shows English words in one of three tabs, loaded on a background thread from EnWordLoader as all
 * words, learned words or not-learned words, and plays a word's pronunciation when its row is
 * tapped. Switching tabs resets all title styles, highlights the chosen tab and reloads through
 * setData. oldPosition is shared between the click handler and the Pronouncer listener, so the row
 * marked as playing is cleared when playback completes. Rows from index 10 on are usable only by a
 * logged-in VIP user; anyone else gets a dialog leading to the user center.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.BaseAc;
import flc.ast.adapter.DictCollectAdapter;
import flc.ast.databinding.ActivityDictCollectBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.RxUtil;

public class DictCollectActivity extends BaseAc<ActivityDictCollectBinding> {

    private DictCollectAdapter collectAdapter;

    /**
     * Index of the row last marked as playing; reset to 0 whenever a new list is set, so it refers
     * to a row of the current list.
     */
    private int oldPosition = 0;

    private Dialog myOpenVipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_dict_collect;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvDictCollectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three tab titles send their clicks to onClickCallback.
        mDataBinding.tvDictCollectTitleText1.setOnClickListener(this);
        mDataBinding.tvDictCollectTitleText2.setOnClickListener(this);
        mDataBinding.tvDictCollectTitleText3.setOnClickListener(this);
        mDataBinding.rvDictCollectList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        collectAdapter = new DictCollectAdapter();
        mDataBinding.rvDictCollectList.setAdapter(collectAdapter);
        collectAdapter.addChildClickViewIds(R.id.llDictCollectItemLook, R.id.llDictCollectItemShow);
        collectAdapter.setOnItemClickListener(this);
        collectAdapter.setOnItemChildClickListener(this);
        openVipDialog();
    }

    @Override
    public void initData() {
        // Starts on the first tab, which loads every word.
        setData(1);
        // Pronouncer is a shared instance, so this listener stays registered until onDestroy
        // clears it.
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayErr() {

            }

            @Override
            public void onPlayComplete() {
                // Clears the row at oldPosition as it is when playback ends, which is the row
                // whose play was started last.
                collectAdapter.getItem(oldPosition).setSelected(false);
                collectAdapter.notifyItemChanged(oldPosition);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogOpenVipStart:
                myOpenVipDialog.dismiss();
                UserSysEventProxy.getInstance().goUserCenter(this);
                break;
            // Each tab case first greys every title through clearView, then marks its own title
            // and underline, so only one tab looks active.
            case R.id.tvDictCollectTitleText1:
                clearView();
                mDataBinding.tvDictCollectTitleText1.setTextColor(Color.parseColor("#000000"));
                mDataBinding.viewDictCollectLine1.setVisibility(View.VISIBLE);
                setData(1);
                break;
            case R.id.tvDictCollectTitleText2:
                clearView();
                mDataBinding.tvDictCollectTitleText2.setTextColor(Color.parseColor("#000000"));
                mDataBinding.viewDictCollectLine2.setVisibility(View.VISIBLE);
                setData(2);
                break;
            case R.id.tvDictCollectTitleText3:
                clearView();
                mDataBinding.tvDictCollectTitleText3.setTextColor(Color.parseColor("#000000"));
                mDataBinding.viewDictCollectLine3.setVisibility(View.VISIBLE);
                setData(3);
                break;
        }
    }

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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The VIP check runs before the switch, so for rows at index 10 and beyond, e.g. position
        // 10, both viewing and expanding are blocked for users who are not logged-in VIPs.
        if (position > 9) {
            //非VIP
            if (!(UserModule.userManager().isLogin() && UserModule.userManager().getUser().isVip())) {
                myOpenVipDialog.show();
                return;
            }
        }
        switch (view.getId()) {
            case R.id.llDictCollectItemLook://点击查看
                // The previous row is cleared before the new one is marked, so at most one row
                // shows as playing; tapping the same row again clears it and sets it again.
                collectAdapter.getItem(oldPosition).setSelected(false);
                collectAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;
                collectAdapter.getItem(position).setSelected(true);
                collectAdapter.notifyItemChanged(position);
                Pronouncer.getInstance().playByEn(collectAdapter.getItem(position).word_name);
                break;
            case R.id.llDictCollectItemShow://释义点击
                // hiddenPosition holds at most one row: tapping that row again sets it to -1, and
                // tapping another row moves it there. notifyDataSetChanged refreshes both the old
                // and the new row in one call.
                if (position == collectAdapter.hiddenPosition) {
                    collectAdapter.hiddenPosition = -1;
                } else {
                    collectAdapter.hiddenPosition = position;
                }
                collectAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Resets all three titles to the grey colour and hides all three underlines.
     */
    private void clearView() {
        mDataBinding.tvDictCollectTitleText1.setTextColor(Color.parseColor("#D0D1D2"));
        mDataBinding.tvDictCollectTitleText2.setTextColor(Color.parseColor("#D0D1D2"));
        mDataBinding.tvDictCollectTitleText3.setTextColor(Color.parseColor("#D0D1D2"));
        mDataBinding.viewDictCollectLine1.setVisibility(View.GONE);
        mDataBinding.viewDictCollectLine2.setVisibility(View.GONE);
        mDataBinding.viewDictCollectLine3.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the loading view and progress dialog, loads the tab's words off the
     * main thread, then shows them in accept.
     */
    private void setData(int tab) {

        mDataBinding.rvDictCollectList.setVisibility(View.GONE);
        mDataBinding.llDictCollectLoading.setVisibility(View.VISIBLE);
        showDialog(getString(R.string.get_word_ing));
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void accept(List<EnWord> enWordList) {
                dismissDialog();
                // An empty result keeps the list hidden and the loading view visible, while the
                // adapter keeps its previous rows.
                if (enWordList.size() > 0) {
                    //设置适配器
                    oldPosition = 0;
                    collectAdapter.setList(enWordList);
                    //隐藏加载状态，展示数据
                    mDataBinding.rvDictCollectList.setVisibility(View.VISIBLE);
                    mDataBinding.llDictCollectLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<EnWord>> emitter) {
                // Copying into a new list means accept always gets a non-null list, even when
                // getData returns null for a tab other than 1 to 3.
                List<EnWord> list = new ArrayList<>();
                List<EnWord> enWordList = getData(tab);
                if (enWordList != null) {
                    list.addAll(enWordList);
                }
                emitter.onNext(list);
            }
        });
    }

    /**
     * Each tab loads from offset 0 with a limit of 52525 in a single call. Any other value of tab
     * returns null.
     */
    private List<EnWord> getData(int tab) {
        List<EnWord> enWordList = null;
        switch (tab) {
            case 1:
                enWordList = EnWordLoader.loadAll(0, 52525);
                break;
            case 2:
                enWordList = EnWordLoader.loadHaveLearned(0, 52525);
                break;
            case 3:
                enWordList = EnWordLoader.loadNoLearned(0, 52525);
                break;
        }
        return enWordList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and removes the listener that refers to this activity's adapter, so the
        // shared Pronouncer cannot call back into it after it is destroyed.
        Pronouncer.getInstance().stop();
        Pronouncer.getInstance().setListener(null);
    }
}
