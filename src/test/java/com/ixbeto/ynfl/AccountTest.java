/*
 * Robolectric tests of the account screens: settings, password change, phone change, invite and
 * real-name checks. Each test signs a phone in, opens a screen through AppHarness, taps controls
 * and asserts on the latest toast or on the text shown. SMS codes come back through
 * Backend.sentCode. The card-photo test sets the "ynfl.image" property to a JPEG path before
 * tapping, and an @After clears it.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.ixbeto.ynfl.ui.activity.AboutWeAc;
import com.ixbeto.ynfl.ui.activity.ChangePasswordAc;
import com.ixbeto.ynfl.ui.activity.InviteFriendsAc;
import com.ixbeto.ynfl.ui.activity.SetActivity;
import com.ixbeto.ynfl.ui.activity.UpdatePhoneActivity;
import com.ixbeto.ynfl.ui.activity.UpdatePhoneGuideActivity;
import com.ixbeto.ynfl.ui.activity.VerifiedAuthActivity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixbeto.ynfl.ui.permissions.PermissionsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * AppHarness starts Backend and clears the in-memory user before each test, so every test must
 * sign in first.
 */
public class AccountTest extends AppHarness {

    @Test
    public void aboutUsAndChangePasswordOpenWithTheirTitles() throws Exception {
        signIn("13800110101");
        // text() gathers only shown text views, so each title must be visible, not merely present
        // in the layout.
        assertTrue(text(open(AboutWeAc.class)).contains("关于我们"));
        assertTrue(text(open(ChangePasswordAc.class)).contains("密码修改"));
    }

    /** From the settings: the SMS code sent to the phone sets the new password; a wrong code is refused. */
    @Test
    public void changePasswordWithTheSmsCode() throws Exception {
        signIn("13800110106");
        SetActivity settings = open(SetActivity.class);
        tap(settings.findViewById(R.id.rl_update_pass));
        // startedAfter skips any other intents settings started, and fails listing them if none
        // opens ChangePasswordAc; follow then builds the screen from that same intent.
        ChangePasswordAc change = follow(startedAfter(settings, ChangePasswordAc.class), ChangePasswordAc.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13800110106");
        // Requesting a code makes Backend record one for this phone, which sentCode reads back
        // below.
        tap(change.findViewById(R.id.tv_get_code));
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_password)).setText("newpass88");
        ((EditText) change.findViewById(R.id.et_code)).setText("0000");
        // 0000 is not the code Backend sent, so the submit is refused with the wrong-code toast.
        tap(change.findViewById(R.id.btn_submit));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.et_code)).setText(Backend.sentCode("13800110106"));
        tap(change.findViewById(R.id.btn_submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes itself, so isFinishing is checked after the success
        // toast.
        assertTrue(change.isFinishing());
    }

    @Test
    public void changePhoneShowsTheNumberAndOpensTheChangeScreen() throws Exception {
        signIn("13800110102");
        UpdatePhoneGuideActivity guide = open(UpdatePhoneGuideActivity.class);
        // The guide shows the number that signIn stored for the user.
        assertTrue(text(guide).contains("13800110102"));
        tap(withText(guide.getWindow().getDecorView(), "更换手机号"));
        // follow asserts that the next started intent names UpdatePhoneActivity.
        follow(started(guide), UpdatePhoneActivity.class);
    }

    @Test
    public void inviteFriendsShowsThePosterAndAsksForWeChat() throws Exception {
        signIn("13800110103");
        // The 0 is an Integer, so open uses the int overload of putExtra.
        InviteFriendsAc invite = open(InviteFriendsAc.class, "TypeFrom", 0);
        assertTrue(text(invite).contains("邀请好友"));
        tap(withText(invite.getWindow().getDecorView(), "分享给好友"));
        // No WeChat client is installed under Robolectric, so sharing ends in the toast asking for
        // one.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameAuthRefusesEmptyFieldsAndSubmits() throws Exception {
        signIn("13800110104");
        VerifiedAuthActivity auth = open(VerifiedAuthActivity.class);
        // The submit view is found once by its label; each tap checks the fields in turn: name,
        // then ID number present, then its format.
        View submit = withText(auth.getWindow().getDecorView(), "提交认证");
        tap(submit);
        assertEquals("姓名不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        tap(submit);
        assertEquals("身份证号不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("123");
        tap(submit);
        // "123" is too short for the ID format check.
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // An 18-character number ending in X passes the format check here.
        tap(submit);
        assertEquals("实名校验成功", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void clearPicker() {
        // System properties are JVM-wide, so leaving this set would hand the picked file to later
        // tests.
        System.clearProperty("ynfl.image");
    }

    @Test
    public void realNameAuthTakesTheCardPhotoFromThePicker() throws Exception {
        signIn("13800110105");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300×200 JPEG at quality 90 in the app's cache directory, for the picker to return.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("ynfl.image", file.getAbsolutePath());
        VerifiedAuthActivity auth = open(VerifiedAuthActivity.class);
        tap(auth.findViewById(R.id.iv_id_card_front));
        Intent permissions = started(auth);
        // Tapping the card image first opens PermissionsActivity rather than a picker.
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        // Feeds result code 0 with no data back to the screen; settle then lets the image load.
        Shadows.shadowOf(auth).receiveResult(permissions, 0, null);
        settle();
        // A drawable on the front view shows that the file was loaded into it.
        assertTrue(((ImageView) auth.findViewById(R.id.iv_id_card_front)).getDrawable() != null);
    }
}
