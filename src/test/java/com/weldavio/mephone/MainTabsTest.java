package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.activity.WebActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.fragment.MainFragment;
import com.weldavio.mephone.fragment.MineFragment;
import com.weldavio.mephone.fragment.RecordFragment;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

/** The main screen's tabs, the user refresh on start, and the double back to exit. */
public class MainTabsTest extends AppTest {

    @Test
    public void tabsSwitchFragments() {
        agreeOnSplash();
        MainActivity main = start(MainActivity.class, null);
        assertEquals(MainFragment.class, shown(main).getClass());

        click(main.findViewById(R.id.rb_record));
        assertEquals(RecordFragment.class, shown(main).getClass());
        assertTrue(main.findViewById(R.id.rb_record).isSelected());

        click(main.findViewById(R.id.rb_mine));
        assertEquals(MineFragment.class, shown(main).getClass());
        assertTrue(main.findViewById(R.id.rb_mine).isSelected());
        assertFalse(main.findViewById(R.id.rb_record).isSelected());

        click(main.findViewById(R.id.igb_main));
        assertEquals(MainFragment.class, shown(main).getClass());
        assertFalse(main.findViewById(R.id.rb_mine).isSelected());
    }

    @Test
    public void loggedInStartRefreshesUser() throws Exception {
        agreeOnSplash();
        loggedIn("13800000001");
        paid(2);
        // The stored balance is stale: only the backend knows of the payment.
        MkManger.saveValue(0.0, Constant.User.point);
        start(MainActivity.class, null);
        waitUntil(() -> MkManger.getValue(Constant.User.point, 0.0) == 300.0);
        assertTrue(MkManger.getValue(Constant.User.isGetUserSuccess, false));
    }

    @Test
    public void backTwiceExits() {
        agreeOnSplash();
        WebActivity other = start(WebActivity.class, null);
        MainActivity main = start(MainActivity.class, null);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(text(R.string.log_out_tips), lastToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    /** The one fragment in the container that is added and not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fragment) {
                assertNull("two fragments shown", visible);
                visible = f;
            }
        }
        return visible;
    }
}
