/*
 * Account page that shows the stored balance, user ID and bound phone, and links to recharge,
 * records, rates and settings screens. setUserInfo draws everything from local storage and fetches
 * from the server only when a user is logged in but no fetch has yet succeeded. A successful fetch
 * saves the data, sets the success flag and calls setUserInfo again to draw it. Pull-to-refresh
 * and the RefreshUser event reuse this fetch and redraw path, and onDestroy undoes the EventBus
 * registration made in initView.
 */
package com.weldavio.mephone.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.BindActivity;
import com.weldavio.mephone.activity.mine.AddPointActivity;
import com.weldavio.mephone.activity.mine.CheckCostActivity;
import com.weldavio.mephone.activity.mine.ConsumptionRecordActivity;
import com.weldavio.mephone.activity.mine.OrderRecordActivity;
import com.weldavio.mephone.activity.mine.SetBasisActivity;
import com.weldavio.mephone.activity.mine.SetPhoneActivity;
import com.weldavio.mephone.base.ViewBindingFragment;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.FragmentMineBinding;
import com.weldavio.mephone.eventBean.RefreshUser;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetUserInfoApi;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.OftenUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends ViewBindingFragment<FragmentMineBinding> {
    @Override
    protected FragmentMineBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        setUserInfo();
        initRefresh();
        // 点击余额块
        bd.linPoint.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(AddPointActivity.class);
        }));
        // 充值按钮
        bd.tvRecharge.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(AddPointActivity.class);
        }));
        // 复制ID
        bd.linId.setOnClickListener(new ThrottleClickListener(view -> {
            // The ID is copied only for a logged-in user; when logged out the ID text is blank
            // anyway.
            if (goToActivityLogin()) {
                String id = MkManger.getValue(Constant.User.userId, "");
                OftenUtils.copyStr(id);
            }
        }));
        // 复制电话号码
        bd.linPhone.setOnClickListener(new ThrottleClickListener(view -> {
            String phone = MkManger.getValue(Constant.User.phone, "");
            OftenUtils.copyStr(phone);
        }));
        // 计费标准
        bd.tvRate.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(CheckCostActivity.class);
        }));
        // 消费记录
        bd.tvConsumptionRecord.setOnClickListener(new ThrottleClickListener(view -> {
            if (goToActivityLogin()) {
                goToActivity(ConsumptionRecordActivity.class);
            }
        }));
        // 充值记录
        bd.tvRechargeRecord.setOnClickListener(new ThrottleClickListener(view -> {
            if (goToActivityLogin()) {
                goToActivity(OrderRecordActivity.class);
            }
        }));
        // 绑定手机号码
        bd.linBindPhone.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(BindActivity.class);
        }));
        // 设置
        bd.btPhoneSet.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(SetPhoneActivity.class);
        }));
        bd.btBasisSet.setOnClickListener(new ThrottleClickListener(view -> {
            goToActivity(SetBasisActivity.class);
        }));

    }

    private void initRefresh() {
        bd.smRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        bd.smRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh fetches without the getting toast, and the callback ends the refresh
            // animation on both success and error.
            getUserInfo(false);
        });
    }


    /**
     * Three outcomes: logged out shows placeholders and hides both phone rows, logged in with a
     * cached user draws it, and logged in without one starts a fetch.
     */
    private void setUserInfo() {
        boolean isLogin = UserUtils.isLogin();
        if (isLogin) {
            boolean isGet = MkManger.getValue(Constant.User.isGetUserSuccess, false);
            if (isGet) {
                double point = MkManger.getValue(Constant.User.point, 0.00);
                // Always two decimals, for example 12.5 shows as 12.50 and the default as 0.00.
                String strNum = String.format("%.2f", point);
                String userId = MkManger.getValue(Constant.User.userId, "");
                String countryCode = MkManger.getValue(Constant.User.countryCode, "");
                String phone = MkManger.getValue(Constant.User.phone, "");
                bd.tvPoint.setText(strNum);
                bd.tvIdDesc.setText(getString(R.string.mine_id));
                bd.tvId.setText(userId);
                // Exactly one of the two phone rows is shown: the bound number when one is stored,
                // otherwise the bind prompt.
                if (!TextUtils.isEmpty(phone)) {
                    bd.linBindPhone.setVisibility(View.GONE);
                    bd.linPhone.setVisibility(View.VISIBLE);
                    // The shown number is the formatted area code, a space, then the stored phone.
                    bd.tvPhone.setText(getString(R.string.area, countryCode) + " " + phone);
                } else {
                    bd.linBindPhone.setVisibility(View.VISIBLE);
                    bd.linPhone.setVisibility(View.GONE);
                }
            } else {
                getUserInfo(true);
            }
        } else {
            bd.linBindPhone.setVisibility(View.GONE);
            bd.linPhone.setVisibility(View.GONE);
            bd.tvIdDesc.setText(getString(R.string.please_login));
            bd.tvId.setText("");
            bd.tvPoint.setText("0.00");
        }
    }

    private void getUserInfo(boolean isShowTips) {
        if (isShowTips) showToast(getString(R.string.getting));
        EasyHttp.get(this).api(new GetUserInfoApi()).request(new BaseHttpCallback<BaseResponse<LoginApi.ResultBean.UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginApi.ResultBean.UserBean> response) {
                hideLoading();
                // The flag is saved before setUserInfo runs, so the redraw takes the cached branch
                // instead of fetching again in a loop.
                MkManger.saveValue(true, Constant.User.isGetUserSuccess);
                // 保存用户信息
                UserUtils.saveUserInfo(response.getData());
                setUserInfo();
                bd.smRefresh.finishRefresh(true);
            }

            @Override
            public void onCodeError(String errorMsg) {
                hideLoading();
                // Clearing the flag makes the next setUserInfo for a logged-in user fetch again
                // rather than draw old data.
                MkManger.saveValue(false, Constant.User.isGetUserSuccess);
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
                bd.smRefresh.finishRefresh(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUser(RefreshUser refreshUser) {
        // Only events with a true flag redraw, and the redraw reads storage without a server call
        // unless the success flag is false.
        if (refreshUser.isRefresh()) {
            setUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
