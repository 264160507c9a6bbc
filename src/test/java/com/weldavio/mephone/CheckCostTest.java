package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavio.mephone.activity.mine.CheckCostActivity;
import com.weldavio.mephone.activity.select.SelectCountryActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

/** The rates screen, its country picked in check mode and the prices of the query. */
public class CheckCostTest extends AppTest {

    @Test
    public void countryPickedInCheckModeIsQueried() throws Exception {
        agreeOnSplash();
        CheckCostActivity cost = start(CheckCostActivity.class, null);
        assertEquals("+1", shown(cost, R.id.tv_area));
        assertEquals("美国", shown(cost, R.id.tv_country));

        click(cost.findViewById(R.id.tv_area));
        Intent intent = nextStarted();
        assertEquals(SelectCountryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isCheck", false));
        Activity select = SelectRows.open(intent);
        SelectRows.waitRows(select, 10);
        SelectRows.tapRow(select, "黑山共和国");
        assertEquals("+382", shown(cost, R.id.tv_area));
        assertEquals("黑山共和国", shown(cost, R.id.tv_country));
        // Check mode leaves the dial screen's country alone.
        assertEquals("1", MkManger.getValue(Constant.Mk.defaultPhoneCode, ""));

        ((EditText) cost.findViewById(R.id.ed_account)).setText("67123456");
        click(cost.findViewById(R.id.bt_query));
        waitUntil(() -> !shown(cost, R.id.tv_phone_price).isEmpty());
        assertEquals("1.20 点/分钟", shown(cost, R.id.tv_phone_price));
        assertEquals("2.20 点/分钟", shown(cost, R.id.tv_translate_price));
    }

    @Test
    public void emptyAccountOrUnknownCountryShowsNoPrice() {
        CheckCostActivity cost = start(CheckCostActivity.class, null);
        click(cost.findViewById(R.id.bt_query));
        assertEquals(text(R.string.account_not_empty), lastToast());

        // Nothing stored yet: no country code, which the backend refuses.
        ((EditText) cost.findViewById(R.id.ed_account)).setText("67123456");
        click(cost.findViewById(R.id.bt_query));
        waitUntil(() -> "暂不支持该国家或地区".equals(lastToast()));
        assertEquals("", shown(cost, R.id.tv_phone_price));
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
