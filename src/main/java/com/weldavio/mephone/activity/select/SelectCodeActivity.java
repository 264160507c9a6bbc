/*
 * Lets the user pick a dialing country code from a server list and stores the chosen code locally
 * before closing. initData loads the full list once behind a loading dialog, and each edit of the
 * search box runs searchData, which requests a filtered list and overwrites the same dataList the
 * adapter shows. Both callbacks change dataList in place and then call notifyDataSetChanged, so
 * the adapter built in initView must exist before any response arrives. A tap reads the row at
 * that position from dataList, saves its country code under Constant.Mk.defaultCountryCode and
 * finishes the screen.
 */
package com.weldavio.mephone.activity.select;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivitySelectBinding;
import com.weldavio.mephone.databinding.ItemCodeCountryBinding;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetCodeApi;
import com.weldavio.mephone.utills.MTextWatcher;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择国家和区号
 */
public class SelectCodeActivity extends ViewBindingActivity<ActivitySelectBinding> {

    private CommonAdapter<GetCodeApi.ResultBean> adapter;
    /**
     * Backing list handed to the adapter by reference; callbacks clear and refill it instead of
     * replacing it, so the adapter keeps showing the current rows.
     */
    private final List<GetCodeApi.ResultBean> dataList = new ArrayList<>();

    @Override
    protected ActivitySelectBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        bd.tvTitle.setText(getString(R.string.select_country_area));

        // Runs before the watcher is attached, because a search response calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        initAdapter();

        // Every text change fires a new search request, with no debounce, so responses can arrive
        // out of order; only the one for the text still in the box is shown.
        bd.edSearch.addTextChangedListener(new MTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                searchData(s);
            }
        });

        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> {
            finishThis();
        }));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GetCodeApi.ResultBean>(mContext, dataList) {

            @Override
            protected SingleViewHolder setComViewHolder(View v, int i, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemCodeCountryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, GetCodeApi.ResultBean resultBean) {
                ItemCodeCountryBinding cb = (ItemCodeCountryBinding) holder.getBinding();
                cb.itemName.setText(resultBean.getName_zn());
                // Each row shows the name and the R.string.area text formatted with that row's
                // country code.
                cb.itemCode.setText(getString(R.string.area, resultBean.getCountry_code()));
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((pos, view) -> {
            // pos indexes dataList directly, which matches the rows on screen because the adapter
            // was built over this same list.
            MkManger.saveValue(dataList.get(pos).getCountry_code(), Constant.Mk.defaultCountryCode);
            finishThis();
        });
    }

    @Override
    public void initData() {
        showLoading(getString(R.string.getting));
        EasyHttp.get(this)
                .api(new GetCodeApi())
                .request(new BaseHttpCallback<BaseResponse<List<GetCodeApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetCodeApi.ResultBean>> result) {
                        hideLoading();
                        List<GetCodeApi.ResultBean> list = result.getData();
                        // A null or empty first result leaves the list as it was, and no message
                        // is shown for it.
                        if (list != null && list.size() > 0) {
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }
                });
    }

    private void searchData(String name) {
        EasyHttp.get(this)
                .api(new GetCodeApi(name))
                .request(new BaseHttpCallback<BaseResponse<List<GetCodeApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetCodeApi.ResultBean>> result) {
                        hideLoading();
                        // Drops a response whose query no longer matches the box; typing "ch" then
                        // "chi" sends two requests, and if the "ch" reply arrives last it is
                        // ignored here.
                        if (!name.equals(bd.edSearch.getText().toString())) return;
                        List<GetCodeApi.ResultBean> list = result.getData();
                        // Unlike initData, an empty search result clears the list, so the screen
                        // shows no rows for a query with no matches.
                        dataList.clear();
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(String message) {
                    }
                });
    }
}
