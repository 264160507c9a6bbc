/*
 * Turns the HTTP library's callbacks into two hooks: onSuccess when the response's code is 0, and
 * onCodeError for any other code or for a failed request. A success result is turned back into
 * JSON so JsonUtils can read its code and message whatever type T is. On failure, the exception
 * message is parsed as an Abnormal JSON body, and a 401 code also clears stored user info and
 * shows a toast.
 */
package com.weldavio.mephone.http;

import android.util.Log;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.utills.JsonUtils;
import com.weldavio.mephone.utills.UserUtils;

public abstract class BaseHttpCallback<T> implements OnHttpListener<T> {
    public BaseHttpCallback() {
    }

    @Override
    public void onSucceed(T result) {
        // Serializing back to JSON lets JsonUtils read the code without T having to expose a
        // getter for it.
        String resultStr = JsonUtils.objectToJson(result);
        boolean isSuccess = JsonUtils.getCode(resultStr) == 0;

        if (isSuccess) {
            onSuccess(result);
        } else {
            onCodeError(JsonUtils.getMsg(resultStr));
        }
    }

    @Override
    public void onFail(Exception e) {
        Log.e("请求异常错误原因：", e.hashCode() + "");
        Abnormal abnormal;
        try {
            abnormal = new Gson().fromJson(e.getMessage(), Abnormal.class);
            if (abnormal != null) {
                Log.e("请求异常", abnormal.getMessage() + abnormal.getCode());

                if (abnormal.getCode() == 401) {
                    UserUtils.clearUserInfo();//清除本地信息
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.user_info_error));
                    onCodeError(MyApplication.getInstance().getString(R.string.user_info_error));
                } else {
                    onCodeError(MyApplication.getInstance().getString(R.string.http_network_error) + e.hashCode());
                }
            } else {
                // Gson returns null for a null or empty message, so such failures land here.
                onCodeError(MyApplication.getInstance().getString(R.string.http_data_explain_error) + e.hashCode());
            }
        } catch (Exception exception) {
            onCodeError(MyApplication.getInstance().getString(R.string.http_network_error) + e.hashCode());
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the error text.
     */
    public void onCodeError(String msg) { }

    public abstract void onSuccess(T data);
}
