package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.UserUtils;
import com.weldavio.mephone.utills.WavFileWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.format.DateTimeParseException;

/** The rules the jobs rest on: stored values, the user's login state, tap throttling, dates, WAV headers. */
public class UtilsTest extends AppTest {

    @Test
    public void mkMangerDefaultsAndStoredValues() {
        assertTrue(MkManger.getValue("unset", true));
        assertEquals("d", MkManger.getValue("unset", "d"));
        assertEquals(7, MkManger.getValue("unset", 7));
        assertEquals(1.5, MkManger.getValue("unset", 1.5), 0);
        MkManger.saveValue(false, "b");
        MkManger.saveValue("s", "s");
        MkManger.saveValue(3, "i");
        MkManger.saveValue(12.34, "d");
        assertFalse(MkManger.getValue("b", true));
        assertEquals("s", MkManger.getValue("s", "d"));
        assertEquals(3, MkManger.getValue("i", 7));
        assertEquals(12.34, MkManger.getValue("d", 1.5), 0);
    }

    @Test
    public void userSavedThenCleared() throws Exception {
        loggedIn("13800000002");
        assertTrue(UserUtils.isLogin());
        assertEquals("13800000002", MkManger.getValue(Constant.User.phone, ""));
        assertEquals("86", MkManger.getValue(Constant.User.countryCode, ""));
        assertFalse(MkManger.getValue(Constant.User.userId, "").isEmpty());
        paid(1);
        assertEquals(100.0, MkManger.getValue(Constant.User.point, 0.0), 0);

        UserUtils.clearUserInfo();
        assertFalse(UserUtils.isLogin());
        assertEquals("", MkManger.getValue(Constant.User.token, "x"));
        assertEquals("", MkManger.getValue(Constant.User.phone, "x"));
        assertEquals("", MkManger.getValue(Constant.User.userId, "x"));
        assertEquals(0.0, MkManger.getValue(Constant.User.point, 9.0), 0);
    }

    @Test
    public void throttleDropsTapsWithin300ms() {
        int[] taps = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ThrottleClickListener(v -> taps[0]++));
        click(view);
        assertEquals(1, taps[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.performClick();
        assertEquals(1, taps[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, taps[0]);
    }

    @Test
    public void stringToDateNeedsAnOffset() {
        assertEquals("2024年01月02日 03:04:05", DateUtils.stringToDate("2024-01-02T03:04:05+08:00"));
        assertThrows(DateTimeParseException.class, () -> DateUtils.stringToDate("2024-01-02T03:04:05"));
    }

    @Test
    public void wavHeaderForTheAppsAudio() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.wav");
        WavFileWriter.writeWavFile(file.getPath(), new byte[100], Constant.Audio.Rate, Constant.Audio.Channel, Constant.Audio.Bit);
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(144, bytes.length);
        ByteBuffer h = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(136, h.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));
        assertEquals(1, h.getShort(22));
        assertEquals(16000, h.getInt(24));
        assertEquals(32000, h.getInt(28));
        assertEquals(2, h.getShort(32));
        assertEquals(16, h.getShort(34));
        assertEquals("data", new String(bytes, 36, 4, StandardCharsets.US_ASCII));
        assertEquals(100, h.getInt(40));
    }
}
