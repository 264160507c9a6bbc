package com.weldavio.mephone.base;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.greendao.DaoMaster;
import com.weldavio.mephone.greendao.DaoSession;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.MyOpenHelper;

public class MyApplication extends Application {

    private static MyApplication instance;
    private DaoSession daoSession;
    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getDaoSession work for everything that runs from here on.
        instance = this;
        // MMKV must be ready before MkManger is first used, since MkManger opens its store in a
        // static field.
        MMKV.initialize(this);
        // Must run before any showToast call, since toasts go through ToastUtils.
        ToastUtils.init(this);
        // Before consent WeChat is registered from SplashActivity's agree button instead.
        if (MkManger.getValue(Constant.Mk.isAgree, false)) {
            initWechat();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The database is opened on first use through MyOpenHelper, which keeps the rows on a schema
     * upgrade.
     */
    public static DaoSession getDaoSession() {
        // Relies on instance, so this may not be called before onCreate has run.
        if (instance.daoSession == null) {
            instance.daoSession = new DaoMaster(new MyOpenHelper(instance, "mephone.db", null)
                    .getWritableDb()).newSession();
        }
        return instance.daoSession;
    }

    public void initWechat() {
        // The last argument true asks the WeChat SDK to check the signature of the installed
        // WeChat app.
        wxApi = WXAPIFactory.createWXAPI(this, Constant.Base.wxAppId, true);
        // The app id must be registered before the SDK is used, so getWxApi callers need
        // initWechat to have run.
        wxApi.registerApp(Constant.Base.wxAppId);
    }

    /**
     * Null until initWechat has run, that is before the user has agreed.
     */
    public IWXAPI getWxApi() {
        return wxApi;
    }
}
