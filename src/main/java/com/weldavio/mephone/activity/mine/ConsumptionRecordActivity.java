/*
 * Shows the consumption records page by page in a list with pull-to-refresh and load-more.
 * initData loads page 1 with a loading dialog. Refresh resets page to 1, and load-more raises it;
 * both call getData without the dialog. The response callback reads page to decide whether to
 * replace or append the rows and which finish call to make on the refresh layout, so page is
 * shared between the listeners and the callback. dataList is the list the adapter was built with,
 * so it is changed in place and followed by notifyDataSetChanged.
 */
package com.weldavio.mephone.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivityMineRecordBinding;
import com.weldavio.mephone.databinding.ItemMineRecordBinding;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetConsumptionApi;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class ConsumptionRecordActivity extends ViewBindingActivity<ActivityMineRecordBinding> {

    /**
     * The 1-based number of the page last requested; the value 1 means the response replaces the
     * list instead of extending it.
     */
    private int page = 1;
    private CommonAdapter<GetConsumptionApi.ResultBean.RecordsBean> adapter;
    /**
     * The adapter holds this same list instance, so rows are added and cleared on it in place
     * rather than by assigning a new list.
     */
    private final List<GetConsumptionApi.ResultBean.RecordsBean> dataList = new ArrayList<>();

    @Override
    protected ActivityMineRecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMineRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        bd.tvTitle.setText(getString(R.string.mine_consumption_record));
        initAdapter();
        initRefresh();
        bd.igbBack.setOnClickListener(new ThrottleClickListener(itemView -> finishThis()));
    }

    private void initRefresh() {
        bd.smRefresh.setRefreshHeader(new ClassicsHeader(this));
        bd.smRefresh.setRefreshFooter(new ClassicsFooter(this));
        bd.smRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 before the request makes the callback clear the old rows and call
            // finishRefresh instead of finishLoadMore.
            page = 1;
            getData(false);
        });
        bd.smRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request; a failed request rolls it back, so a retry asks
            // for the same page.
            page++;
            getData(false);
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GetConsumptionApi.ResultBean.RecordsBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                // Each row inflates ItemMineRecordBinding, and onBindItem casts the holder's
                // binding back to that type.
                return new SingleViewHolder(ItemMineRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, GetConsumptionApi.ResultBean.RecordsBean data) {
                ItemMineRecordBinding binding = (ItemMineRecordBinding) holder.getBinding();
                binding.itemName.setText(data.getType());
                // The cost in points goes through the charging_desc format, and the seconds go
                // through second_desc in the line below.
                binding.itemValue.setText(getString(R.string.charging_desc,data.getCostPoint()));
                binding.itemTime.setText(DateUtils.stringToDate(data.getCreatedAt()));
                binding.itemGeneral.setText(getString(R.string.second_desc,data.getCost_sec()));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData(true);
    }

    /**
     * isShow only decides whether the loading dialog appears; both callbacks call hideLoading
     * either way.
     */
    private void getData(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        EasyHttp.get(this)
                .api(new GetConsumptionApi(page))
                .request(new BaseHttpCallback<BaseResponse<GetConsumptionApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetConsumptionApi.ResultBean> response) {
                        hideLoading();
                        // The records sit in a nested list inside the result object.
                        List<GetConsumptionApi.ResultBean.RecordsBean> result = response.getData().getRecords();
                        // Rows are appended only when the response has records. Example: after
                        // page 2 returns 10 rows on top of 20, the list holds 30, and the single
                        // notify below redraws them.
                        if (result != null && result.size() > 0) {
                            if (page == 1) {
                                dataList.clear();
                                dataList.addAll(result);
                                bd.smRefresh.finishRefresh(true);
                            } else {
                                dataList.addAll(result);
                                bd.smRefresh.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // With no records, page 1 clears the list so an empty refresh empties
                            // the screen, while a later page leaves the rows alone and ends
                            // load-more as a success. Page is not lowered here: if page 3 comes
                            // back empty, the next load-more asks for page 4.
                            if (page == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                bd.smRefresh.finishRefresh(true);
                            } else {
                                bd.smRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                        // On failure, a first-page request keeps the rows already shown and ends
                        // the refresh as failed. For later pages, page steps back by one, so a
                        // failed request for page 2 leaves page at 1.
                        if (page == 1) {
                            bd.smRefresh.finishRefresh(false);
                        } else {
                            page--;
                            bd.smRefresh.finishLoadMore(false);
                        }
                    }
                });
    }
}
