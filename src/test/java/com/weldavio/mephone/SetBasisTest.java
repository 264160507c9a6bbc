package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldavio.mephone.activity.WebActivity;
import com.weldavio.mephone.activity.mine.AboutUsActivity;
import com.weldavio.mephone.activity.mine.SetBasisActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.dialog.UpdateDialog;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SetBasisTest extends AppTest {
    /**
     * Taps a row and checks it opens WebActivity with the given title and url.
     */
    private static void assertOpensPage(SetBasisActivity basis, int row, int title, String url) {
        click(basis.findViewById(row));
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(text(title), page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("url"));
    }

    /** Checks for an update with the installed build set to the given version code. */
    private static void checkWithInstalledBuild(SetBasisActivity basis, int versionCode) {
        // Sets the version code the app reads from the package manager before the check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(basis.getPackageName()).setLongVersionCode(versionCode);
        click(basis.findViewById(R.id.tv_check_version));
    }

    @Test
    public void pagesAndAboutUs() {
        agreeOnSplash();
        SetBasisActivity basis = start(SetBasisActivity.class, null);
        // The logout button is hidden while no user is logged in.
        assertEquals(View.GONE, basis.findViewById(R.id.bt_logout_user).getVisibility());
        assertOpensPage(basis, R.id.tv_user_agreement, R.string.set_user_agreement, Constant.Agreement.AgreementURL);
        assertOpensPage(basis, R.id.tv_privacy_policy, R.string.set_privacy_policy, Constant.Agreement.PrivacyPolicyURL);
        assertOpensPage(basis, R.id.tv_contact_us, R.string.contact_us, Constant.Agreement.ContactMeURL);
        click(basis.findViewById(R.id.tv_about_us));
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        AboutUsActivity about = start(AboutUsActivity.class, null);
        assertEquals(about.getString(R.string.version, BuildConfig.VERSION_NAME),
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void versionCheckAgainstTheServersBuilds() {
        agreeOnSplash();
        SetBasisActivity basis = start(SetBasisActivity.class, null);
        // The backend's build is BuildConfig.VERSION_CODE and its min_build 1.
        checkWithInstalledBuild(basis, BuildConfig.VERSION_CODE);
        waitUntil(() -> text(R.string.version_new_tips).equals(lastToast()));
        assertFalse(lastDialog() instanceof UpdateDialog);

        // Build 1 is older than the server's build but not below min_build 1, so the update is
        // optional: cancelable, with a left button.
        checkWithInstalledBuild(basis, 1);
        waitUntil(() -> lastDialog() instanceof UpdateDialog);
        UpdateDialog optional = (UpdateDialog) lastDialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_left).getVisibility());
        assertTrue(shadowOf(optional).isCancelable());
        click(optional.findViewById(R.id.tv_left));
        assertFalse(optional.isShowing());

        // Build 0 is below min_build 1, so the update is forced: no left button and not
        // cancelable.
        checkWithInstalledBuild(basis, 0);
        // The optional dialog may still be the last one until the new dialog shows.
        waitUntil(() -> lastDialog() instanceof UpdateDialog && lastDialog() != optional);
        UpdateDialog forced = (UpdateDialog) lastDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_left).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        click(forced.findViewById(R.id.tv_right));
        // The update button opens the store page of this application id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, nextStarted().getDataString());
    }

    @Test
    public void logOffDeletesTheAccountAndLogOutForgetsTheUser() throws Exception {
        agreeOnSplash();
        loggedIn("13800000020");
        // Read before logging off, which clears it.
        String token = MkManger.getValue(Constant.User.token, "");
        SetBasisActivity basis = start(SetBasisActivity.class, null);
        click(basis.findViewById(R.id.tv_logoff_user));
        click(((TipsDialog) lastDialog()).findViewById(R.id.tv_right));
        waitUntil(basis::isFinishing);
        assertEquals(text(R.string.logoff_success), lastToast());
        assertFalse(UserUtils.isLogin());
        // The backend rejects the old token with 401, so the account was deleted there too.
        assertEquals(401, json(post(Constant.API.getUserInfo, "{}", token)).get("code").getAsInt());

        loggedIn("13800000021");
        SetBasisActivity again = start(SetBasisActivity.class, null);
        click(again.findViewById(R.id.bt_logout_user));
        assertTrue(again.isFinishing());
        assertEquals(text(R.string.log_out_success), lastToast());
        assertFalse(UserUtils.isLogin());
        // The default is "x", so this checks that an empty token was stored rather than left
        // absent.
        assertEquals("", MkManger.getValue(Constant.User.token, "x"));
    }
}
