/*
 * Lets the user pick a country, showing each one with a flag image, its name and its dialing code,
 * then either reports the choice over EventBus or stores it locally, depending on the "isCheck"
 * intent extra. initData loads the full list, and each search box edit runs searchData, whose
 * responses replace the shared dataList that the adapter displays. A tap reads the row at that
 * position; when isCheck is true it posts a RefreshCost event with the country code, code and
 * name, otherwise it saves those three values under the default phone keys. The screen closes
 * after either path.
 */
package com.weldavio.mephone.activity.select;

import android.os.Bundle;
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
import com.weldavio.mephone.databinding.ItemCountryBinding;
import com.weldavio.mephone.eventBean.RefreshCost;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetCountryApi;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.MTextWatcher;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 选择国家
 */
public class SelectCountryActivity extends ViewBindingActivity<ActivitySelectBinding> {

    private CommonAdapter<GetCountryApi.ResultBean> adapter;
    /**
     * Backing list shared by reference with the adapter; every response clears and refills it in
     * place.
     */
    private final List<GetCountryApi.ResultBean> dataList = new ArrayList<>();
    /**
     * Read from the "isCheck" extra; it stays false when the intent has no extras, which routes a
     * tap to local storage rather than to an event.
     */
    private boolean isCheck;

    @Override
    protected ActivitySelectBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        bd.tvTitle.setText(getString(R.string.select_country_area));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isCheck = bundle.getBoolean("isCheck");
        }

        // Built before the watcher is attached, since search responses notify this adapter.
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
        adapter = new CommonAdapter<GetCountryApi.ResultBean>(mContext, dataList) {

            @Override
            protected SingleViewHolder setComViewHolder(View v, int i, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, GetCountryApi.ResultBean resultBean) {
                ItemCountryBinding cb = (ItemCountryBinding) holder.getBinding();
                // The flag URL is Constant.Ig.Address, then the row's code, then
                // Constant.Ig.Suffix4_3, so rows with the same code load the same image.
                String imageUrl = Constant.Ig.Address + resultBean.getCode() + Constant.Ig.Suffix4_3;
                GlideUtils.intoUrlRadius(mContext, imageUrl, cb.itemIg, 0);
                cb.itemName.setText(resultBean.getName_zn());
                cb.itemCode.setText(getString(R.string.area, resultBean.getCountry_code()));
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((pos, view) -> {
            // All three values come from the dataList entry at pos, the same list the adapter
            // renders, so they describe the tapped row.
            String country_code = dataList.get(pos).getCountry_code();
            String code = dataList.get(pos).getCode();
            String name = dataList.get(pos).getName_zn();

            if (isCheck) {
                // In this path the stored defaults are left untouched; only subscribers to
                // RefreshCost learn of the choice.
                EventBus.getDefault().post(new RefreshCost(true, country_code, code, name));
            } else {
                MkManger.saveValue(country_code, Constant.Mk.defaultPhoneCode);
                // The code saved here is the same value used above to build the flag URL, so a
                // stored choice can be shown with its image.
                MkManger.saveValue(code, Constant.Mk.defaultCountryImg);
                MkManger.saveValue(name, Constant.Mk.defaultPhoneName);
            }

            // Reached from both branches, so the screen always closes once a row is tapped.
            finishThis();
        });
    }

    @Override
    public void initData() {
        showLoading(getString(R.string.getting));
        EasyHttp.get(this)
                .api(new GetCountryApi())
                .request(new BaseHttpCallback<BaseResponse<List<GetCountryApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetCountryApi.ResultBean>> result) {
                        hideLoading();
                        List<GetCountryApi.ResultBean> list = result.getData();
                        // A null or empty first result keeps the current rows and shows no
                        // message.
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
                .api(new GetCountryApi(name))
                .request(new BaseHttpCallback<BaseResponse<List<GetCountryApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetCountryApi.ResultBean>> result) {
                        hideLoading();
                        // Ignores a reply for text that is no longer in the box, so an older,
                        // slower request cannot overwrite the results of a newer one.
                        if (!name.equals(bd.edSearch.getText().toString())) return;
                        List<GetCountryApi.ResultBean> list = result.getData();
                        // Cleared before the null check, so a search with no matches empties the
                        // list instead of keeping the old rows.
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
