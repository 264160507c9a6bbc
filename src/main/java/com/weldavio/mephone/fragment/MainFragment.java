/*
 * Dial-pad screen that builds a phone number from digit keys, pairs it with the country calling
 * code kept in local storage, and walks the user through a gated call flow. Pressing call checks
 * the number, then login and a positive point balance, then the microphone permission, then asks
 * the server for the call and translation prices. It then shows a dialog whose call button opens
 * the call screen with the code and number. The two dialog fields are reused across these steps
 * and released in onDestroy, which also undoes the EventBus registration made in initView.
 */
package com.weldavio.mephone.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.Button;

import com.hjq.http.EasyHttp;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.CallActivity;
import com.weldavio.mephone.activity.mine.AddPointActivity;
import com.weldavio.mephone.activity.select.SelectCountryActivity;
import com.weldavio.mephone.activity.select.SelectLanActivity;
import com.weldavio.mephone.activity.select.SelectVoiceActivity;
import com.weldavio.mephone.base.ViewBindingFragment;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.FragmentMainBinding;
import com.weldavio.mephone.dialog.SelectLanDialog;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.eventBean.RefreshLan;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.CheckCostApi;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends ViewBindingFragment<FragmentMainBinding> {
    /**
     * Reloaded from storage on every resume, so a country stored while another screen was on top
     * shows up when this fragment returns.
     */
    private String callCode = "";
    /**
     * Kept equal to the displayed number after every key, delete or clear, because checkCost and
     * the call screen read this field rather than the view.
     */
    private String callNumber = "";
    private SelectLanDialog selectLanDialog;
    private TipsDialog tipsDialog;

    @Override
    protected FragmentMainBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentMainBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        initBt();
        // 国家按钮
        bd.linCountry.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bd = new Bundle();
            bd.putBoolean("isCheck", false);
            goToActivity(SelectCountryActivity.class, bd);
        }));
        // 数字按钮
        bd.btOne.setOnClickListener(view -> getCallNumber("1"));
        bd.btTwo.setOnClickListener(view -> getCallNumber("2"));
        bd.btThree.setOnClickListener(view -> getCallNumber("3"));
        bd.btFour.setOnClickListener(view -> getCallNumber("4"));
        bd.btFive.setOnClickListener(view -> getCallNumber("5"));
        bd.btSix.setOnClickListener(view -> getCallNumber("6"));
        bd.btSeven.setOnClickListener(view -> getCallNumber("7"));
        bd.btEight.setOnClickListener(view -> getCallNumber("8"));
        bd.btNine.setOnClickListener(view -> getCallNumber("9"));
        bd.btZero.setOnClickListener(view -> getCallNumber("0"));
        // 删除按钮
        bd.ibtDelete.setOnClickListener(view -> {
            // The view is read first so the field stays in step with what is shown; for example
            // "123" becomes "12", while an empty number is left unchanged.
            callNumber = bd.tvPhoneNumber.getText().toString();
            if (!TextUtils.isEmpty(callNumber) && callNumber.length() >= 1) {
                callNumber = callNumber.substring(0, callNumber.length() - 1);
                bd.tvPhoneNumber.setText(callNumber);
            }
        });
        // 清空号码长按事件
        bd.ibtDelete.setOnLongClickListener(view -> {
            callNumber = "";
            bd.tvPhoneNumber.setText(callNumber);
            // Returning false leaves the event unconsumed, so the ordinary click may still run
            // after the clear; it then finds an empty number and does nothing.
            return false;
        });
        // 呼叫按钮
        bd.ibtCall.setOnClickListener(new ThrottleClickListener(view -> {
            if (TextUtils.isEmpty(callNumber)) {
                showToast(getString(R.string.account_not_empty));
                return;
            }
            // The balance is only read after the login check passes; a stored balance of 0.00 or
            // below leads to the recharge prompt instead of the permission step.
            if (goToActivityLogin()) {
                double point = MkManger.getValue(Constant.User.point, 0.00);
                if (point > 0) {
                    startApplyPer();
                } else {
                    showTipsDialog();
                }
            }
        }));
    }

    private void getCallNumber(String num) {
        // Appends to the text shown rather than to the field, so an earlier delete or clear is
        // respected; for example "12" plus "3" gives "123".
        callNumber = bd.tvPhoneNumber.getText().toString();
        callNumber = callNumber + num;
        bd.tvPhoneNumber.setText(callNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        initCountry();
    }

    private void initCountry() {
        String countryImg = MkManger.getValue(Constant.Mk.defaultCountryImg, "");
        callCode = MkManger.getValue(Constant.Mk.defaultPhoneCode, "");
        // The image address joins the configured prefix, the stored image name and a fixed suffix,
        // in that order.
        String address = Constant.Ig.Address + countryImg + Constant.Ig.Suffix1_1;
        GlideUtils.intoUrlRadius(mContext, address, bd.igCountry, 12);
        bd.tvArea.setText(getString(R.string.area, callCode));
    }

    /**
     * The one key keeps its layout text, while every other digit key gets a two-line label.
     */
    private void initBt() {
        setBtText(getString(R.string.key_two), bd.btTwo);
        setBtText(getString(R.string.key_three), bd.btThree);
        setBtText(getString(R.string.key_four), bd.btFour);
        setBtText(getString(R.string.key_five), bd.btFive);
        setBtText(getString(R.string.key_six), bd.btSix);
        setBtText(getString(R.string.key_seven), bd.btSeven);
        setBtText(getString(R.string.key_eight), bd.btEight);
        setBtText(getString(R.string.key_nine), bd.btNine);
        setBtText(getString(R.string.key_zero), bd.btZero);
    }

    private void setBtText(String text, Button button) {
        SpannableString spannableString = new SpannableString(text);
        // The text must contain a newline, because without one indexOf returns -1 and setSpan
        // throws. For "2\nABC", the first span covers 0 to 1 at full size and the second covers 2
        // to 5 at 30 percent.
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, text.indexOf("\n"), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.3f), text.indexOf("\n") + 1, text.length(), 0);
        button.setText(spannableString);
        // A multiplier of 0.85 pulls the two label lines closer together.
        button.setLineSpacing(0, 0.85f);
    }

    private void showTipsDialog() {
        // Each call builds a new dialog and overwrites the field, so onDestroy releases only the
        // latest one.
        tipsDialog = new TipsDialog(mContext, getString(R.string.point_insufficient), getString(R.string.go_recharge));
        tipsDialog.setDialogListener(() -> {
            goToActivity(AddPointActivity.class);
            tipsDialog.dismiss();
        });
        tipsDialog.show();
    }

    private void startApplyPer() {
        // If the permission is already held, the explanation dialog is skipped and the request
        // goes straight to applyPer.
        boolean isPass = XXPermissions.isGranted(mContext, "android.permission.RECORD_AUDIO");
        if (isPass) {
            applyPer();
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_phone_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                applyPer();
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    private void applyPer() {
        XXPermissions.with(mContext)
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant moves on to the price check.
                        if (all) {
                            checkCost();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A plain refusal stays silent so the user can press call again; only a
                        // refusal flagged as permanent shows the hint toast.
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    private void checkCost() {
        showLoading(getString(R.string.getting));
        // The price query uses the code and number held at the moment call was pressed.
        EasyHttp.get(this).api(new CheckCostApi(callCode, callNumber)).request(new BaseHttpCallback<BaseResponse<CheckCostApi.ResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<CheckCostApi.ResultBean> response) {
                hideLoading();
                CheckCostApi.ResultBean resultBean = response.getData();
                // A success response that carries no data is treated as a failed fetch.
                if (resultBean != null) {
                    String phonePrice = resultBean.getPhone();
                    // The translation price comes from the bean's getDoubleX value and is passed
                    // to the dialog beside the phone price.
                    String translatePrice = resultBean.getDoubleX();
                    showSelectDialog(phonePrice, translatePrice);
                } else {
                    showToast(getString(R.string.get_fail));
                }
            }

            @Override
            public void onCodeError(String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        });
    }

    private void showSelectDialog(String phonePrice, String translatePrice) {
        selectLanDialog = new SelectLanDialog(mContext, phonePrice, translatePrice);
        selectLanDialog.setDialogListener(new SelectLanDialog.OnDialogListener() {
            @Override
            public void onMineClick() {
                // Both language buttons open the same picker and differ only in the isMine flag
                // they pass.
                Bundle bd = new Bundle();
                bd.putBoolean("isMine", true);
                goToActivity(SelectLanActivity.class, bd);
            }

            @Override
            public void onOtherClick() {
                Bundle bd = new Bundle();
                bd.putBoolean("isMine", false);
                goToActivity(SelectLanActivity.class, bd);
            }

            @Override
            public void onTranslatorClick() {
                goToActivity(SelectVoiceActivity.class);
            }

            @Override
            public void onCallClick() {
                // Login and balance are checked again because either can change while the dialog
                // stays open. The dialog is closed only when the call screen is about to open, so
                // a low balance leaves it in place under the recharge prompt.
                if (goToActivityLogin()) {
                    double point = MkManger.getValue(Constant.User.point, 0.00);
                    if (point > 0) {
                        if (selectLanDialog != null) selectLanDialog.dismiss();
                        Bundle bd = new Bundle();
                        bd.putString("callCode", callCode);
                        bd.putString("callNumber", callNumber);
                        goToActivity(CallActivity.class, bd);
                    } else {
                        showTipsDialog();
                    }
                }
            }
        });
        selectLanDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLan(RefreshLan refreshLan) {
        // The language section is redrawn only when the event's flag is true and a price dialog
        // has already been built.
        if (refreshLan.isRefresh()) {
            if (selectLanDialog != null) {
                selectLanDialog.setLanView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // dismiss closes each dialog and cancel runs its cancel handling; the fields are then
        // cleared so no dialog is kept past the fragment.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (selectLanDialog != null) {
            selectLanDialog.dismiss();
            selectLanDialog.cancel();
            selectLanDialog = null;
        }
    }

}
