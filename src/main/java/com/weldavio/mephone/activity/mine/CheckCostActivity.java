/*
 * Shows a price lookup for an account in a chosen country. The country comes from values stored
 * through MkManger at start, and from RefreshCost events received while the activity is registered
 * with EventBus. The query sends that country code and the typed account to CheckCostApi, then
 * fills in the two price labels. The countryCode field is the state these methods share:
 * initCountry and onRefreshCost write it, and queryPrice reads it. Registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.weldavio.mephone.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.hjq.http.EasyHttp;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.select.SelectCountryActivity;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityCheckCostBinding;
import com.weldavio.mephone.eventBean.RefreshCost;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.CheckCostApi;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查费用
 */
public class CheckCostActivity extends ViewBindingActivity<ActivityCheckCostBinding> {

    /**
     * Country code sent with each query and shown in the area label. It is read from storage with
     * an empty default, and onRefreshCost replaces it in memory only; nothing here writes it back
     * to storage.
     */
    private String countryCode;

    @Override
    protected ActivityCheckCostBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCheckCostBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // Registration comes before the listeners are wired, so a RefreshCost event posted while
        // another screen is open on top of this one reaches onRefreshCost until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initCountry();
        bd.tvArea.setOnClickListener(new ThrottleClickListener(itemView -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCheck", true);
            // The area row opens the country picker with the "isCheck" flag set to true in the
            // bundle.
            goToActivity(SelectCountryActivity.class, bundle);
        }));
        bd.btQuery.setOnClickListener(new ThrottleClickListener(itemView -> {
            queryPrice();
        }));
        bd.igbBack.setOnClickListener(new ThrottleClickListener(itemView -> {
            finishThis();
        }));
    }

    private void initCountry() {
        String countryImg = MkManger.getValue(Constant.Mk.defaultCountryImg, "");
        countryCode = MkManger.getValue(Constant.Mk.defaultPhoneCode, "");
        String countryName = MkManger.getValue(Constant.Mk.defaultPhoneName, "");
        // The flag image URL is a plain concatenation of Constant.Ig.Address, the stored image
        // name and Constant.Ig.Suffix1_1, and onRefreshCost builds it the same way from the
        // event's code. The image is then loaded with a corner radius of 10.
        String imgUrl = Constant.Ig.Address + countryImg + Constant.Ig.Suffix1_1;
        GlideUtils.intoUrlRadius(mContext, imgUrl, bd.igCountry, 10);
        bd.tvArea.setText(getString(R.string.area, countryCode));
        bd.tvCountry.setText(countryName);
    }

    /**
     * An empty account stops with a toast and sends no request. Otherwise the loading dialog is
     * shown, and both callbacks hide it whichever way the request ends.
     */
    private void queryPrice() {
        String account = bd.edAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.account_not_empty));
            return;
        }
        showLoading(getString(R.string.in_search));
        EasyHttp.get(this)
                .api(new CheckCostApi(countryCode, account))
                .request(new BaseHttpCallback<BaseResponse<CheckCostApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckCostApi.ResultBean> result) {
                        hideLoading();
                        CheckCostApi.ResultBean resultBean = result.getData();
                        // Both the direct price and the translated-call price are formatted with
                        // the same phone_price string and differ only in the field they read.
                        bd.tvPhonePrice.setText(getString(R.string.phone_price,
                                resultBean.getPhone()));
                        bd.tvTranslatePrice.setText(getString(R.string.phone_price,
                                resultBean.getTrans_phone()));
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        // The toast appears only when the server gives a message; the loading
                        // dialog is hidden in either case.
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCost(RefreshCost refresh) {
        // Events whose isRefresh is false are ignored. The image comes from getCode(), while the
        // area label and the query use getCountryCode().
        if (refresh.isRefresh()) {
            countryCode = refresh.getCountryCode();
            String imgUrl = Constant.Ig.Address + refresh.getCode() + Constant.Ig.Suffix1_1;
            GlideUtils.intoUrlRadius(mContext, imgUrl, bd.igCountry, 10);
            bd.tvArea.setText(getString(R.string.area, countryCode));
            bd.tvCountry.setText(refresh.getCountryName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
