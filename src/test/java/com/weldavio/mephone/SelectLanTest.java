package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavio.mephone.activity.mine.CommunicateActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

/** The languages of both sides and the translator's voice, stored and shown where they are set. */
public class SelectLanTest extends AppTest {

    @Test
    public void otherPartyLanguageStoresItWithItsFirstVoice() throws Exception {
        agreeOnSplash();
        CommunicateActivity settings = start(CommunicateActivity.class, null);
        click(settings.findViewById(R.id.tv_other_lan));
        Intent intent = nextStarted();
        // The default passed is true, so the app must have put false.
        assertFalse(intent.getBooleanExtra("isMine", true));
        Activity select = SelectRows.open(intent);
        assertEquals(text(R.string.select_other_lan), shown(select, R.id.tv_title));
        // Eight languages are listed for the other party, against five for the user's own side.
        SelectRows.waitRows(select, 8);
        ((EditText) select.findViewById(R.id.ed_search)).setText("日");
        SelectRows.waitRows(select, 1);
        SelectRows.tapRow(select, "日语(日本)");
        // Here finishing follows the tap later, so it is waited for; the own-language screen
        // finishes at once.
        waitUntil(select::isFinishing);

        // Choosing the other party's language also stores its translate key and its first voice,
        // and leaves the user's own language (zh-CN) as it was.
        assertEquals("日语(日本)", MkManger.getValue(Constant.Mk.originalName, ""));
        assertEquals("ja-JP", MkManger.getValue(Constant.Mk.fromOriginalKey, ""));
        assertEquals("ja", MkManger.getValue(Constant.Mk.fromTranslateKey, ""));
        assertEquals("ja-JP-NanamiNeural", MkManger.getValue(Constant.Mk.translatorVoiceKey, ""));
        assertEquals("zh-CN", MkManger.getValue(Constant.Mk.toOriginalKey, ""));
        assertEquals(text(R.string.change_success), lastToast());
        assertEquals("日语(日本)", shown(settings, R.id.tv_other_lan));
        assertEquals("日语(日本)(女)", shown(settings, R.id.tv_translator));
    }

    @Test
    public void ownLanguageAndChosenVoiceAreStored() throws Exception {
        agreeOnSplash();
        CommunicateActivity settings = start(CommunicateActivity.class, null);
        click(settings.findViewById(R.id.tv_mine_lan));
        Intent intent = nextStarted();
        // The default passed is false, so the app must have put true.
        assertTrue(intent.getBooleanExtra("isMine", false));
        Activity select = SelectRows.open(intent);
        assertEquals(text(R.string.select_mine_lan), shown(select, R.id.tv_title));
        SelectRows.waitRows(select, 5);
        SelectRows.tapRow(select, "日语(日本)");
        assertTrue(select.isFinishing());
        assertEquals("ja-JP", MkManger.getValue(Constant.Mk.toOriginalKey, ""));
        assertEquals("ja", MkManger.getValue(Constant.Mk.toTranslateKey, ""));
        // The other party keeps its en-US default.
        assertEquals("en-US", MkManger.getValue(Constant.Mk.fromOriginalKey, ""));
        assertEquals("英语(美国)", MkManger.getValue(Constant.Mk.originalName, ""));
        assertEquals("日语(日本)", shown(settings, R.id.tv_mine_lan));

        // Voices are those of the other party's language (en-US).
        click(settings.findViewById(R.id.tv_translator));
        Activity voice = SelectRows.open(nextStarted());
        // en-US offers two voices.
        SelectRows.waitRows(voice, 2);
        SelectRows.tapRow(voice, "英语(美国)(男)");
        assertTrue(voice.isFinishing());
        assertEquals("en-US-GuyNeural", MkManger.getValue(Constant.Mk.translatorVoiceKey, ""));
        assertEquals("英语(美国)(男)", shown(settings, R.id.tv_translator));
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
