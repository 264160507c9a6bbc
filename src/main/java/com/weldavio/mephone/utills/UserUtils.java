/*
 * Reads and writes the signed-in user's fields through MkManger. After each change it posts
 * RefreshUser(true) on EventBus so that listeners can reload.
 */
package com.weldavio.mephone.utills;

import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.eventBean.RefreshUser;
import com.weldavio.mephone.http.api.LoginApi;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {

    public static boolean isLogin() {
        return MkManger.getValue(Constant.User.isLogin, false);
    }

    public static void clearUserInfo() {
        MkManger.saveValue(false, Constant.User.isLogin);
        MkManger.saveValue("", Constant.User.token);
        MkManger.saveValue(false, Constant.User.isGetUserSuccess);
        MkManger.saveValue("", Constant.User.userId);
        MkManger.saveValue("", Constant.User.countryCode);
        MkManger.saveValue("", Constant.User.phone);
        // Stored as a Double so it matches the Double overload that saveUserInfo uses for points.
        MkManger.saveValue(0.00, Constant.User.point);
        EventBus.getDefault().post(new RefreshUser(true));
    }

    /**
     * Neither the login flag nor the token is set here. If getPoints() is null or not a number,
     * parseDouble throws after the first three fields are saved, and no event is posted.
     */
    public static void saveUserInfo(LoginApi.ResultBean.UserBean userBean) {
        MkManger.saveValue(userBean.getName(), Constant.User.userId);
        MkManger.saveValue(userBean.getCountry_code(), Constant.User.countryCode);
        MkManger.saveValue(userBean.getPhone(), Constant.User.phone);
        MkManger.saveValue(Double.parseDouble(userBean.getPoints()), Constant.User.point);
        EventBus.getDefault().post(new RefreshUser(true));
    }


}
