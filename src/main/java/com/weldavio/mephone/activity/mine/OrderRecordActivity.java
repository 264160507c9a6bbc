/*
 * Shows the recharge records page by page, in the same list, refresh layout and page handling as
 * the consumption record screen. initData loads page 1 with a loading dialog. Refresh resets page
 * to 1, and load-more raises it; both call getData without the dialog. The callback reads page to
 * replace or append rows in dataList, then notifies the adapter. This screen differs in that the
 * response data is the record list itself, and each row shows the points added and the price text.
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
import com.weldavio.mephone.http.api.GetOrderApi;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class OrderRecordActivity extends ViewBindingActivity<ActivityMineRecordBinding>{

    /**
     * The 1-based number of the page last requested; the callback treats the value 1 as a full
     * replacement of the list.
     */
    private int page = 1;
    private CommonAdapter<GetOrderApi.ResultBean> adapter;
    /**
     * The adapter is built over this same list, so every update clears it or adds to it in place
     * before the notify.
     */
    private final List<GetOrderApi.ResultBean> dataList = new ArrayList<>();

    @Override
    protected ActivityMineRecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMineRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        bd.tvTitle.setText(getString(R.string.mine_recharge_record));
        initAdapter();
        initRefresh();
        bd.igbBack.setOnClickListener(new ThrottleClickListener(itemView -> finishThis()));
    }

    private void initRefresh() {
        bd.smRefresh.setRefreshHeader(new ClassicsHeader(this));
        bd.smRefresh.setRefreshFooter(new ClassicsFooter(this));
        bd.smRefresh.setOnRefreshListener(refreshLayout -> {
            // Setting page to 1 first makes the callback clear the old rows and end the refresh
            // instead of load-more.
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
        adapter = new CommonAdapter<GetOrderApi.ResultBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMineRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, GetOrderApi.ResultBean data) {
                ItemMineRecordBinding binding = (ItemMineRecordBinding) holder.getBinding();
                binding.itemName.setText(data.getType());
                // The points come from the nested point object's dot value and are formatted with
                // add_point_desc.
                binding.itemValue.setText(getString(R.string.add_point_desc, data.getPoint().getDot()));
                binding.itemTime.setText(DateUtils.stringToDate(data.getCreated_at()));
                // The price is shown exactly as the server returns it, with no formatting.
                binding.itemGeneral.setText(data.getPrice());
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
     * isShow controls only the loading dialog; hideLoading runs in both callbacks regardless.
     */
    private void getData(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        EasyHttp.get(this)
                .api(new GetOrderApi(page))
                .request(new BaseHttpCallback<BaseResponse<List<GetOrderApi.ResultBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GetOrderApi.ResultBean>> response) {
                        hideLoading();
                        // Here the data field is already the list of records, with no wrapper
                        // around it.
                        List<GetOrderApi.ResultBean> result = response.getData();
                        // When records are returned, page 1 replaces the list and later pages
                        // append. Example: 15 rows plus a page of 15 gives 30. One notify covers
                        // both cases.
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
                            // With no records, page 1 clears the list so the screen shows empty,
                            // while later pages leave the rows untouched and end load-more as a
                            // success. Page is not lowered, so after an empty page 3 the next
                            // load-more asks for page 4.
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
                        // On failure, the first page keeps the rows already shown. A later page
                        // steps page back by one, so a failed request for page 3 leaves it at 2
                        // before load-more ends as failed.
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
