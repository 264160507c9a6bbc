package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.weldavio.mephone.activity.CallActivity;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.activity.mine.AddPointActivity;
import com.weldavio.mephone.activity.select.SelectCountryActivity;
import com.weldavio.mephone.activity.select.SelectLanActivity;
import com.weldavio.mephone.activity.select.SelectVoiceActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.SelectLanDialog;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The dial pad, the checks before a call, the cost dialog and the call screen it opens. */
public class DialTest extends AppTest {
    private MainActivity main;

    @Test
    public void dialledNumberOpensCallScreenAfterPermissionAndPrice() throws Exception {
        agreeOnSplash();
        loggedIn("13800000001");
        paid(1);
        main = start(MainActivity.class, null);
        dial(R.id.bt_one, R.id.bt_two, R.id.bt_three);
        assertEquals("123", shown(main, R.id.tv_phone_number));

        click(main.findViewById(R.id.ibt_call));
        assertEquals(text(R.string.per_phone_tips), shown(lastDialog(), R.id.tv_title));
        click(lastDialog().findViewById(R.id.tv_right));
        answerPermission(PackageManager.PERMISSION_GRANTED);
        waitUntil(() -> lastDialog() instanceof SelectLanDialog);
        Dialog lan = lastDialog();
        assertEquals("(1.50)0.50 点/分钟", shown(lan, R.id.tv_price));
        assertEquals("中文(普通话，简体)", shown(lan, R.id.bt_mine_lan));

        click(lan.findViewById(R.id.bt_call));
        Intent call = nextStarted();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1", call.getStringExtra("callCode"));
        assertEquals("123", call.getStringExtra("callNumber"));
        assertFalse(lan.isShowing());
    }

    @Test
    public void keypadAndCallChecksNumberLoginAndBalance() throws Exception {
        agreeOnSplash();
        main = start(MainActivity.class, null);
        dial(R.id.bt_nine, R.id.bt_eight, R.id.ibt_delete);
        assertEquals("9", shown(main, R.id.tv_phone_number));
        main.findViewById(R.id.ibt_delete).performLongClick();
        assertEquals("", shown(main, R.id.tv_phone_number));
        click(main.findViewById(R.id.ibt_call));
        assertEquals(text(R.string.account_not_empty), lastToast());

        dial(R.id.bt_five);
        click(main.findViewById(R.id.ibt_call));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedIn("13800000002");
        click(main.findViewById(R.id.ibt_call));
        assertEquals(text(R.string.point_insufficient), shown(lastDialog(), R.id.tv_title));
        click(lastDialog().findViewById(R.id.tv_right));
        assertEquals(AddPointActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deniedMicrophoneOrRefusedCostStopsTheCall() throws Exception {
        loggedIn("13800000003");
        paid(1);
        main = start(MainActivity.class, null);
        dial(R.id.bt_five);
        click(main.findViewById(R.id.ibt_call));
        click(lastDialog().findViewById(R.id.tv_right));
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals(text(R.string.agree_use_tips), lastToast());

        // No country stored: the backend refuses the cost query and its message is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(main.findViewById(R.id.ibt_call));
        waitUntil(() -> "暂不支持该国家或地区".equals(lastToast()));
        assertFalse(lastDialog() instanceof SelectLanDialog);
    }

    @Test
    public void costDialogSavesTogglesAndOpensChoices() throws Exception {
        agreeOnSplash();
        loggedIn("13800000004");
        paid(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main = start(MainActivity.class, null);
        dial(R.id.bt_seven);
        click(main.findViewById(R.id.ibt_call));
        waitUntil(() -> lastDialog() instanceof SelectLanDialog);
        Dialog lan = lastDialog();

        click(lan.findViewById(R.id.off_translate));
        assertFalse(MkManger.getValue(Constant.Mk.isOpenTranslate, true));
        assertEquals("0.50 点/分钟", shown(lan, R.id.tv_price));
        assertFalse(lan.findViewById(R.id.bt_mine_lan).isEnabled());
        assertFalse(lan.findViewById(R.id.off_play).isEnabled());
        click(lan.findViewById(R.id.off_translate));
        click(lan.findViewById(R.id.off_play));
        assertTrue(MkManger.getValue(Constant.Mk.isOpenTranslate, false));
        assertFalse(MkManger.getValue(Constant.Mk.isOpenPlayOriginalSound, true));

        click(lan.findViewById(R.id.bt_translator));
        assertEquals(SelectVoiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(lan.findViewById(R.id.bt_other_lan));
        assertFalse(nextStarted().getBooleanExtra("isMine", true));
        click(lan.findViewById(R.id.bt_mine_lan));
        Intent mine = nextStarted();
        assertEquals(SelectLanActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("isMine", false));

        // The language picked there shows in the dialog still open underneath.
        Activity select = SelectRows.open(mine);
        SelectRows.waitRows(select, 5);
        SelectRows.tapRow(select, "英语(美国)");
        assertEquals("英语(美国)", shown(lan, R.id.bt_mine_lan));
    }

    @Test
    public void countryChosenOnCountryRowShowsOnReturn() throws Exception {
        agreeOnSplash();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertEquals("+1", shown(main, R.id.tv_area));
        click(main.findViewById(R.id.lin_country));
        Intent intent = nextStarted();
        assertEquals(SelectCountryActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("isCheck", true));
        controller.pause();

        Activity select = SelectRows.open(intent);
        SelectRows.waitRows(select, 10);
        SelectRows.tapRow(select, "黑山共和国");
        assertTrue(select.isFinishing());
        controller.resume();
        assertEquals("+382", shown(main, R.id.tv_area));
    }

    private void dial(int... keys) {
        for (int key : keys) click(main.findViewById(key));
    }

    /** Answers the system's microphone request that XXPermissions made for the dial screen. */
    private void answerPermission(int result) {
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
