package com.weldavio.mephone.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.utills.LoadingManager;
import com.weldavio.mephone.utills.UserUtils;

/**
 * Base of every screen: inflates the binding given by onCreateViewBinding as the content view,
 * then runs initView and initData once, and keeps the activity in AppManager while it lives.
 */
public abstract class ViewBindingActivity<VB extends ViewBinding> extends FragmentActivity {

    protected VB bd;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Listed from creation until onDestroy, so AppExit reaches every screen that is still
        // alive.
        AppManager.getAppManager().addActivity(this);
        bd = onCreateViewBinding(getLayoutInflater());
        // setContentView attaches the root, so onCreateViewBinding must return a binding whose
        // root has no parent.
        setContentView(bd.getRoot());
        // bd is already set here, so subclasses may use it in initView.
        initView();
        initData();
    }

    /**
     * Called once per onCreate. A recreated activity gets a new binding.
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    /**
     * Runs right after initView; empty unless a screen loads its data here.
     */
    protected void initData() {
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    protected void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN draws the content under the status bar, so top views need their own
        // padding for it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void finishThis() {
        finish();
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    protected void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    protected void showLoading(String hint) {
        LoadingManager.getInstance().show(this, hint);
    }

    protected void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    /**
     * True when a user is logged in; otherwise opens LoginActivity and returns false, so callers
     * go on only after a login.
     */
    protected boolean goToActivityLogin() {
        if (UserUtils.isLogin()) {
            return true;
        }
        // LoginActivity opens on top, and the current screen stays underneath it.
        goToActivity(LoginActivity.class);
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so AppExit never finishes an activity that is already
        // being destroyed.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
