/*
 * Lists point packages, takes payment through Alipay or WeChat, and confirms it by polling the
 * server for the order status. initData loads the packages into dataList. Tapping one requires
 * login and then opens a dialog to pick a payment method. Both payment paths first request order
 * details from the server, decrypt the order id into the shared orderId field, and hand off to the
 * payment SDK. After an Alipay success, or a RefreshPay event following a WeChat request, a
 * main-thread poll queries the order until it reports paid or three queries have gone out. A paid
 * order reloads user info and refreshes the displayed balance.
 */
package com.weldavio.mephone.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.GridSpacingItemDecoration;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityAddPointBinding;
import com.weldavio.mephone.databinding.ItemPointBinding;
import com.weldavio.mephone.dialog.PayDialog;
import com.weldavio.mephone.eventBean.RefreshPay;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetGoodsApi;
import com.weldavio.mephone.http.api.GetUserInfoApi;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.http.api.PayAliApi;
import com.weldavio.mephone.http.api.PayWeChatApi;
import com.weldavio.mephone.http.api.QueryOrderApi;
import com.weldavio.mephone.utills.AESDecrypt;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPointActivity extends ViewBindingActivity<ActivityAddPointBinding> {

    /**
     * Backs the adapter. It is replaced wholesale on a non-empty fetch and indexed by click
     * position to find the package id.
     */
    private final List<GetGoodsApi.ResultBean> dataList = new ArrayList<>();
    private CommonAdapter<GetGoodsApi.ResultBean> adapter;
    private PayDialog payDialog;
    /**
     * Decrypted id of the latest order. Either payment path sets it and every status query reads
     * it, so a new payment replaces the order being polled.
     */
    private String orderId;
    private Handler timerHandler;
    /**
     * Number of status queries in the current poll; startTimer resets it, and the stop checks
     * compare it against 3.
     */
    private int times = 0;

    @Override
    protected ActivityAddPointBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAddPointBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // Registered here and unregistered in onDestroy, so RefreshPay events reach onRefreshPay
        // only while this screen exists.
        EventBus.getDefault().register(this);
        double point = MkManger.getValue(Constant.User.point, 0.00);
        // Formats with two decimals in the default locale, e.g. 12.5 becomes 12.50; 0.00 is shown
        // when nothing is stored.
        String formattedNum = String.format("%.2f", point);
        bd.tvPoint.setText(formattedNum);
        initAdapter();
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }


    private void initAdapter() {
        adapter = new CommonAdapter<GetGoodsApi.ResultBean>(mContext,dataList) {

            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewHolderType, ViewGroup parent) {
                return new SingleViewHolder(ItemPointBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(SingleViewHolder holder, int position, GetGoodsApi.ResultBean bean) {
                ItemPointBinding binding = (ItemPointBinding) holder.getBinding();
                binding.itemName.setText(bean.getName());
                binding.itemPrice.setText(getString(R.string.good_price,bean.getPrice()));
            }
        };
        // Two columns, with vertical scrolling turned off in the layout manager itself.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.addItemDecoration(new GridSpacingItemDecoration(2,32,false));
        bd.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((position,itemView)->{
            // goToActivityLogin gates payment; only a true result continues to the dialog with the
            // tapped package's id.
            boolean isSuccess = goToActivityLogin();
            if (isSuccess){
                int id = dataList.get(position).getID();
                showPayDialog(id);
            }
        });
    }

    @Override
    public void initData() {
        showLoading(getString(R.string.getting));
        EasyHttp.get(this)
                .api(new GetGoodsApi())
                .request(new BaseHttpCallback<BaseResponse<List<GetGoodsApi.ResultBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GetGoodsApi.ResultBean>> result) {
                        hideLoading();
                        List<GetGoodsApi.ResultBean> data = result.getData();
                        // An empty or null list leaves the previous items in place instead of
                        // clearing them.
                        if (data != null && data.size() > 0 ){
                            dataList.clear();
                            dataList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                });
    }


    /**
     * A new dialog is built on each tap and replaces the field. Each choice starts its request and
     * then dismisses the dialog, and the loading indicator raised by that request stays up through
     * the rest of the flow.
     */
    private void showPayDialog(int id){
         payDialog = new PayDialog(mContext);
         payDialog.setDialogListener(new PayDialog.OnDialogListener() {
             @Override
             public void payAli() {
                 postPayAli(id);
                 payDialog.dismiss();
             }

             @Override
             public void payWechat() {
                 postPayWechat(id);
                 payDialog.dismiss();
             }
         });
         payDialog.show();
    }

    private void postPayAli(int id){
        showLoading(getString(R.string.paying));
        // The request body carries only the package id, e.g. {"id":5}.
        JSONObject object = new JSONObject();
        try {
            object.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(this)
                .api(new PayAliApi())
                .json(object.toString())
                .request(new BaseHttpCallback<BaseResponse< PayAliApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayAliApi.ResultBean> result) {
                       PayAliApi.ResultBean data = result.getData();
                       if (data != null){
                           // orderId must be set before aliPay, so that the polls following a
                           // success query this order. The loading indicator stays up through the
                           // payment.
                           orderId = AESDecrypt.decrypt(data.getOrderId());
                           String orderStr = data.getOrderStr();
                           aliPay(orderStr);
                       }else {
                           hideLoading();
                           showToast(getString(R.string.pay_info_fail));
                       }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                });
    }

    private void aliPay(String orderInfo) {
        // Runs on a new thread, and the UI work is posted back with runOnUiThread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(AddPointActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            String resultStatus = result.get("resultStatus");
            runOnUiThread(() -> {
                // Only the status string "9000" starts polling under a loading indicator. Any
                // other value, including a missing one, hides the indicator and shows the failure
                // toast.
                if ("9000".equals(resultStatus)){
                            showLoading(getString(R.string.getting));
                            startTimer();
                        }else {
                            hideLoading();
                            ToastUtils.show(getString(R.string.pay_fail));
                        }
            });
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void postPayWechat(int id){
        showLoading(getString(R.string.paying));
        JSONObject object = new JSONObject();
        try {
            object.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(this)
                .api(new PayWeChatApi())
                .json(object.toString())
                .request(new BaseHttpCallback<BaseResponse<PayWeChatApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayWeChatApi.ResultBean> result) {
                        PayWeChatApi.ResultBean data = result.getData();
                        if (data != null){
                            // The loading indicator stays up after the request is sent. Nothing
                            // here reads a WeChat result; polling begins from onRefreshPay.
                            wechatPay(data);
                        }else {
                            hideLoading();
                            showToast(getString(R.string.pay_info_fail));
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                });
    }

    private void wechatPay(PayWeChatApi.ResultBean bean){
        // The order id, app id, partner id, prepay id and signature arrive encrypted and are
        // decrypted. The nonce, package and timestamp are used as received.
        orderId = AESDecrypt.decrypt(bean.getOrderId());
        String appId = AESDecrypt.decrypt(bean.getAppId());
        String nonceStr = bean.getNonceStr();
        String packageAPP = bean.getPackageX();
        String partnerId = AESDecrypt.decrypt(bean.getPartnerId());
        String prepayId = AESDecrypt.decrypt(bean.getPrepayId());
        String sign = AESDecrypt.decrypt(bean.getSign());
        String timeStamp = bean.getTimeStamp();

        //应用id
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(mContext, null);
        // Without WeChat installed no request is sent; the loading dialog closes and a toast is shown.
        if (!mWXApi.isWXAppInstalled()) {
            hideLoading();
            ToastUtils.show(getString(R.string.please_install_wechat));
        } else {
            PayReq request = new PayReq();
            request.appId = appId;
            request.nonceStr = nonceStr;
            request.packageValue = packageAPP;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.timeStamp = timeStamp;
            request.sign = sign;
            mWXApi.sendReq(request);
        }
    }

    private void startTimer() {
        times = 0;
        // A second call stops the earlier loop before a new Handler replaces the old field.
        stopTimer();
        timerHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper. Each run increments times, sends a query, and reschedules
        // itself 3 seconds later, so queries go out at about 0, 3 and 6 seconds until a response
        // stops the loop.
        Runnable timerTask = new Runnable() {
            @Override
            public void run() {
                times++;
                // 执行定时任务的逻辑
                getOrderState();
                // 重新启动定时器，每隔3秒执行一次定时任务
                timerHandler.postDelayed(this, 3000);
            }
        };

        // 开始定时器，立即执行一次定时任务
        timerHandler.post(timerTask);
    }

    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    /**
     * A paid status (1) stops the loop and loads user info with the loading indicator still up.
     * Otherwise, including null data or an error, the loop stops and hides the indicator once
     * times has reached 3. Responses arrive asynchronously, so times may already be 4 when the
     * third answer comes back; the >= check still stops the loop.
     */
    private void getOrderState(){
        EasyHttp.get(this)
                .api(new QueryOrderApi(orderId))
                .request(new BaseHttpCallback<BaseResponse<QueryOrderApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<QueryOrderApi.ResultBean> result) {
                        QueryOrderApi.ResultBean data = result.getData();
                        if (data != null){
                            int status = data.getStatus();
                            //订单支付成功
                            if (status == 1){
                                stopTimer();
                                getUserInfo();
                            }else if (times >= 3){
                                stopTimer();
                                hideLoading();
                            }
                        }else if (times >= 3){
                            stopTimer();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        if (times >= 3){
                            stopTimer();
                            hideLoading();
                        }
                    }
                });
    }

    private void getUserInfo(){
        EasyHttp.get(this)
                .api(new GetUserInfoApi())
                .request(new BaseHttpCallback<BaseResponse<LoginApi.ResultBean.UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginApi.ResultBean.UserBean> result) {
                        hideLoading();
                        MkManger.saveValue(true, Constant.User.isGetUserSuccess);
                        UserUtils.saveUserInfo(result.getData());
                        // The point value is read back from storage after saveUserInfo and shown
                        // with two decimals, as in initView.
                        double point = MkManger.getValue(Constant.User.point, 0.00);
                        String formattedNum = String.format("%.2f", point);
                        bd.tvPoint.setText(formattedNum);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        // The failure is recorded in the same key that the success branch sets to
                        // true.
                        MkManger.saveValue(false, Constant.User.isGetUserSuccess);
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                });
    }


    /**
     * Delivered on the main thread. Only isRefresh true restarts polling, and it uses whichever
     * orderId was set last, e.g. by wechatPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPay(RefreshPay event) {
        if (event.isRefresh()){
            showLoading(getString(R.string.getting));
            startTimer();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering and stopping the timer end further event deliveries and scheduled polls
        // once the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimer();
    }
}
