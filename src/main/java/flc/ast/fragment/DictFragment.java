/*
 * Shows a word list with search, per-word pronunciation and a header with the day, the month name,
 * the user's avatar and an icon chosen by user.isVip(). initData loads the first 20 words for the
 * default list and, separately, a large word set that the search box filters in memory. Both loads
 * go through RxUtil and fill listComm and listSearch. The adapter shows listComm when the box is
 * empty and listShow otherwise, while oldPosition ties the adapter's selected item to Pronouncer's
 * completion callback. onResume refreshes the user header each time the fragment returns.
 */
package flc.ast.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.activity.WordDetailsActivity;
import flc.ast.adapter.DictAdapter;
import flc.ast.databinding.FragmentDictBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class DictFragment extends BaseNoModelFragment<FragmentDictBinding> {
    private DictAdapter dictAdapter;
    /**
     * Adapter index of the word shown as playing. It is cleared when playback ends, replaced on the
     * next play click and set back to 0 when a search edit changes the list.
     */
    private int oldPosition = 0;

    /**
     * Full word set searched by the text watcher. It stays empty until getSearchData delivers, so
     * searches made before then find nothing.
     */
    private List<EnWord> listSearch= new ArrayList<>();
    /**
     * Default list of the first loaded words, shown whenever the search box is empty.
     */
    private List<EnWord> listComm = new ArrayList<>();
    /**
     * Reused buffer of matches for the current key, cleared on each non-empty edit.
     */
    private List<EnWord> listShow= new ArrayList<>();
    @Override
    public int onCreate() {
        return R.layout.fragment_dict;
    }

    //获取字典数据
    private void getData() {
        listComm.clear();
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                List<EnWord> list =  EnWordLoader.loadAll(0, 20);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<EnWord> list) {
                // A null or empty result leaves both listComm and the adapter untouched.
                if(list!= null && list.size() > 0){
                    listComm.addAll(list);
                    dictAdapter.setList(listComm);
                }

            }
        });
    }

    /**
     * Uses the same loader with a larger bound. The result only feeds in-memory filtering and is
     * never shown directly.
     */
    private void getSearchData() {
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                List<EnWord> list =  EnWordLoader.loadAll(0, 52525);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<EnWord> list) {
                if(list!= null && list.size() > 0){
                    // Appends without clearing, and initData is its only caller.
                    listSearch.addAll(list);
                }
            }
        });
    }

    private void setUserInfo() {
        if (UserModule.userManager().isLogin()) {
            // setUserInfo runs on every onResume, so old observers are removed first to keep just
            // one attached to this fragment.
            UserModule.userManager().getUserLiveData().removeObservers(DictFragment.this);
            UserModule.userManager().getUserLiveData().observe(DictFragment.this, new Observer<User>() {
                @Override
                public void onChanged(User user) {
                    if (user != null) {
                        // A null or empty head_url falls back to the default avatar; otherwise
                        // Glide loads the URL into the view.
                        if (user.head_url == null||TextUtils.isEmpty(user.head_url)) {
                            mDataBinding.ivDictHeadImg.setImageResource(R.drawable.atouxiang);
                        } else {
                            Glide.with(mActivity).load(user.head_url).into(mDataBinding.ivDictHeadImg);
                        }
                        mDataBinding.ivDictVipLog.setImageResource(user.isVip()? R.drawable.avip:R.drawable.avip2);
                    }
                }
            });
        } else {
            // Logged-out state resets both views, replacing any image left from an earlier login.
            mDataBinding.ivDictHeadImg.setImageResource(R.drawable.atouxiang);
            mDataBinding.ivDictVipLog.setImageResource(R.drawable.avip2);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        mDataBinding.ivDictHeadImg.setOnClickListener(this);
        mDataBinding.rvDictList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dictAdapter = new DictAdapter();
        mDataBinding.rvDictList.setAdapter(dictAdapter);
        // Taps on these two child IDs are told apart by view.getId() in onItemClickCallback.
        dictAdapter.addChildClickViewIds(R.id.ivDictItemPlay,R.id.llDictItemLook);
        dictAdapter.setOnItemClickListener(this);
        dictAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // "dd" gives a two-digit day, e.g. "07". "MM" gives "03" in March, which is parsed to 3
        // and mapped by getMoon to "Mar".
        SimpleDateFormat formatDay = new SimpleDateFormat("dd");
        String day = TimeUtils.getNowString(formatDay);
        SimpleDateFormat formatMoon = new SimpleDateFormat("MM");
        String moon = getMoon(Integer.parseInt(TimeUtils.getNowString(formatMoon)));
        mDataBinding.tvDictDay.setText(day);
        mDataBinding.tvDictMoon.setText(moon);

        getData();

        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayComplete() {
                // oldPosition still names the item marked in onItemClickCallback, unless a search
                // edit reset it to 0, so completion unmarks that index.
                dictAdapter.getItem(oldPosition).setSelected(false);
                dictAdapter.notifyItemChanged(oldPosition);
            }

            @Override
            public void onPlayErr() {

            }
        });
        getSearchData();
        //添加搜索监听
        mDataBinding.etDictSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = mDataBinding.etDictSearch.getText().toString();
                // Indices from the old list mean nothing in the new one, so the playing index
                // falls back to 0.
                oldPosition = 0;
                // An empty key restores the default list, clears the adapter's highlight keyword
                // and shows the subtitle again.
                if(TextUtils.isEmpty(key)){
                    dictAdapter.setList(listComm);
                    dictAdapter.keyword = "";
                    mDataBinding.llDictSubTitle.setVisibility(View.VISIBLE);
                    mDataBinding.rvDictList.setVisibility(View.VISIBLE);
                    mDataBinding.ivDictSearchNoData.setVisibility(View.GONE);
                }else{
                    listShow.clear();
                    for(EnWord word :listSearch){
                        // This is a case-sensitive substring match: key "ap" matches "apple" and
                        // "map" but not "Apple".
                        if(word.word_name.contains(key)){
                            listShow.add(word);
                        }
                    }
                    if(listShow.size() > 0){
                        dictAdapter.setList(listShow);
                        dictAdapter.keyword = key;
                        mDataBinding.rvDictList.setVisibility(View.VISIBLE);
                        mDataBinding.ivDictSearchNoData.setVisibility(View.GONE);
                    }else{
                        // With no matches, the adapter keeps its previous list, but the list view
                        // is hidden behind the no-data image.
                        mDataBinding.rvDictList.setVisibility(View.GONE);
                        mDataBinding.ivDictSearchNoData.setVisibility(View.VISIBLE);
                    }
                    // The subtitle is hidden for any non-empty key, whether or not it matched.
                    mDataBinding.llDictSubTitle.setVisibility(View.GONE);
                }

                // Refreshes every row after each edit so the new keyword is applied even when the
                // same list object is passed again.
                dictAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivDictHeadImg) {
            UserSysEventProxy.getInstance().goUserCenter(mActivity);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores taps that FastClickUtil judges too close to the previous one.
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()){
            case R.id.ivDictItemPlay:
                // Unmarks the old row before marking the new one. With row 2 playing, a tap on row
                // 5 refreshes row 2 as unselected and row 5 as selected, then speaks row 5's
                // word_name.
                dictAdapter.getItem(oldPosition).setSelected(false);

                dictAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;
                dictAdapter.getItem(oldPosition).setSelected(true);
                dictAdapter.notifyItemChanged(oldPosition);
                Pronouncer.getInstance().playByEn(dictAdapter.getItem(position).word_name);
                break;
            case R.id.llDictItemLook:
                //跳转生字详情
                WordDetailsActivity.isCollLook = false;
                // Data reaches WordDetailsActivity through its static fields, which are set before
                // startActivity launches it.
                WordDetailsActivity.myBean = dictAdapter.getItem(position);
                startActivity(WordDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state each time the page is shown, so the avatar and icon follow logins
        // made elsewhere.
        setUserInfo();
    }


    /**
     * Maps months 1 to 12 to a short English name, e.g. 9 to "Sept". Any other value yields an
     * empty string.
     */
    private String getMoon(int position){
        String MonthStr = "";
        switch (position){
            case 1:
                MonthStr = "Jan";
                break;
            case 2:
                MonthStr = "Feb";
                break;
            case 3:
                MonthStr = "Mar";
                break;
            case 4:
                MonthStr = "Apr";
                break;
            case 5:
                MonthStr = "May";
                break;
            case 6:
                MonthStr = "Jun";
                break;
            case 7:
                MonthStr = "Jul";
                break;
            case 8:
                MonthStr = "Aug";
                break;
            case 9:
                MonthStr = "Sept";
                break;
            case 10:
                MonthStr = "Oct";
                break;
            case 11:
                MonthStr = "Nov";
                break;
            case 12:
                MonthStr = "Dec";
                break;
        }

        return MonthStr;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
