package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.weldavio.mephone.activity.CallActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.KeyBoardDialog;
import com.weldavio.mephone.greendaoBean.HistoryRecordBean;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;
import com.weldavio.mephone.greendaoBean.QuickBean;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallTest extends AppTest {

    @Test
    public void translatedCallShowsChargesAndStoresTheConversation() throws Exception {
        agreeOnSplash();
        loggedIn("13800000001");
        paid(1);
        CallActivity call = startCall();
        // A recognizer is set up only after the call is answered with translation on.
        waitUntil(() -> field(call, "mineTranslationRecognizer") != null);
        assertEquals(text(R.string.call_state_called), textOf(call, R.id.tv_call_state));
        String myPhone = textOf(call, R.id.tv_mine_phone);
        PhoneRecordBean record = MyApplication.getDaoSession().getPhoneRecordBeanDao().loadAll().get(0);
        assertEquals(call.getString(R.string.call_from_phone, record.getFromNumber()), myPhone);
        assertEquals("12025550123", record.getToNumber());
        assertEquals(Constant.Phone.translatePhoneType, record.getCallType());
        String token = MkManger.getValue(Constant.User.token, "");
        // Polls the backend until the balance reaches the value expected once the call is charged.
        waitUntil(() -> "98.50".equals(points(token)));

        Core core = (Core) field(call, "mCore");
        recognized((TranslationRecognizer) field(call, "mineTranslationRecognizer"), 1000, "你好", "Hello");
        waitUntil(() -> core.getSendOutDataBuffer() != null);
        // Synthesised audio is 3200 bytes per character of the translation: "Hello" has 5, giving
        // 16000 bytes.
        assertEquals(5 * 3200, core.getSendOutDataBuffer().getSize());
        // The WAV file holds the same 16000 bytes plus its 44-byte header.
        assertEquals(44 + 5 * 3200, new File(call.getExternalFilesDir(null), "mine_audio.wav").length());
        // The recognizers answer on their own threads; the rows' list changes only on the main thread.
        Thread sdk = new Thread(() -> recognized((TranslationRecognizer) field(call, "otherTranslationRecognizer"), 2000, "Fine", "很好"));
        sdk.start();
        sdk.join();
        // Still one row: the other side's result is posted to the main looper, which has not run
        // since.
        assertEquals(1, ((RecyclerView) call.findViewById(R.id.recycle)).getAdapter().getItemCount());

        ((TextView) call.findViewById(R.id.ed_text)).setText("Where?");
        click(call.findViewById(R.id.igb_send));
        // The typed text becomes the third row once its translation answers.
        waitUntil(() -> rows(call).size() == 3);
        MyApplication.getDaoSession().getQuickBeanDao().insert(new QuickBean(1L, "Thanks"));
        click(call.findViewById(R.id.igb_quick));
        // The quick-phrase list's first row is the phrase inserted just above.
        click(laidOut(lastDialog().findViewById(R.id.dg_recycle)).getChildAt(0));
        waitUntil(() -> rows(call).size() == 4);
        // Typed and quick rows show their translation as "[en] " followed by the text.
        assertEquals(List.of("你好|Hello", "Fine|很好", "Where?|[en] Where?", "Thanks|[en] Thanks"), rows(call));
        List<HistoryRecordBean> history = MyApplication.getDaoSession().getHistoryRecordBeanDao().loadAll();
        assertEquals(4, history.size());
        // Each history row points at the call's record through its id.
        assertEquals(record.getId(), history.get(0).getNowIdTime());
        assertEquals("Hello", history.get(0).getTranslateText());
        // The second row came from the other party.
        assertFalse(history.get(1).getIsMine());

        Call sipCall = core.getCurrentCall();
        click(call.findViewById(R.id.bt_call_one));
        click(call.findViewById(R.id.bt_call_two));
        click(call.findViewById(R.id.bt_call_ts2));
        click(call.findViewById(R.id.bt_call_keyboard));
        Dialog keyboard = lastDialog();
        assertTrue(keyboard.isShowing());
        click(keyboard.findViewById(R.id.bt_dg_three));
        click(keyboard.findViewById(R.id.bt_dg_ts2));
        // Taps gathered in each place go out as one DTMF string: the call screen sends "12" and
        // the keypad dialog "3".
        assertEquals(List.of("12", "3"), sipCall.getSentDtmfs());

        click(call.findViewById(R.id.bt_call_mute));
        // Mute shows on both mute buttons and switches the core's microphone off.
        assertTrue(call.findViewById(R.id.bt_mute).isSelected() && call.findViewById(R.id.bt_call_mute).isSelected());
        assertFalse(core.isMicEnabled());
        click(call.findViewById(R.id.bt_call_speaker));
        assertTrue(call.findViewById(R.id.bt_call_speaker).isSelected());
        assertEquals(text(R.string.call_speaker_open), textOf(call, R.id.tv_audio_state));

        click(call.findViewById(R.id.bt_call_hang_up));
        waitUntil(call::isFinishing);
        int seconds = MyApplication.getDaoSession().getPhoneRecordBeanDao().load(record.getId()).getTotalTime();
        assertTrue(seconds >= 4);
        // The screen shows the same total seconds as the stored record, in hh:mm:ss form.
        assertEquals(String.format("00:00:%02d", seconds), textOf(call, R.id.tv_call_time));
        // After hang-up the backend has closed the record, so a further charge is refused.
        assertEquals("通话记录不存在", charge(call, token).get("msg").getAsString());
    }

    @Test
    public void prologueIsSpokenIntoTheCall() throws Exception {
        agreeOnSplash();
        loggedIn("13800000003");
        paid(1);
        // With the prologue on, its text becomes the first row and is spoken into the call.
        MkManger.saveValue(true, Constant.Mk.isOpenPrologue);
        CallActivity call = startCall();
        Core core = (Core) field(call, "mCore");
        waitUntil(() -> core.getSendOutDataBuffer() != null);
        String prologue = "你好，我将使用翻译软件和你聊天，可以吗？";
        assertEquals(List.of(prologue + "|[en] " + prologue), rows(call));
        // The audio is 3200 bytes per character of the translated prologue, "[en] " included.
        assertEquals(("[en] " + prologue).length() * 3200, core.getSendOutDataBuffer().getSize());
        click(call.findViewById(R.id.bt_call_hang_up));
        waitUntil(call::isFinishing);
    }

    @Test
    public void resumedCallKeepsOneTimer() throws Exception {
        agreeOnSplash();
        loggedIn("13800000004");
        paid(1);
        // Translation off leaves only the timer to check.
        MkManger.saveValue(false, Constant.Mk.isOpenTranslate);
        CallActivity call = startCall();
        waitUntil(() -> field(call, "timerHandler") != null);
        // The other party holds and resumes the call: streams run again and the timer starts over.
        Core core = (Core) field(call, "mCore");
        ((CoreListenerStub) field(call, "coreListenerStub")).onCallStateChanged(core, core.getCurrentCall(), Call.State.StreamsRunning, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A second timer left running would put the shown time ahead of the 5 s the clock moved.
        assertEquals("00:00:05", textOf(call, R.id.tv_call_state));
        click(call.findViewById(R.id.ibt_hang_up));
        waitUntil(call::isFinishing);
        // Lets the tasks still queued after finishing run inside this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refusedChargeHangsUpAndClosesTheRecord() throws Exception {
        agreeOnSplash();
        // Not paid for, so the backend refuses to charge the call and the screen hangs up.
        loggedIn("13800000002");
        CallActivity call = startCall();
        waitUntil(call::isFinishing);
        assertEquals(text(R.string.call_charging_fail), lastToast());
        String token = MkManger.getValue(Constant.User.token, "");
        assertEquals("通话记录不存在", charge(call, token).get("msg").getAsString());
    }

    @Test
    public void errorStatesShowTheirTips() throws Exception {
        // No splash and no login are needed, because each tip depends only on the error message.
        CallActivity call = startCall();
        CoreListenerStub listener = (CoreListenerStub) field(call, "coreListenerStub");
        String[] messages = {"500 Server Failure", "Not available", "403 Forbidden", "486 Busy Here"};
        int[] tips = {R.string.call_error_tips1, R.string.call_error_tips2, R.string.call_error_tips3, R.string.call_error_tips4};
        for (int i = 0; i < tips.length; i++) {
            // With a null core and call, the listener has to pick the tip from the message alone.
            listener.onCallStateChanged(null, null, Call.State.Error, messages[i]);
            assertEquals(text(tips[i]), lastToast());
        }
        int shownBefore = ShadowToast.shownToastCount();
        // A declined call shows no tip at all.
        listener.onCallStateChanged(null, null, Call.State.Error, "Declined");
        assertEquals(shownBefore, ShadowToast.shownToastCount());
    }

    @Test
    public void extractContentSendsTheDigitsBeforeTheLastHash() {
        // The expected result is the text between the last '#' and the one before it. A lone "#"
        // and text without '#' stay as they are, and null gives an empty string.
        String[][] cases = {{"12#", "12"}, {"1#34#", "34"}, {"#", "#"}, {"56", "56"}, {"", ""}, {null, ""}};
        for (String[] c : cases) {
            assertEquals(c[1], CallActivity.extractContent(c[0]));
            // The call screen and the keypad dialog must agree.
            assertEquals(c[1], KeyBoardDialog.extractContent(c[0]));
        }
    }

    private static CallActivity startCall() {
        Bundle extras = new Bundle();
        // callCode and callNumber join into the stored destination 12025550123.
        extras.putString("callCode", "1");
        extras.putString("callNumber", "2025550123");
        return start(CallActivity.class, extras);
    }

    private static void recognized(TranslationRecognizer recognizer, long offset, String text, String translation) {
        // Fires the SDK's recognized event directly, as if speech at this offset had been
        // recognised; the offset becomes the row's id.
        recognizer.recognized.fireEvent(recognizer, new TranslationRecognitionEventArgs(new TranslationRecognitionResult(
                ResultReason.TranslatedSpeech, BigInteger.valueOf(offset), text, Map.of("x", translation))));
    }

    /** The chat rows as "original|translation", each read from the side the row shows. */
    private static List<String> rows(CallActivity call) {
        RecyclerView recycle = laidOut(call.findViewById(R.id.recycle));
        List<String> rows = new ArrayList<>();
        // Reads laid-out children only, so only rows that fit in the 5000 px height are counted.
        for (int i = 0; i < recycle.getChildCount(); i++) {
            View row = recycle.getChildAt(i);
            boolean mine = row.findViewById(R.id.item_lin_mine).getVisibility() == View.VISIBLE;
            rows.add(textOf(row, mine ? R.id.item_mine_original : R.id.item_other_original) + "|"
                    + textOf(row, mine ? R.id.item_mine_translate : R.id.item_other_translate));
        }
        return rows;
    }

    private static RecyclerView laidOut(RecyclerView recycle) {
        // An exact 1080 by 5000 px layout gives every row a child view to read.
        recycle.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycle.layout(0, 0, 1080, 5000);
        return recycle;
    }

    private static String points(String token) {
        try {
            return json(post(Constant.API.getUserInfo, "{}", token)).getAsJsonObject("data").get("points").getAsString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A further charge of the call asked of the backend: a closed record refuses it. */
    private static com.google.gson.JsonObject charge(CallActivity call, String token) throws Exception {
        return json(post(Constant.API.chargingPoint, "{\"id\":" + field(call, "orderId") + "}", token));
    }

    private static String textOf(Object parent, int id) {
        // Accepts either a row view or the activity.
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((CallActivity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            // Reads the activity's private fields by name, so renaming those fields breaks these
            // tests.
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
