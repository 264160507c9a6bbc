/*
 * Shows the launch screen and gates entry on a stored agreement flag. initView builds a 3-second
 * timer without starting it, then showAgreeDialog reads the flag. If the user has already agreed,
 * the timer starts, and when it finishes it opens MainActivity. Otherwise a dialog asks for
 * consent. Agreeing stores the flag, seeds first-run defaults, initialises WeChat and opens
 * MainActivity directly, so the timer never starts on that path. Disagreeing stores false and
 * exits the app. The two link buttons open WebActivity with a title and URL in a Bundle and leave
 * the dialog in place. onDestroy cancels the timer and releases the dialog.
 */
package com.weldavio.mephone.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.AppManager;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivitySplashBinding;
import com.weldavio.mephone.dialog.AgreeDialog;
import com.weldavio.mephone.utills.MkManger;

//启动
public class SplashActivity extends ViewBindingActivity<ActivitySplashBinding> {

    /**
     * Initial duration handed to the timer. onTick overwrites it with the remaining time, but the
     * timer keeps the value it was given at construction.
     */
    private long countDownSeconds = 3000;// 倒计时总时长，单位为毫秒
    private CountDownTimer countDownTimer;
    private AgreeDialog agreeDialog;

    @Override
    protected ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // Must run before showAgreeDialog, because its agreed branch starts the timer only when
        // the timer is non-null.
        InitCountdown();
        showAgreeDialog();
    }

    private void showAgreeDialog(){
        boolean isAgree = MkManger.getValue(Constant.Mk.isAgree,false);
        if (!isAgree){
            agreeDialog = new AgreeDialog(mContext);
            agreeDialog.setDialogListener(new AgreeDialog.OnDialogListener() {
                @Override
                public void onAgree() {
                    MkManger.saveValue(true,Constant.Mk.isAgree);
                    agreeDialog.dismiss();
                    // Seeds defaults before leaving. setFirstValue does nothing once its isFirst
                    // flag is set, so a repeat agree changes nothing.
                    setFirstValue();
                    MyApplication.getInstance().initWechat();
                    goToActivity(MainActivity.class);
                    finishThis();
                }

                @Override
                public void onDisagree() {
                    MkManger.saveValue(false,Constant.Mk.isAgree);
                    AppManager.getAppManager().AppExit(mContext);
                    // Finishes this screen as well as asking AppManager to exit, so the splash
                    // does not stay open on the disagree path.
                    finishThis();
                }

                @Override
                public void goAgree() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title",getString(R.string.set_user_agreement));
                    bundle.putString("url", Constant.Agreement.AgreementURL);
                    // Opens the page on top of the splash while the dialog stays shown, so
                    // returning brings the user back to the same choice.
                    goToActivity(WebActivity.class,bundle);
                }

                @Override
                public void goPrivacy() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title",getString(R.string.set_privacy_policy));
                    bundle.putString("url", Constant.Agreement.PrivacyPolicyURL);
                    goToActivity(WebActivity.class,bundle);
                }
            });
            agreeDialog.show();
        }else {
            //开始倒计时
            if(countDownTimer != null) countDownTimer.start();
        }
    }


    private void  InitCountdown(){
        //1.总时长 2.计时间隔
        countDownTimer = new CountDownTimer(countDownSeconds, 800) {

            // onFinish is the only step that navigates; onTick only records the remaining time.
            @Override
            public void onTick(long millisUntilFinished) {
                countDownSeconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                goToActivity(MainActivity.class);
                finishThis();
            }
        };
    }

    /**
     * Writes the first-run defaults for the translation languages, voice, playback switches and
     * phone country, but only when isFirst is unset. isFirst is saved last, so the values are
     * written once.
     */
    private void setFirstValue(){
        boolean isFirst = MkManger.getValue(Constant.Mk.isFirst,false);
        if (!isFirst){
            MkManger.saveValue(true,Constant.Mk.isOpenTranslate);
            MkManger.saveValue(false,Constant.Mk.isOpenPrologue);
            MkManger.saveValue("英语(美国)",Constant.Mk.originalName);
            MkManger.saveValue("中文(普通话，简体)",Constant.Mk.translationName);
            MkManger.saveValue("en-US",Constant.Mk.fromOriginalKey);
            MkManger.saveValue("en",Constant.Mk.fromTranslateKey);
            MkManger.saveValue("zh-CN",Constant.Mk.toOriginalKey);
            MkManger.saveValue("zh-Hans",Constant.Mk.toTranslateKey);
            MkManger.saveValue("英语(澳大利亚)(女)",Constant.Mk.translatorVoice);
            MkManger.saveValue("en-AU-NatashaNeural",Constant.Mk.translatorVoiceKey);
            MkManger.saveValue(true,Constant.Mk.isOpenPlayOriginalSound);

            MkManger.saveValue("86", Constant.Mk.defaultCountryCode);
            MkManger.saveValue("1", Constant.Mk.defaultPhoneCode);
            MkManger.saveValue("US", Constant.Mk.defaultCountryImg);
            MkManger.saveValue("美国", Constant.Mk.defaultPhoneName);



            MkManger.saveValue(true,Constant.Mk.isFirst);
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening MainActivity after this screen is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // Dismisses and clears the dialog so it is not left attached to a destroyed window.
        if (agreeDialog != null){
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
        super.onDestroy();
    }
}
