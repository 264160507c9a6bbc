package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

public class SplashTest extends AppTest {
    @Test
    public void agreeSeedsDefaultsAndOpensMain() {
        agreeOnSplash();
        assertTrue(MkManger.getValue(Constant.Mk.isAgree, false));
        assertEquals("1", MkManger.getValue(Constant.Mk.defaultPhoneCode, ""));
    }
}
