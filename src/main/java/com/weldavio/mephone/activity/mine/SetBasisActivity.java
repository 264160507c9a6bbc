/*
 * Settings screen that opens web pages for the user agreement, privacy policy and contact page,
 * opens the about page, and offers version checking, account deletion and logout. The logout and
 * account-deletion controls are shown only when UserUtils reports a logged-in user. Version
 * checking fetches build numbers from the server and compares them with the installed version code
 * to choose a forced update, an optional update or an up-to-date toast. Account deletion first
 * asks for confirmation in a TipsDialog, then posts the request and, on success, clears stored
 * user data and closes the screen. Both dialogs are kept in fields so onDestroy can dismiss them.
 */
package com.weldavio.mephone.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.WebActivity;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivitySetBasisBinding;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.dialog.UpdateDialog;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.CheckVersionApi;
import com.weldavio.mephone.http.api.LogOffApi;
import com.weldavio.mephone.utills.OftenUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;

/*
 * Description:基本设置
 */
public class SetBasisActivity extends ViewBindingActivity<ActivitySetBasisBinding> {

    /**
     * Replaced each time a check finds that an update is needed.
     */
    private UpdateDialog updateDialog;
    /**
     * The success handler in logoff dismisses this dialog, so it must be assigned before logoff
     * runs.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivitySetBasisBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySetBasisBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // Visibility is decided once, when the view is built, and is not rechecked if the login
        // state changes while the screen is open.
        if (UserUtils.isLogin()) {
            bd.tvLogoffUser.setVisibility(View.VISIBLE);
            bd.btLogoutUser.setVisibility(View.VISIBLE);
        } else {
            bd.tvLogoffUser.setVisibility(View.GONE);
            bd.btLogoutUser.setVisibility(View.GONE);
        }
        bd.tvUserAgreement.setOnClickListener(new ThrottleClickListener(view -> {
            // WebActivity receives its page title and address through the title and url bundle
            // keys.
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_user_agreement)); //用户协议
            bundle.putString("url", Constant.Agreement.AgreementURL); //用户协议的链接
            goToActivity(WebActivity.class, bundle);
        }));
        bd.tvPrivacyPolicy.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.set_privacy_policy)); //隐私政策
            bundle.putString("url", Constant.Agreement.PrivacyPolicyURL); //隐私政策的链接
            goToActivity(WebActivity.class, bundle);
        }));
        bd.tvContactUs.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.contact_us));       //联系我们
            bundle.putString("url", Constant.Agreement.ContactMeURL); //联系我们的链接
            goToActivity(WebActivity.class, bundle);
        }));
        bd.tvAboutUs.setOnClickListener(new ThrottleClickListener(view -> goToActivity(AboutUsActivity.class)));
        bd.tvCheckVersion.setOnClickListener(new ThrottleClickListener(view -> checkVersion()));
        bd.tvLogoffUser.setOnClickListener(new ThrottleClickListener(view -> logoffAccount()));
        // This handler sends no request: it clears stored user info, shows a toast and closes the
        // screen.
        bd.btLogoutUser.setOnClickListener(new ThrottleClickListener(view -> {
            UserUtils.clearUserInfo();
            showToast(getString(R.string.log_out_success));
            finishThis();
        }));
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }

    /**
     * 检查升级
     */
    private void checkVersion() {
        // A loading indicator is shown here and hidden in both callbacks.
        showLoading(getString(R.string.getting));
        EasyHttp.get(this)
                .api(new CheckVersionApi())
                .request(new BaseHttpCallback<BaseResponse<CheckVersionApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckVersionApi.ResultBean> result) {
                        hideLoading();
                        //服务器要求的最低版本号，当前版本低于它时强制更新
                        int min_build = result.getData().getMin_build();
                        //当前版本号
                        int version_code = OftenUtils.getVersionCode(mContext);
                        // Example with installed version 5: min_build 6 forces an update;
                        // min_build 3 with build 7 gives an optional update; min_build 3 with
                        // build 5 shows the up-to-date toast. The forced check comes first, so it
                        // takes priority over the optional one.
                        if (version_code < min_build) {
                            //强制升级
                            showUpdateDialog(true);
                        } else if (result.getData().getBuild() > version_code) {
                            //提示升级
                            showUpdateDialog(false);
                        } else {
                            ToastUtils.show(getString(R.string.version_new_tips));
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        // Empty error messages are skipped rather than shown as blank toasts.
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * 显示更新提示
     */
    private void showUpdateDialog(boolean isForce) {
        // Each call creates a new dialog and overwrites the field.
        updateDialog = new UpdateDialog(mContext, isForce);
        updateDialog.setDialogListener(() -> {
            // Starting the market-scheme intent throws when no app can handle it; the catch turns
            // that into a toast instead of a crash.
            try {
                Uri uri = Uri.parse("market://details?id=com.weldavio.mephone");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show(getString(R.string.no_Market));
            }
        });
        updateDialog.show();
    }

    /**
     * 注销账号
     */
    private void logoffAccount() {
        tipsDialog = new TipsDialog(mContext, getString(R.string.logoff_user_tips), getString(R.string.logoff));
        // The delete request is sent only when the user confirms this dialog.
        tipsDialog.setDialogListener(this::logoff);
        tipsDialog.show();
    }

    private void logoff() {
        showLoading(getString(R.string.logoff_ing));
        EasyHttp.post(this)
                .api(new LogOffApi())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        hideLoading();
                        // Stored user data is cleared only after the server reports success.
                        UserUtils.clearUserInfo();
                        tipsDialog.dismiss();
                        ToastUtils.show(getString(R.string.logoff_success));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed and their references dropped so they do not outlive the
        // activity.
        super.onDestroy();
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog.cancel();
            updateDialog = null;
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
