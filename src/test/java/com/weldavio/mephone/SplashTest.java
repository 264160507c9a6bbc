package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.activity.SplashActivity;
import com.weldavio.mephone.activity.WebActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/** The consent dialog on first launch, its links and buttons, and the countdown on later launches. */
public class SplashTest extends AppTest {

    @Test
    public void firstLaunchLinksThenAgreeOpensMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = lastDialog();
        assertTrue(dialog.isShowing());
        // The WeChat API is created only after consent.
        assertNull(MyApplication.getInstance().getWxApi());

        // The two links in the text, in reading order: agreement, then privacy policy.
        TextView desc = dialog.findViewById(R.id.tv_desc);
        Spanned text = (Spanned) desc.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no text-order guarantee, so links are sorted by where they start.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        links[0].onClick(desc);
        assertWeb(nextStarted(), text(R.string.set_user_agreement), Constant.Agreement.AgreementURL);
        links[1].onClick(desc);
        assertWeb(nextStarted(), text(R.string.set_privacy_policy), Constant.Agreement.PrivacyPolicyURL);
        // Opening a link leaves the consent dialog showing.
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.bt_agree));
        assertTrue(MkManger.getValue(Constant.Mk.isAgree, false));
        // Agreeing stores the defaults and creates the WeChat API before opening main.
        assertEquals("1", MkManger.getValue(Constant.Mk.defaultPhoneCode, ""));
        assertEquals("en-US", MkManger.getValue(Constant.Mk.fromOriginalKey, ""));
        assertTrue(MkManger.getValue(Constant.Mk.isOpenTranslate, false));
        assertNotNull(MyApplication.getInstance().getWxApi());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeExitsTheApp() {
        // Started first so the test shows that disagreeing finishes every activity, not only the
        // splash.
        WebActivity other = start(WebActivity.class, null);
        SplashActivity splash = start(SplashActivity.class, null);
        click(lastDialog().findViewById(R.id.bt_disagree));
        // The default passed is true, so false must have been stored.
        assertFalse(MkManger.getValue(Constant.Mk.isAgree, true));
        assertFalse(MkManger.getValue(Constant.Mk.isFirst, false));
        assertTrue(other.isFinishing());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchCountsDownToMain() {
        // Consent is already given, so no dialog shows and the countdown runs.
        MkManger.saveValue(true, Constant.Mk.isAgree);
        SplashActivity splash = start(SplashActivity.class, null);
        assertNull(lastDialog());
        // At 2.5 s nothing has started; by 3.1 s main has, so the countdown ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void assertWeb(Intent intent, String title, String url) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
