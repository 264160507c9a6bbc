/*
 * Main screen with three fragments (main, record, mine), shown one at a time by hiding and showing
 * them inside R.id.fragment. At start it registers with EventBus, adds only the main fragment, and
 * fetches user info if the user is logged in; a RefreshCall event with refresh true fetches it
 * again. Pressing back twice within 2 seconds exits the app, using a shared Timer to clear the
 * first press. It also has a helper that logs the app's signing certificate as MD5 hex.
 */
package com.weldavio.mephone.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.http.EasyHttp;
import com.weldavio.mephone.R;
import com.weldavio.mephone.base.AppManager;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityMainBinding;
import com.weldavio.mephone.eventBean.RefreshCall;
import com.weldavio.mephone.eventBean.RefreshRecord;
import com.weldavio.mephone.fragment.MainFragment;
import com.weldavio.mephone.fragment.MineFragment;
import com.weldavio.mephone.fragment.RecordFragment;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetUserInfoApi;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;

import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页面
public class MainActivity extends ViewBindingActivity<ActivityMainBinding> {

    /**
     * Static, so it is shared by every instance. It is set by the first back press and cleared by
     * the timer task after 2000 ms or in onDestroy; volatile lets the main thread see the reset
     * made on the timer thread.
     */
    private static volatile Boolean isQuit = false;
    /**
     * Its background thread runs the reset task, and it is cancelled in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Index 0 is MainFragment, 1 is RecordFragment and 2 is MineFragment, in parallel with tags,
     * which is also read by index.
     */
    private Fragment[] mFragments;
    /**
     * Starts at 0, matching the main fragment that initFragment adds first.
     */
    private int mIndex;
    private String[] tags;


    @Override
    protected ActivityMainBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        EventBus.getDefault().register(this);

        initFragment();

        getUserInfo();



        //历史记录界面
        bd.rbRecord.setOnClickListener(new ThrottleClickListener(view -> {
            // The record list is told to refresh before its tab is shown, on every tap.
            EventBus.getDefault().post(new RefreshRecord(true));
            setIndexSelected(1);
        }));

        //主界面
        bd.igbMain.setOnClickListener(new ThrottleClickListener(view -> setIndexSelected(0)));

        //我的
        bd.rbMine.setOnClickListener(new ThrottleClickListener(view -> setIndexSelected(2)));


    }

    //初始化界面
    private void initFragment() {
        RecordFragment fragment1 = new RecordFragment();
        MainFragment fragment2 = new MainFragment();
        MineFragment fragment3 = new MineFragment();

        // The array order, not the local variable names, decides which fragment each index
        // selects.
        mFragments = new Fragment[]{fragment2, fragment1, fragment3};
        tags = new String[]{"fg1", "fg2", "fg3"};

        // Only the main fragment is added up front; the others are added the first time their tab
        // is selected.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, fragment2, tags[0])
                .commit();
        // Since mIndex is already 0, this call only sets the tab highlights and returns early.
        setIndexSelected(0);
    }


    /**
     * Tab highlights are updated even when the index does not change. The method then hides the
     * current fragment and adds or shows the target. For example, going from 0 to 2 the first time
     * hides main, adds MineFragment with tag "fg3" and shows it, then sets mIndex to 2.
     */
    private void setIndexSelected(int index) {
        //改变标签颜色
        switch (index) {
            case 0:
                bd.rbRecord.setSelected(false);
                bd.rbMine.setSelected(false);
                break;
            case 1:
                bd.rbRecord.setSelected(true);
                bd.rbMine.setSelected(false);
                break;
            case 2:
                bd.rbRecord.setSelected(false);
                bd.rbMine.setSelected(true);
                break;
            default:
                break;
        }

        if (mIndex == index) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.hide(mFragments[mIndex]);
        // Checking both isAdded and the tag lookup keeps a second copy of the fragment from being
        // added.
        if (!mFragments[index].isAdded() && fm.findFragmentByTag(tags[index]) == null) {
            ft.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();

        mIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets the flag, shows the tip and schedules a reset in 2000 ms. A
        // second press before that exits through AppManager. False is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                showToast(getString(R.string.log_out_tips));
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                AppManager.getAppManager().AppExit(this);
                this.finishThis();
            }
        }

        return false;
    }

    //获取用户信息
    private void getUserInfo() {
        // Skipped when not logged in. Success marks isGetUserSuccess true and saves the user; a
        // failure marks it false and keeps the stored user.
        if (UserUtils.isLogin()) {
            //用户获取信息
            EasyHttp.get(this)
                    .api(new GetUserInfoApi())
                    .request(new BaseHttpCallback<BaseResponse<LoginApi.ResultBean.UserBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<LoginApi.ResultBean.UserBean> response) {
                            MkManger.saveValue(true, Constant.User.isGetUserSuccess);
                            UserUtils.saveUserInfo(response.getData());
                        }

                        @Override
                        public void onCodeError(String msg) {
                            MkManger.saveValue(false, Constant.User.isGetUserSuccess);
                        }
                    });
        }
    }


    //获取包名和密钥方法
    @SuppressLint("PackageManagerGetSignatures")
    private void getPublicKeyAndCertificateMD5() {

        try {
            // 获取包名
            String packageName = getPackageName();

            // 获取签名信息
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            for (Signature signature : signatures) {
                // 获取公钥(MD5)
                String publicKeyMD5 = getMD5(signature.toByteArray());
                Log.e("weixin:", "Certificate MD5: " + publicKeyMD5);

                // 获取公钥(原始数据)
                String publicKey = signature.toCharsString();
                Log.e("weixin:", "Public Key: " + publicKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so a 16-byte MD5 gives 32 characters;
     * byte 10 gives "0a" and byte -1 gives "ff".
     */
    private String getMD5(byte[] bytes) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] digestBytes = digest.digest(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte aByte : digestBytes) {
            sb.append(String.format("%02x", aByte));
        }
        return sb.toString();
    }


    /**
     * Leaves outState empty and skips super, so no fragment or view state is written to the
     * bundle.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    //刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCall(RefreshCall refreshRecord) {
        // Only a refresh flag of true triggers a new user-info request.
        if (refreshRecord.isRefresh()) {
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer ends its thread, and resetting the static flag keeps a later
        // instance from treating its first back press as the second.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        isQuit = false;
    }
}
