/*
 * Robolectric tests of the profile tab and the screens behind it: settings, logout, cache
 * clearing, profile editing, image upload lookup, feedback, and the card centre with its payment
 * and card activation. Each test signs in with its own number, opens a screen, taps views by id or
 * text, and checks the started activity name, the latest toast, shown text, user state in UserInfo
 * or SPUtils, or a direct service answer through call. pickDistrict hands a district back to a
 * screen as a CitySelectedActivity result, so no test runs the picker itself.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbeto.ynfl.api.UploadApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.AboutWeAc;
import com.ixbeto.ynfl.ui.activity.CardActivationAc;
import com.ixbeto.ynfl.ui.activity.FoKaInactiveStatisticsAc;
import com.ixbeto.ynfl.ui.activity.ChangePasswordAc;
import com.ixbeto.ynfl.ui.activity.MindBackActivity;
import com.ixbeto.ynfl.ui.activity.OpenPayActivity;
import com.ixbeto.ynfl.ui.activity.PerDataActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.SetActivity;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.login.HomeLoginAc;
import com.ixbeto.ynfl.utils.SPUtils;

import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppHarness {

    @Test
    public void profileTabShowsTheUserAndOpensItsPages() throws Exception {
        signIn("13800020101");
        MainActivity main = open(MainActivity.class);
        // The parent of the 我的 label is tapped to switch to the profile tab.
        tap((View) withText(main.getWindow().getDecorView(), "我的").getParent());
        assertTrue(text(main).contains("福卡用户"));

        // Each tap is checked by the class name of the activity it starts.
        tap(main.findViewById(R.id.iv_avatar));
        assertEquals(PerDataActivity.class.getName(), startedName(main));
        tap(main.findViewById(R.id.layout_setting));
        assertEquals(SetActivity.class.getName(), startedName(main));
        tap(main.findViewById(R.id.layout_feedback));
        assertEquals(MindBackActivity.class.getName(), startedName(main));
    }

    @Test
    public void settingsLogOutToTheLoginScreen() throws Exception {
        signIn("13800020102");
        SetActivity set = open(SetActivity.class);
        tap(withText(set.getWindow().getDecorView(), "退出登录"));
        // The confirm button in the logout dialog has the id ture.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));

        assertEquals(HomeLoginAc.class.getName(), startedName(set));
        // Logout empties the stored Id and the in-memory FToken but keeps the stored phone number.
        assertEquals("", SPUtils.getString("Id"));
        assertNull(UserInfo.get().FToken);
        assertEquals("13800020102", SPUtils.getString("userPhone"));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndClearTheCache() throws Exception {
        signIn("13800020103");
        SetActivity set = open(SetActivity.class);
        tap((View) withText(set.getWindow().getDecorView(), "关于我们").getParent());
        assertEquals(AboutWeAc.class.getName(), startedName(set));
        tap((View) withText(set.getWindow().getDecorView(), "修改密码").getParent());
        assertEquals(ChangePasswordAc.class.getName(), startedName(set));
        tap((View) withText(set.getWindow().getDecorView(), "清除缓存").getParent());
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        // Clearing shows the toast and resets the size label to 0KB.
        assertEquals("0KB", ((TextView) set.findViewById(R.id.tv_cache_size)).getText().toString());
    }

    @Test
    public void editedNicknameIsSavedAndShown() throws Exception {
        signIn("13800020104");
        PerDataActivity edit = open(PerDataActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小金");
        tap(withText(edit.getWindow().getDecorView(), "保存"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the screen.
        assertTrue(edit.isFinishing());

        // A freshly opened edit screen must load the saved nickname back.
        assertEquals("小金", ((EditText) open(PerDataActivity.class).findViewById(R.id.et_nickname)).getText().toString());
    }

    @Test
    public void aNeverPickedBirthdayIsNotSavedAsThePrompt() throws Exception {
        // signIn returns the token used below to read the user info from the service directly.
        String token = signIn("13800020191");
        PerDataActivity edit = open(PerDataActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小银");
        tap(withText(edit.getWindow().getDecorView(), "保存"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The birthday field is never touched, so the saved profile must not hold the 请选择 prompt
        // text as a birthday.
        assertTrue(!call("user-service/fuka/getUserInfo", token, "{}").contains("请选择"));
    }

    @Test
    public void aVolumeKeyKeepsTheProfileOpen() throws Exception {
        signIn("13800020192");
        PerDataActivity edit = open(PerDataActivity.class);
        // The key event goes straight to onKeyDown; a volume key must not finish the screen.
        edit.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void anUploadedFilesUrlIsLookedUpByTheFileAsked() throws Exception {
        signIn("13800020134");
        PerDataActivity edit = open(PerDataActivity.class);
        java.io.File picture = new java.io.File(edit.getCacheDir(), "head.png");
        // A three-byte file in the cache directory stands for the picked picture.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // as the profile screen does with a picked picture: the upload, then the URL of that file
        java.util.List<String> answers = new java.util.ArrayList<>();
        // Both callbacks append to one list, so answers keep the order of the calls: a success
        // adds its result value, a failed status its message, an error its message.
        ApiCallback<ResultObBean> keep = new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                answers.add(result.getStatus() ? result.getResultValue() : result.getStatusMessage());
            }

            @Override
            public void onError(int code, String msg) {
                answers.add(msg);
            }
        };
        new UploadApi().uploadImageFile(new ProgressSubscriber<>(keep, edit), picture);
        // Each call is settled before the next, because the next lookup reads answers.get(0).
        settle();
        // The URL the upload returned is looked up again and must come back unchanged.
        new UploadApi().uploadImageUrl(new ProgressSubscriber<>(keep, edit), answers.get(0));
        settle();
        // A URL no upload produced must come back as 文件不存在.
        new UploadApi().uploadImageUrl(new ProgressSubscriber<>(keep, edit), "https://img.example/upload/1.png");
        settle();
        assertTrue(answers.get(0).startsWith("https://img.example/upload/"));
        // Exactly three answers in call order: the upload, its lookup, then the refused lookup.
        assertEquals(java.util.Arrays.asList(answers.get(0), answers.get(0), "文件不存在"), answers);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        signIn("13800020105");
        MindBackActivity mind = open(MindBackActivity.class);
        tap(mind.findViewById(R.id.btn_submit));
        assertEquals("请输入遇到的问题或者建议", ShadowToast.getTextOfLatestToast());
        // An empty submission shows the prompt and leaves the screen open.
        assertTrue(!mind.isFinishing());

        ((EditText) mind.findViewById(R.id.edt_mind)).setText("首页加载慢");
        tap(mind.findViewById(R.id.btn_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(mind.isFinishing());
    }

    @Test
    public void cardCentreOpensRenewalAndPaymentWhichEndsUnpaid() throws Exception {
        signIn("13800020106");
        PrivilegeActivity card = open(PrivilegeActivity.class);
        // The card centre shows the yearly price label, and the pay screen below the bare amount
        // 199.0.
        assertEquals("199.0/年", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
        tap(card.findViewById(R.id.btn_open_pay));
        assertEquals(OpenPayActivity.class.getName(), startedName(card));
        // a user without a card sees card activation
        tap(withText(card.getWindow().getDecorView(), "激活"));
        // The signed-in user has no card, so the 激活 text opens card activation.
        assertEquals(CardActivationAc.class.getName(), startedName(card));

        OpenPayActivity pay = open(OpenPayActivity.class);
        showsWords(pay, "微信支付", "支付宝支付");
        assertEquals("199.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        tap(pay.findViewById(R.id.tv_pay));
        // Checks run in order: the district first, then the payment method, and only then the
        // payment itself.
        assertEquals("请选择区县", ShadowToast.getTextOfLatestToast());
        pickDistrict(pay, pay.findViewById(R.id.tv_location), "440304", "福田区");
        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.ll_zfb));
        tap(pay.findViewById(R.id.tv_pay));
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves isBlackCard at 0.
        assertEquals(0, UserInfo.get().isBlackCard);
    }

    @Test
    public void cardCodeIsRequiredAndAnUnsoldOneRefused() throws Exception {
        signIn("13800020107");
        // The activation screen is opened directly below rather than followed from this tap.
        tap(open(PrivilegeActivity.class).findViewById(R.id.btn_card_activation));
        CardActivationAc activate = open(CardActivationAc.class);
        assertTrue(text(activate).contains("福卡激活"));
        // Three taps on f meet three toasts in turn: nothing entered, a code without a district,
        // then a code the service refuses.
        tap(activate.findViewById(R.id.f));
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        ((EditText) activate.findViewById(R.id.d)).setText("FK-0000-1111");
        tap(activate.findViewById(R.id.f));
        assertEquals("请请选择绑定区县", ShadowToast.getTextOfLatestToast());
        pickDistrict(activate, activate.findViewById(R.id.g), "440304", "福田区");
        tap(activate.findViewById(R.id.f));
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(!activate.isFinishing());
    }

    @Test
    public void aStoredCardPasswordActivatesTheCardOnce() throws Exception {
        signIn("13800020108");
        PrivilegeActivity card = open(PrivilegeActivity.class);
        tap(card.findViewById(R.id.btn_card_activation));
        CardActivationAc activate = follow(started(card), CardActivationAc.class);
        ((EditText) activate.findViewById(R.id.d)).setText("739215");
        pickDistrict(activate, activate.findViewById(R.id.g), "440305", "南山区");
        tap(activate.findViewById(R.id.f));
        // Tapping llParent in the latest dialog completes activation and finishes the screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llParent));
        assertTrue(activate.isFinishing());
        // the card centre shows the card held a year from now
        String tip = ((TextView) card.findViewById(R.id.tv_card_tip)).getText().toString();
        // The tip must start with the current year plus one and a dash and end with 到期.
        assertTrue(tip, tip.startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-") && tip.endsWith("到期"));

        // the card is bound to the district picked: renewal keeps it
        CardActivationAc again = open(CardActivationAc.class);
        // A second open now shows renewal and keeps the district picked at activation.
        assertTrue(text(again), text(again).contains("福卡续费") && text(again).contains("南山区(深圳市)"));
        ((EditText) again.findViewById(R.id.d)).setText("739215");
        tap(again.findViewById(R.id.f));
        // Reusing the code is refused.
        assertEquals("该激活码已使用", ShadowToast.getTextOfLatestToast());
        String inactive = text(open(FoKaInactiveStatisticsAc.class));
        // The inactive statistics page shows 1/3 and no longer lists FK20240001.
        assertTrue(inactive, inactive.contains("1/3") && !inactive.contains("FK20240001"));
    }

    /** Taps the screen's district field and picks the district, as the picker hands it back. */
    private static void pickDistrict(Activity screen, View field, String id, String name) {
        tap(field);
        // startedAfter finds the picker intent the tap started; receiveResult delivers result code
        // 10000 with cityId and cityName under it.
        shadowOf(screen).receiveResult(startedAfter(screen, CitySelectedActivity.class), 10000,
                new Intent().putExtra("cityId", id).putExtra("cityName", name));
    }
}
