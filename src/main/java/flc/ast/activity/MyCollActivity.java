/*
 * Pages through starred English words 20 at a time: a pull to refresh reloads from the first page
 * and a load-more appends the next one. Tapping a row's play control pronounces the word. Viewing
 * a word opens WordDetailsActivity through static fields and waits for its result, and an OK
 * result reloads from the first page. oldPosition links the play click to the Pronouncer listener,
 * which clears the playing mark when playback ends.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dontgyan.fanyi.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtaza.endic.lib.model.EnWordLoader;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;

import flc.ast.BaseAc;
import flc.ast.adapter.DictAdapter;
import flc.ast.databinding.ActivityMyCollBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {

    private DictAdapter dictAdapter;

    //刷新加载时间
    private int refreshTime = 200;
    /**
     * Zero-based page index passed to loadStared; refresh sets it to 0 and load more adds 1.
     */
    private int page = 0;

    /**
     * Index of the row last marked as playing; set back to 0 whenever page 0 replaces the list.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initView() {
        mDataBinding.tvMyCollBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvMyCollList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dictAdapter = new DictAdapter();
        mDataBinding.rvMyCollList.setAdapter(dictAdapter);
        dictAdapter.addChildClickViewIds(R.id.ivDictItemPlay, R.id.llDictItemLook);
        dictAdapter.setOnItemClickListener(this);
        dictAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        Pronouncer.getInstance().setListener(new Pronouncer.PlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayErr() {

            }

            @Override
            public void onPlayComplete() {
                dictAdapter.getItem(oldPosition).setSelected(false);
                dictAdapter.notifyItemChanged(oldPosition);
            }
        });
        // The first page is requested before the refresh and load-more listeners are attached.
        getData();
        mDataBinding.refreshMore.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshMore.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshMore.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载
                // The page is advanced before loading, so the first load-more asks for page 1; it
                // advances even if the last page came back empty.
                page++;
                getData();
                // The footer closes after the fixed 200 ms in refreshTime, not when the background
                // load finishes.
                mDataBinding.refreshMore.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新
                page = 0;
                getData();
                mDataBinding.refreshMore.finishRefresh(refreshTime);
            }
        });
        mDataBinding.refreshMore.setEnableLoadMore(true);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that come too soon after a previous one, as judged by FastClickUtil, are ignored,
        // so a double tap does not open the details twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llDictItemLook://查看
                // The word is handed over through static fields on WordDetailsActivity, set before
                // it starts; request code 1001 ties its result back to onActivityResult.
                WordDetailsActivity.isCollLook = true;
                WordDetailsActivity.myBean = dictAdapter.getItem(position);
                startActivityForResult(new Intent(this, WordDetailsActivity.class), 1001);
                break;
            case R.id.ivDictItemPlay://播放
                dictAdapter.getItem(oldPosition).setSelected(false);
                dictAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;
                dictAdapter.getItem(position).setSelected(true);
                dictAdapter.notifyItemChanged(position);
                Pronouncer.getInstance().playByEn(dictAdapter.getItem(position).word_name);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 reloads from page 0; any other result leaves the list
        // and page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                page = 0;
                getData();
                mDataBinding.refreshMore.finishRefresh(refreshTime);
            }
        }
    }

    private void getData() {
        // The requested page is captured so accept can decide between replacing and appending:
        // page 0 replaces the list and later pages are added to its end.
        final int curPage = page;
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void accept(List<EnWord> enWordList) {
                if (enWordList != null && enWordList.size() > 0) {
                    if (curPage == 0) {
                        oldPosition = 0;
                        dictAdapter.setList(enWordList);
                    } else {
                        dictAdapter.addData(enWordList);
                    }
                    mDataBinding.rvMyCollList.setVisibility(View.VISIBLE);
                    mDataBinding.ivMyCollNoData.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the no-data image; an empty later page leaves the
                    // current list shown.
                    if (curPage == 0) {
                        mDataBinding.rvMyCollList.setVisibility(View.GONE);
                        mDataBinding.ivMyCollNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<EnWord>> emitter) {
                // Loads the page set just before getData, even if page has changed since.
                emitter.onNext(EnWordLoader.loadStared(curPage, 20));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and detaches the listener so the shared Pronouncer no longer refers to
        // this activity's adapter.
        Pronouncer.getInstance().stop();
        Pronouncer.getInstance().setListener(null);
    }
}
