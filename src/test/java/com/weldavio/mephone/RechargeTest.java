package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weldavio.mephone.activity.mine.AddPointActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.PayDialog;
import com.weldavio.mephone.eventBean.RefreshPay;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

public class RechargeTest extends AppTest {

    @Test
    public void alipayPaidOrderReloadsBalance() throws Exception {
        loggedIn("13800000001");
        AddPointActivity activity = start(AddPointActivity.class, null);
        RecyclerView goods = goods(activity);
        TextView name = goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_name);
        assertEquals("100点", name.getText().toString());

        // No result status is set yet, so the payment fails and the app toasts pay_fail.
        pay(goods, R.id.lin_pay_ali);
        waitUntil(() -> text(R.string.pay_fail).equals(lastToast()));

        // Kept to tell when the second payment has created a new order; != compares references, so
        // any newly read id counts.
        Object unpaid = field(activity, "orderId");
        // With this status the next Alipay payment goes on to poll the order.
        PayTask.setNextResultStatus("9000");
        pay(goods, R.id.lin_pay_ali);
        waitUntil(() -> field(activity, "orderId") != unpaid);
        // From here on, the backend answers that this order is paid.
        BackendServer.markPaid((String) field(activity, "orderId"));
        // The first poll may have found the order unpaid; the next one comes 3 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView point = activity.findViewById(R.id.tv_point);
        waitUntil(() -> "100.00".equals(point.getText().toString()));
        // The balance is stored as well as shown.
        assertEquals(100.0, MkManger.getValue(Constant.User.point, 0.0), 0);
    }

    @Test
    public void weChatPayAnswerStartsPolling() throws Exception {
        agreeOnSplash();
        loggedIn("13800000003");
        AddPointActivity activity = start(AddPointActivity.class, null);
        RecyclerView goods = goods(activity);
        pay(goods, R.id.lin_pay_wechat);
        // Without WeChat installed, the app only toasts and closes the PayDialog.
        waitUntil(() -> text(R.string.please_install_wechat).equals(lastToast()));
        assertFalse(lastDialog().isShowing());

        installWeChat();
        pay(goods, R.id.lin_pay_wechat);
        Intent[] request = new Intent[1];
        // The request intent appears only after the order is created, so the wait stores it in an
        // array the lambda can write.
        waitUntil(() -> (request[0] = nextStarted()) != null);
        assertEquals(Constant.Base.wxPackageName, request[0].getComponent().getPackageName());
        assertEquals(Constant.Base.wxAppId, request[0].getStringExtra("_wxapi_payreq_appid"));
        assertEquals("1600000000", request[0].getStringExtra("_wxapi_payreq_partnerid"));

        // WeChat answers "paid" to the app's WXPayEntryActivity, sent the way the SDK sends messages.
        BackendServer.markPaid((String) field(activity, "orderId"));
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = activity.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        new PayResp().toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(activity, answer);
        // The answer is built from the intent that send started; the entry activity finishes once
        // it has handled it.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted()).setup().get().isFinishing());
        TextView point = activity.findViewById(R.id.tv_point);
        // The balance reloads, which shows the WeChat answer started polling.
        waitUntil(() -> "100.00".equals(point.getText().toString()));
    }

    @Test
    public void pollingStopsAfterThirdUnpaidAnswer() throws Exception {
        alipayPolling("13800000002");
        // Polls 2 and 3 come 3 s apart, after the first one answered in alipayPolling.
        for (int poll = 2; poll <= 3; poll++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            answer();
        }
        assertFalse(lastDialog().isShowing());
        // No fourth poll is waiting on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aSecondPollingStartReplacesTheFirst() throws Exception {
        AddPointActivity activity = alipayPolling("13800000004");
        // A WeChat answer starts polling again while the Alipay loop waits for its next poll.
        BackendServer.markPaid((String) field(activity, "orderId"));
        // The same event WXPayEntryActivity would post after a WeChat answer.
        EventBus.getDefault().post(new RefreshPay(true));
        TextView point = activity.findViewById(R.id.tv_point);
        waitUntil(() -> "100.00".equals(point.getText().toString()));
        // At 3 s the Alipay poll would have been due; nothing scheduled shows it was replaced
        // rather than left running as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Logs in, pays the first package through Alipay and answers the first order poll. */
    private static AddPointActivity alipayPolling(String phone) throws Exception {
        loggedIn(phone);
        AddPointActivity activity = start(AddPointActivity.class, null);
        PayTask.setNextResultStatus("9000");
        pay(goods(activity), R.id.lin_pay_ali);
        // timerHandler is set once polling has started.
        waitUntil(() -> field(activity, "timerHandler") != null);
        answer();
        return activity;
    }

    private static RecyclerView goods(AddPointActivity activity) {
        RecyclerView goods = activity.findViewById(R.id.recycle);
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return goods;
    }

    /** Taps the first goods package and a payment option of the PayDialog it opens. */
    private static void pay(RecyclerView goods, int option) {
        click(goods.getLayoutManager().findViewByPosition(0));
        // The goods tap must open a PayDialog before an option can be tapped.
        assertTrue(lastDialog() instanceof PayDialog);
        click(lastDialog().findViewById(option));
    }

    /** Waits for the answer of the poll in flight (posted to the main looper) and runs it. */
    private static void answer() throws InterruptedException {
        // The poll answer comes from another thread; isIdle holds until it is posted. After 10 s,
        // idle() runs nothing and the caller's assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, String name) {
        try {
            // A Class target reads a static field of that class; get then ignores the target.
            Field field = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Failing as AssertionError lets lambdas call this without handling checked
            // exceptions.
            throw new AssertionError(e);
        }
    }
}
