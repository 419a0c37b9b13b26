/*
 * Checks the sign-in paths: phone plus SMS code in a single field or in split code boxes, binding
 * a WeChat id to a registered phone, the agreement and privacy pages, the refused inputs, and the
 * words the login and settings controls show. Backend.sentCode supplies the code the backend sent
 * to a phone. codeBoxesLogInOnTheLastDigit sets the stored SwitchCheck flag before using the code
 * boxes, and the flag is reset after every test so each test starts from false.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.Backend;

import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.login.BindWeChatAc;
import com.ixbeto.ynfl.ui.activity.SetActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.login.HomeLoginAc;
import com.ixbeto.ynfl.ui.login.ProtocolRegisterAc;
import com.ixbeto.ynfl.ui.login.PhoneNumberAc;
import com.ixbeto.ynfl.ui.login.VerificationCodeAc;
import com.ixbeto.ynfl.utils.SPUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppHarness {

    @After
    public void plainLayout() {
        // Runs after every test because codeBoxesLogInOnTheLastDigit sets this flag to true.
        SPUtils.putBoolean("SwitchCheck", false);
    }

    /** The shown control of the screen that carries the word. */
    private static View word(Activity activity, String word) {
        // Searches the whole decor view, so controls outside the content view are found too.
        return withText(activity.getWindow().getDecorView(), word);
    }

    /** Enters the phone on PhoneNumberAc, agreement ticked; returns the started code screen. */
    private static VerificationCodeAc askCode(String phone) {
        PhoneNumberAc phoneAc = open(PhoneNumberAc.class);
        ((EditText) phoneAc.findViewById(R.id.phone_edit)).setText(phone);
        ((CheckBox) phoneAc.findViewById(R.id.agree_check_box)).setChecked(true);
        // Which word the button shows depends on whether next_button is shown: if it is, the test
        // taps "下一步", otherwise "发送验证码".
        tap(word(phoneAc, phoneAc.findViewById(R.id.next_button).isShown() ? "下一步" : "发送验证码"));
        Intent next = started(phoneAc);
        assertEquals(VerificationCodeAc.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        // The code screen is opened anew with the phone extra, after the test has checked that the
        // started intent matches it.
        return open(VerificationCodeAc.class, "phone", phone);
    }

    /** The code screen gets the number the code went to, though the field changed meanwhile. */
    @Test
    public void codeScreenGetsTheNumberTheCodeWasSentTo() {
        PhoneNumberAc phoneAc = open(PhoneNumberAc.class);
        EditText edit = phoneAc.findViewById(R.id.phone_edit);
        edit.setText("13800020951");
        ((CheckBox) phoneAc.findViewById(R.id.agree_check_box)).setChecked(true);
        phoneAc.findViewById(R.id.next_button).performClick();
        // The field is changed after the click. The intent, read only after settle, must still
        // hold the number typed before the click.
        edit.setText("13800020952");
        settle();
        assertEquals("13800020951", started(phoneAc).getStringExtra("phone"));
    }

    @Test
    public void logsInByPhoneAndSmsCode() {
        // a new user's 我的 tab leads to the login
        MainActivity main = open(MainActivity.class);
        // The tab's clickable view is the parent of its label.
        tap((View) withText(main.getWindow().getDecorView(), "我的").getParent());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        HomeLoginAc home = follow(startedAfter(main, HomeLoginAc.class), HomeLoginAc.class);
        ((CheckBox) home.findViewById(R.id.agree_check_box)).setChecked(true);
        tap(word(home, "手机号登录"));
        assertEquals(PhoneNumberAc.class.getName(), started(home).getComponent().getClassName());

        String phone = "13800020001";
        VerificationCodeAc code = askCode(phone);
        assertTrue(text(code).contains(phone));
        ((EditText) code.findViewById(R.id.code_edit)).setText(Backend.sentCode(phone));
        tap(word(code, "登录"));

        assertEquals(MainActivity.class.getName(), started(code).getComponent().getClassName());
        assertFalse(SPUtils.getString("Id").isEmpty());
        assertEquals(phone, UserInfo.get().mobile);
        // After login the stored Id equals the user's FToken, and the user info holds the phone.
        assertEquals(SPUtils.getString("Id"), UserInfo.get().FToken);
    }

    @Test
    public void codeBoxesLogInOnTheLastDigit() {
        SPUtils.putBoolean("SwitchCheck", true);
        String phone = "13800020002";
        VerificationCodeAc code = askCode(phone);
        ViewGroup boxes = code.findViewById(R.id.code_input_view);
        ((EditText) boxes.getChildAt(1)).setText(Backend.sentCode(phone));
        settle();

        // No toast at all means no error was shown on the way.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(code).getComponent().getClassName());
        assertFalse(SPUtils.getString("Id").isEmpty());
        assertEquals(phone, UserInfo.get().mobile);
    }

    @Test
    public void bindsWeChatToARegisteredPhoneAndLogsIn() throws Exception {
        String phone = "13800020004";
        signIn(phone);
        // signIn registers the phone. Clearing the Id then signs out while the registered user
        // stays.
        SPUtils.putString("Id", "");
        // the WeChat sign-in asks whether the WeChat id is bound: not yet, so it opens this screen
        assertFalse(bound("wx-jb-4"));
        // The bind screen gets the WeChat id and a head image URL as extras.
        BindWeChatAc bind = open(BindWeChatAc.class, "weChatId", "wx-jb-4", "HeadImgUrl", "https://img.example/h.png");
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        tap(word(bind, "获取验证码"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(Backend.sentCode(phone));
        tap(word(bind, "下一步"));

        assertEquals(MainActivity.class.getName(), started(bind).getComponent().getClassName());
        assertFalse(SPUtils.getString("Id").isEmpty());
        assertEquals(phone, UserInfo.get().mobile);
        assertTrue(bound("wx-jb-4"));
        // After binding, wx-jb-4 reports bound, while another id stays unbound.
        assertFalse(bound("wx-jb-5"));
    }

    /** The answer the WeChat sign-in gets for this WeChat id: bound to a user or not. */
    private static boolean bound(String weChatId) {
        // A one-element array, because the anonymous callback can only write to effectively final
        // locals.
        boolean[] answer = new boolean[1];
        // Calls getSettingByType directly, with a ProgressSubscriber tied to a freshly opened
        // HomeLoginAc. onError leaves the answer false, so a failed request reads as not bound.
        new UserApi().getSettingByType(new ProgressSubscriber<ResultNewObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                answer[0] = ((ResultNewObBean) o).getStatus();
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, open(HomeLoginAc.class), false, false), weChatId);
        // Lets the request come back before the answer is read.
        settle();
        return answer[0];
    }

    @Test
    public void agreementAndPrivacyPagesOpen() {
        HomeLoginAc home = open(HomeLoginAc.class);
        tap(word(home, "《用户协议》"));
        Intent web = started(home);
        assertEquals(SystemWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("requireAgreement.html"));
        tap(word(home, "《隐私政策》"));
        assertTrue(started(home).getStringExtra("url").endsWith("privacy.html"));

        PhoneNumberAc phoneAc = open(PhoneNumberAc.class);
        tap(word(phoneAc, "《用户协议》"));
        ProtocolRegisterAc page = follow(started(phoneAc), ProtocolRegisterAc.class);
        assertTrue(text(page).contains("注册服务协议"));
        // The html extra 2 opens the privacy page instead of the service agreement.
        assertTrue(text(open(ProtocolRegisterAc.class, "html", 2)).contains("隐私政策"));
    }

    @Test
    public void wrongCodeBadNumberAndUntickedAgreementAreRefused() {
        String phone = "13800020003";
        VerificationCodeAc code = askCode(phone);
        String right = Backend.sentCode(phone);
        ((EditText) code.findViewById(R.id.code_edit)).setText(right.equals("1234") ? "4321" : "1234");
        tap(code.findViewById(R.id.login_button));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(code));

        PhoneNumberAc phoneAc = open(PhoneNumberAc.class);
        ((CheckBox) phoneAc.findViewById(R.id.agree_check_box)).setChecked(true);
        ((EditText) phoneAc.findViewById(R.id.phone_edit)).setText("1380002");
        // Seven digits are refused with a toast, and no screen starts.
        tap(phoneAc.findViewById(R.id.next_button));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(started(phoneAc));

        // With SwitchCheckAgree false and the agreement left unticked, the phone login tap starts
        // nothing.
        SPUtils.putBoolean("SwitchCheckAgree", false);
        HomeLoginAc home = open(HomeLoginAc.class);
        tap(word(home, "手机号登录"));
        assertNull(started(home));
    }

    @Test
    public void loginAndSettingsControlsShowTheirWords() throws Exception {
        showsWords(open(HomeLoginAc.class), "手机号登录", "微信登录", "《用户协议》", "《隐私政策》");
        PhoneNumberAc phoneAc = open(PhoneNumberAc.class);
        showsWords(phoneAc, "《用户协议》", "《隐私政策》", phoneAc.findViewById(R.id.next_button).isShown() ? "下一步" : "发送验证码");
        // A width above zero shows the back control was laid out, not just present.
        assertTrue(phoneAc.findViewById(R.id.back).getWidth() > 0);
        showsWords(open(VerificationCodeAc.class, "phone", "13800020005"), "登录");
        showsWords(open(BindWeChatAc.class, "weChatId", "wx-jb-5"), "获取验证码", "下一步");

        signIn("13800020005");
        SetActivity set = open(SetActivity.class);
        showsWords(set, "收货地址", "淘宝授权", "支付宝账号", "修改密码", "清除缓存", "隐私政策", "关于我们", "退出登录");
        // the title bar's back button shows and closes the screen
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // The title bar's back button is found by its content description, not by id.
        set.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.get(0).getWidth() > 0);
        tap(back.get(0));
        assertTrue(set.isFinishing());
    }
}
