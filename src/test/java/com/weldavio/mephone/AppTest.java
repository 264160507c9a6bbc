package com.weldavio.mephone;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.activity.SplashActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.LoginApi;
import com.weldavio.mephone.http.api.PayAliApi;
import com.weldavio.mephone.utills.AESDecrypt;
import com.weldavio.mephone.utills.LoadingManager;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared set-up of the job tests: the backend replacement on this machine, a fresh EventBus, and
 * helpers that run the main looper while the app waits on the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * One client shared by every test, so connections to the local backend are reused.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void startBackend() throws Exception {
        // Port from the mephone.port system property, defaulting to 18080. The helpers post to
        // Constant.API.baseURL, so that URL has to reach this port.
        BackendServer.start(Integer.getInteger("mephone.port", 18080));
        // Reset after start, so each test begins from the backend's initial state whether or not
        // the server was already running.
        BackendServer.reset();
        // Subscribers of an earlier test's activities must not receive this test's events.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        // With the static instance cleared, EventBus.getDefault() builds a new bus on its next
        // use.
        field.set(null, null);
        // A loading dialog left by an earlier test's screen would keep this test's from showing.
        LoadingManager.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 s of wall time. idle runs every main-looper task that is due, and the
        // sleep leaves network threads time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** A user's tap: ThrottleClickListener drops taps within 300 ms, so the clock moves on first. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.performClick();
        // Runs what the tap posted before the caller checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        // setup drives create, start, post-create, resume and visible, as a real launch does.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the app asked to start last, or null. */
    protected static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each started activity is reported once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** First launch as the user makes it: the consent dialog agreed, so the defaults are seeded. */
    protected static void agreeOnSplash() {
        start(SplashActivity.class, null);
        click(lastDialog().findViewById(R.id.bt_agree));
        // Consumes the intent the splash started, so a test's own nextStarted calls see only the
        // screens it caused.
        nextStarted();
    }

    /** Logs a user in on the backend by SMS code and stores it as LoginActivity does. */
    protected static void loggedIn(String phone) throws Exception {
        post(Constant.API.sendCode, "{\"country_code\":\"86\",\"phone\":\"" + phone + "\",\"data\":\"t\"}", null);
        String body = post(Constant.API.login, "{\"phone\":{\"country_code\":\"86\",\"phone\":\"" + phone
                + "\"},\"platform\":\"Android-official\",\"sms_code\":\"" + BackendServer.lastCode(phone) + "\"}", null);
        BaseResponse<LoginApi.ResultBean> login = new Gson().fromJson(body,
                new TypeToken<BaseResponse<LoginApi.ResultBean>>() { }.getType());
        // Same keys and the same "Bearer " prefix the app uses, so its screens treat the user as
        // logged in.
        MkManger.saveValue(true, Constant.User.isLogin);
        MkManger.saveValue("Bearer " + login.getData().getToken(), Constant.User.token);
        UserUtils.saveUserInfo(login.getData().getUser());
    }

    /** Buys the goods package id for the logged-in user, has it paid, and stores the new balance. */
    protected static void paid(int goodsId) throws Exception {
        String token = MkManger.getValue(Constant.User.token, "");
        BaseResponse<PayAliApi.ResultBean> order = new Gson().fromJson(post(Constant.API.payAli, "{\"id\":" + goodsId + "}", token),
                new TypeToken<BaseResponse<PayAliApi.ResultBean>>() { }.getType());
        // markPaid takes the decrypted order id; the payAli answer carries it encrypted.
        BackendServer.markPaid(AESDecrypt.decrypt(order.getData().getOrderId()));
        // The user is read back after payment, so the stored balance includes the purchase.
        try (Response response = HTTP.newCall(new Request.Builder().url(Constant.API.baseURL + Constant.API.getUserInfo)
                .header("Authorization", token).build()).execute()) {
            BaseResponse<LoginApi.ResultBean.UserBean> user = new Gson().fromJson(response.body().string(),
                    new TypeToken<BaseResponse<LoginApi.ResultBean.UserBean>>() { }.getType());
            UserUtils.saveUserInfo(user.getData());
        }
    }

    /** WeChat as its SDK checks it: signed with the certificate the SDK expects, with its pay entry in the meta-data. */
    protected static void installWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = Constant.Base.wxPackageName;
        // The certificate is read from the SDK's own constant, so the fake package passes the
        // signature check without copying its value here.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** A load-more that fails (here the backend refuses an unknown token) is asked again and brings the 11th row. */
    protected static void loadMoreFailsThenRetries(SmartRefreshLayout refresh, RecyclerView rows) {
        String token = MkManger.getValue(Constant.User.token, "");
        // The backend refuses an unknown token, which makes the first load-more fail.
        MkManger.saveValue("Bearer none", Constant.User.token);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> text(R.string.user_info_error).equals(lastToast()));
        MkManger.saveValue(token, Constant.User.token);
        // Moves the clock on, so the refresh layout finishes the failed load-more before it is
        // asked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** A text of the top row; the clock moves on first so the refresh layout's animations run. */
    protected static String first(RecyclerView rows, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rows.getLayoutManager().findViewByPosition(0);
        // Null when no row is laid out at position 0.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static String post(String api, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(Constant.API.baseURL + api)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        // A null token sends no Authorization header, as when sending codes and logging in.
        if (token != null) request.header("Authorization", token);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is read inside try-with-resources, so the response closes even if reading
            // fails.
            return response.body().string();
        }
    }

    protected static JsonObject json(String body) {
        return new Gson().fromJson(body, JsonObject.class);
    }
}
