package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.weldavio.mephone.activity.select.SelectCodeActivity;
import com.weldavio.mephone.activity.select.SelectCountryActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

/** The area code and country lists with their search; the row tapped after a search is stored. */
public class SelectCountryTest extends AppTest {

    @Test
    public void searchedAreaCodeIsStored() {
        SelectCodeActivity select = start(SelectCodeActivity.class, null);
        // The list is loaded before searching.
        SelectRows.waitRows(select, 10);
        ((EditText) select.findViewById(R.id.ed_search)).setText("Kingdom");
        SelectRows.waitRows(select, 1);
        SelectRows.tapRow(select, "英国");
        assertTrue(select.isFinishing());
        assertEquals("44", MkManger.getValue(Constant.Mk.defaultCountryCode, ""));
    }

    @Test
    public void searchedCountryIsStoredAsDefault() {
        SelectCountryActivity select = start(SelectCountryActivity.class, null);
        SelectRows.waitRows(select, 10);
        EditText search = select.findViewById(R.id.ed_search);
        search.setText("xyz");
        // A search with no match empties the list.
        SelectRows.waitRows(select, 0);
        search.setText("中国");
        SelectRows.waitRows(select, 2);
        SelectRows.tapRow(select, "中国香港");
        assertTrue(select.isFinishing());
        // Tapping a country stores its code, flag key and name as the defaults.
        assertEquals("852", MkManger.getValue(Constant.Mk.defaultPhoneCode, ""));
        assertEquals("HK", MkManger.getValue(Constant.Mk.defaultCountryImg, ""));
        assertEquals("中国香港", MkManger.getValue(Constant.Mk.defaultPhoneName, ""));
    }
}
