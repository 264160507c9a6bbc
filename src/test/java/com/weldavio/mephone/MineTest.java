package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.activity.LoginActivity;
import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.activity.mine.AddPointActivity;
import com.weldavio.mephone.activity.mine.CheckCostActivity;
import com.weldavio.mephone.activity.mine.ConsumptionRecordActivity;
import com.weldavio.mephone.activity.mine.OrderRecordActivity;
import com.weldavio.mephone.activity.mine.SetBasisActivity;
import com.weldavio.mephone.activity.mine.SetPhoneActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.AESDecrypt;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import backend.BackendServer;

public class MineTest extends AppTest {
    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rb_mine));
        return main;
    }

    private static String shown(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void loggedOutMineAsksToLogIn() {
        agreeOnSplash();
        MainActivity main = mine();
        assertEquals(text(R.string.please_login), shown(main, R.id.tv_id_desc));
        assertEquals(View.GONE, main.findViewById(R.id.lin_phone).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_bind_phone).getVisibility());
        click(main.findViewById(R.id.lin_id));
        assertEquals(LoginActivity.class.getName(), opened());
        click(main.findViewById(R.id.tv_consumption_record));
        assertEquals(LoginActivity.class.getName(), opened());
        click(main.findViewById(R.id.tv_recharge_record));
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void loggedInMineShowsCopiesRefreshesAndOpensEntries() throws Exception {
        agreeOnSplash();
        loggedIn("13800000010");
        MainActivity main = mine();
        String id = MkManger.getValue(Constant.User.userId, "");
        waitUntil(() -> shown(main, R.id.tv_id).equals(id));
        assertEquals(text(R.string.mine_id), shown(main, R.id.tv_id_desc));
        assertEquals("+86 13800000010", shown(main, R.id.tv_phone));
        assertEquals("0.00", shown(main, R.id.tv_point));

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        click(main.findViewById(R.id.lin_id));
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copy_success), lastToast());
        click(main.findViewById(R.id.lin_phone));
        assertEquals("13800000010", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 100 points arrive on the backend; pulling the screen down shows them.
        String order = json(post(Constant.API.payAli, "{\"id\":1}", MkManger.getValue(Constant.User.token, "")))
                .getAsJsonObject("data").get("orderId").getAsString();
        BackendServer.markPaid(AESDecrypt.decrypt(order));
        ((SmartRefreshLayout) main.findViewById(R.id.sm_refresh)).autoRefresh();
        waitUntil(() -> shown(main, R.id.tv_point).equals("100.00"));

        int[] entries = {R.id.lin_point, R.id.tv_recharge, R.id.tv_rate, R.id.tv_consumption_record,
                R.id.tv_recharge_record, R.id.bt_phone_set, R.id.bt_basis_set};
        Class<?>[] screens = {AddPointActivity.class, AddPointActivity.class, CheckCostActivity.class,
                ConsumptionRecordActivity.class, OrderRecordActivity.class, SetPhoneActivity.class, SetBasisActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), opened());
        }

        click(start(SetBasisActivity.class, null).findViewById(R.id.bt_logout_user));
        assertEquals(text(R.string.please_login), shown(main, R.id.tv_id_desc));
        assertEquals("0.00", shown(main, R.id.tv_point));
    }
}
