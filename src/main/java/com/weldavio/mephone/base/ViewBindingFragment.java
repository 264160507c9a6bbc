package com.weldavio.mephone.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.utills.LoadingManager;
import com.weldavio.mephone.utills.UserUtils;

/**
 * Base of the tab fragments: the binding from onCreateViewBinding is the fragment's view, and
 * initView then initData run once that view exists. mContext is the host activity.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB bd;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null until onAttach. goToActivity and the loading methods need the fragment
        // to be attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new binding is made every time the view is created, for example on return from the
        // back stack. initView and initData then run again against it.
        bd = onCreateViewBinding(inflater);
        // Returned detached; the fragment manager adds it to container.
        return bd.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    /**
     * Runs right after initView; empty unless a fragment loads its data here.
     */
    protected void initData() {
    }

    protected void goToActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    protected void showLoading(String hint) {
        // The dialog is built on the host activity, so it can be shown only while attached.
        LoadingManager.getInstance().show(mContext, hint);
    }

    protected void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    /**
     * True when a user is logged in; otherwise opens LoginActivity and returns false.
     */
    protected boolean goToActivityLogin() {
        if (UserUtils.isLogin()) {
            return true;
        }
        goToActivity(LoginActivity.class);
        return false;
    }
}
