/*
 * Drives the wallet screens of the app under Robolectric, from the balance page through binding a
 * payment account, withdrawing, monthly bills, income tabs and mall orders. Each test signs in
 * with its own phone number, and Backend.sentCode is read back by that number. Screens do not
 * start each other here: a test taps a view, takes the intent the screen started, checks its
 * target class and then opens that class itself with the same extras. The private helpers at the
 * end chain these steps and read toast text, so most tests depend on them.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.ICComeBean;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.ui.activity.AccountWithdrawalAc;
import com.ixbeto.ynfl.ui.activity.BindAliPayActivity;
import com.ixbeto.ynfl.ui.activity.InComeDetailActivity;
import com.ixbeto.ynfl.ui.activity.IncomeActivity;
import com.ixbeto.ynfl.ui.activity.MallOrderAc;
import com.ixbeto.ynfl.ui.activity.MoneyDetailsActivity;
import com.ixbeto.ynfl.ui.activity.MoneySelectDateAc;
import com.ixbeto.ynfl.ui.activity.MyPurseActivity;
import com.ixbeto.ynfl.ui.activity.TxRecordActivity;
import com.ixbeto.ynfl.ui.activity.UpdateBindAliPayActivity;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests share the harness calls (signIn, open, tap, text, started, settle, find, texts, layout)
 * and add only the wallet-specific helpers below.
 */
public class WalletTest extends AppHarness {

    @Test
    public void walletShowsTheFreeBalanceAndMasksIt() throws Exception {
        signIn("13800050001");
        // With purse_eye stored as false before the screen opens, the first assertion expects the
        // amount to be shown in clear.
        SPUtils.putBoolean("purse_eye", false);
        MyPurseActivity purse = open(MyPurseActivity.class);
        assertTrue(text(purse).contains("¥157.50"));
        // The toggle flips between masked and clear, so two taps must return to the starting text.
        tap(purse.findViewById(R.id.eye_toggle));
        assertTrue(text(purse).contains("*.**"));
        assertFalse(text(purse).contains("157.50"));
        tap(purse.findViewById(R.id.eye_toggle));
        assertTrue(text(purse).contains("¥157.50"));
    }

    @Test
    public void bindAlipayWithTheSmsCode() throws Exception {
        signIn("13800050002");
        AccountWithdrawalAc withdraw = openWithdrawal();
        showsWords(withdraw, "您还未绑定支付宝，请先绑定", "请输入提现金额");
        // With no account bound, the account row leads to the bind screen rather than the update
        // screen of the next test.
        tap(withdraw.findViewById(R.id.tv_alipay_account));
        Intent next = started(withdraw);
        assertEquals(BindAliPayActivity.class.getName(), next.getComponent().getClassName());

        BindAliPayActivity bind = open(BindAliPayActivity.class);
        assertTrue(text(bind).contains("138****0002"));
        showsWords(bind, "请输入支付宝姓名", "请输入支付宝账号", "请输入验证码");
        tap(bind.findViewById(R.id.i));
        assertEquals("发送成功！", toast());
        // The code is read from the backend only after tapping view i; the assertion just above
        // shows the send succeeded.
        String code = Backend.sentCode("13800050002");
        fill(bind, "张三", "zhangsan@example.com", code);
        tap(bind.findViewById(R.id.h));
        assertEquals("绑定成功！", toast());
        assertTrue(bind.isFinishing());

        // A fresh withdrawal screen is opened because the one above was built before the binding
        // and still holds the old data.
        withdraw = openWithdrawal();
        assertFalse(withdraw.findViewById(R.id.bind_tip_view).isShown());
        assertTrue(text(withdraw).contains("zhangsan@example.com (张三)"));
    }

    @Test
    public void bindingRefusesAWrongOrUsedCode() throws Exception {
        signIn("13800050003");
        BindAliPayActivity bind = open(BindAliPayActivity.class);
        // A code is given before any has been sent, so the backend has nothing to match and the
        // screen must stay open.
        fill(bind, "张三", "zhangsan@example.com", "0000");
        tap(bind.findViewById(R.id.h));
        assertEquals("验证码错误", toast());
        assertFalse(bind.isFinishing());

        tap(bind.findViewById(R.id.i));
        String code = Backend.sentCode("13800050003");
        // After a send the screen shows a countdown text ending in this suffix.
        assertTrue(text(bind).contains("S后重新获取"));
        fill(bind, "张三", "zhangsan@example.com", code);
        tap(bind.findViewById(R.id.h));
        assertTrue(bind.isFinishing());
        // The same code is reused on a second bind; it is refused, and the withdrawal screen still
        // shows the first binding.
        BindAliPayActivity again = open(BindAliPayActivity.class);
        fill(again, "李四", "lisi@example.com", code);
        tap(again.findViewById(R.id.h));
        assertEquals("验证码错误", toast());
        assertTrue(text(openWithdrawal()).contains("zhangsan@example.com (张三)"));
    }

    @Test
    public void changeTheBoundAlipayAccount() throws Exception {
        signIn("13800050004");
        bindAlipay("13800050004");
        AccountWithdrawalAc withdraw = openWithdrawal();
        tap(withdraw.findViewById(R.id.tv_alipay_account));
        Intent next = started(withdraw);
        assertEquals(UpdateBindAliPayActivity.class.getName(), next.getComponent().getClassName());
        // The update screen gets the current binding only through this serializable extra, so it
        // is forwarded unchanged.
        AliPayInfo info = (AliPayInfo) next.getSerializableExtra("AliPayInfo");

        UpdateBindAliPayActivity shown = open(UpdateBindAliPayActivity.class, "AliPayInfo", info);
        assertTrue(text(shown).contains("zhangsan@example.com"));
        assertTrue(text(shown).contains("张三"));
        tap(shown.findViewById(R.id.tv_update));
        next = started(shown);
        assertEquals(BindAliPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shown.isFinishing());

        // The bind screen is opened with the extra the update screen passed on, which pre-fills
        // the account field d.
        BindAliPayActivity bind = open(BindAliPayActivity.class, "AliPayInfo", next.getSerializableExtra("AliPayInfo"));
        assertEquals("zhangsan@example.com", ((EditText) bind.findViewById(R.id.d)).getText().toString());
        tap(bind.findViewById(R.id.i));
        fill(bind, "张三", "zs@example.com", Backend.sentCode("13800050004"));
        tap(bind.findViewById(R.id.h));
        assertTrue(text(openWithdrawal()).contains("zs@example.com (张三)"));
    }

    @Test
    public void withdrawToAlipayFreezesTheAmountAndListsTheRecord() throws Exception {
        signIn("13800050005");
        bindAlipay("13800050005");
        AccountWithdrawalAc withdraw = openWithdrawal();
        // The withdrawal screen offers 150.00 even though the page shows 157.50; after taking 50
        // the page shows 107.50, that is 157.50 minus 50.
        assertTrue(text(withdraw).contains("可提现余额为¥ 150.00"));
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("50");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("提现成功！", toast());
        assertTrue(withdraw.isFinishing());

        // The page is opened twice: once to read the reduced balance and once to tap the record
        // button on a fresh instance.
        assertTrue(text(open(MyPurseActivity.class)).contains("¥107.50"));
        MyPurseActivity purse = open(MyPurseActivity.class);
        tap(purse.findViewById(R.id.record_button));
        assertEquals(TxRecordActivity.class.getName(), started(purse).getComponent().getClassName());
        String records = text(open(TxRecordActivity.class));
        assertTrue(records.contains("审核中"));
        assertTrue(records.contains("-50"));
    }

    @Test
    public void withdrawalRules() throws Exception {
        signIn("13800050006");
        AccountWithdrawalAc withdraw = openWithdrawal();
        String rule = text(withdraw);
        assertTrue(rule.contains("单笔提现金额最小不低于10.0元"));
        assertTrue(rule.contains("提现手续费0.6%"));
        // The count is taken first so the check can prove that tapping withdraw with an empty
        // amount shows no toast at all.
        int toasts = ShadowToast.shownToastCount();
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals(toasts, ShadowToast.shownToastCount());
        amount(withdraw, "20");
        assertEquals("请绑定支付宝账号！", toast());

        bindAlipay("13800050006");
        withdraw = openWithdrawal();
        amount(withdraw, "5");
        assertEquals("提现金额不能小于最低提现额度", toast());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("120");
        // Only setting the text, with no tap, already brings the cap message and rewrites the
        // field from 120 to the 100 limit.
        assertEquals("单次最大提现金额为：100.00", toast());
        assertEquals("100", ((EditText) withdraw.findViewById(R.id.et_amount)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("");
        // Withdraw-all fills the field with the per-withdrawal cap, 100, not the whole free
        // balance.
        tap(withdraw.findViewById(R.id.tv_withdraw_all));
        assertEquals("100", ((EditText) withdraw.findViewById(R.id.et_amount)).getText().toString());
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("提现成功！", toast());

        // 57.50 is left free of 157.50: the screen checks the free balance
        withdraw = openWithdrawal();
        amount(withdraw, "60");
        assertEquals("提现金额不能大于余额", toast());
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void detailsListTheBillsOfThePickedMonth() throws Exception {
        signIn("13800050007");
        // purse_choose is stored as false before the page opens; with it, the details button leads
        // to the month bills screen.
        SPUtils.putBoolean("purse_choose", false);
        MyPurseActivity purse = open(MyPurseActivity.class);
        tap(purse.findViewById(R.id.details_button));
        assertEquals(MoneyDetailsActivity.class.getName(), started(purse).getComponent().getClassName());
        MoneyDetailsActivity details = open(MoneyDetailsActivity.class);
        assertTrue(text(details).contains("本月"));
        assertTrue(text(details).contains("收入 ￥0.00"));

        tap(details.findViewById(R.id.ll_select_date));
        Intent pick = started(details);
        assertEquals(MoneySelectDateAc.class.getName(), pick.getComponent().getClassName());
        MoneySelectDateAc select = open(MoneySelectDateAc.class);
        assertTrue(text(select).contains("按月选择"));
        // The wheels are gathered in layout order, so index 0 is the year and index 1 the month.
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(select.findViewById(R.id.picker_container), wheels);
        // The year wheel's value is the year minus 2018, so 2024 gives 6.
        scroll(wheels.get(0), 2024 - 2018);
        // The month wheel counts from zero: value 5 yields the month written 06.
        scroll(wheels.get(1), 5);
        assertTrue(text(select).contains("2024-06"));
        tap(select.findViewById(R.id.confirm_button));
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals("2024-06", result.getStringExtra("start"));

        // The picker's result is handed back to the details screen as if the picker had returned,
        // and settle lets it reload the bills for 2024-06.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, result);
        settle();
        String shown = text(details);
        assertTrue(shown.contains("2024-06"));
        assertTrue(shown.contains("订单收益"));
        assertTrue(shown.contains("+157.5"));
        assertTrue(shown.contains("收入 ￥157.50"));
    }

    @Test
    public void incomeOfLastMonthOpensItsDetail() throws Exception {
        signIn("13800050008");
        // Position 0 is passed under the extra key spelled postion, the key the screen reads.
        IncomeActivity income = open(IncomeActivity.class, "postion", 0);
        assertTrue(text(income).contains("上月收益"));
        assertEquals("7.1", ((TextView) income.findViewById(R.id.tv_income)).getText().toString());
        // each month lists its own incomes, with their total
        String last = texts(incomeTab(income, 0)), current = texts(incomeTab(income, 1));
        assertTrue(last.contains("订单来源：京东") && last.contains("订单来源：淘宝【138****0000】") && !last.contains("拼多多"));
        assertTrue(current.contains("订单来源：拼多多") && !current.contains("订单来源：京东"));
        // Tab 0 totals 4.7 for its own incomes, while the header above shows 7.1; after the
        // platform filter below, the total drops to 3.2.
        assertEquals("4.7", ((TextView) incomeTab(income, 0).findViewById(R.id.tv_total)).getText().toString());
        // the filters keep a kind's incomes, then a platform's
        pick(income, R.id.tv_source, "推客");
        last = texts(incomeTab(income, 0));
        assertTrue(last.contains("订单来源：淘宝") && !last.contains("订单来源：京东"));
        pick(income, R.id.tv_source, "全部");
        pick(income, R.id.tv_channel, "京东");
        View tab = incomeTab(income, 0);
        assertTrue(texts(tab).contains("订单来源：京东") && !texts(tab).contains("订单来源：淘宝"));
        assertEquals("3.2", ((TextView) tab.findViewById(R.id.tv_total)).getText().toString());

        // The first row of the filtered list is the 3.20 income, whose detail shows that amount
        // and its order number.
        tap(((androidx.recyclerview.widget.RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent next = started(income);
        assertEquals(InComeDetailActivity.class.getName(), next.getComponent().getClassName());
        InComeDetailActivity detail = open(InComeDetailActivity.class, "InComeDetail",
                (ICComeBean.DetailsBean) next.getSerializableExtra("InComeDetail"));
        String shown = text(detail);
        assertTrue(shown.contains("3.20元"));
        assertTrue(shown.contains("JD20240601001"));
        assertTrue(shown.contains("2024-07-25"));
    }

    /** The view of the income tab at this position (0 last month, 1 this month), once the user turns to it. */
    private static View incomeTab(IncomeActivity income, int position) {
        ((androidx.viewpager.widget.ViewPager) income.findViewById(R.id.view_pager)).setCurrentItem(position);
        // settle and layout run before the search so the fragment for the new page exists and has
        // a view to return.
        settle();
        layout(income);
        // Each tab fragment carries its position under the argument type; the first match wins.
        for (androidx.fragment.app.Fragment f : income.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixbeto.ynfl.ui.fragment.IncomeFragment && f.getArguments().getInt("type") == position) {
                return f.getView();
            }
        }
        // No matching fragment fails the test with the position that was asked for.
        throw new AssertionError("no tab " + position);
    }

    /** On the last month's tab, a filter (channel or source) set to the choice named. */
    private static void pick(IncomeActivity income, int filter, String choice) {
        // The filters are always tapped on tab 0, so both choices apply to last month's list.
        tap(incomeTab(income, 0).findViewById(filter));
        // The choice is found by its text in the dialog opened most recently.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice));
    }

    @Test
    public void mallOrdersFilterByPlatform() throws Exception {
        signIn("13800050009");
        MallOrderAc orders = open(MallOrderAc.class, "type", 0);
        String shown = text(orders);
        assertTrue(shown.contains("全部订单"));
        assertTrue(shown.contains("未结算"));
        // every platform's orders, the unsettled ones on their tab; then JD's alone
        assertTrue(mallTab(orders, 1).contains("纯棉短袖T恤") && !mallTab(orders, 1).contains("不锈钢保温杯"));
        assertTrue(mallTab(orders, 0).contains("纯棉短袖T恤") && mallTab(orders, 0).contains("不锈钢保温杯"));
        // The platform chooser opens a dialog; picking one item renames the header and narrows tab
        // 0 to that platform's orders.
        tap(orders.findViewById(R.id.order_select_view));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "京东订单"));
        assertTrue(text(orders).contains("京东订单"));
        assertTrue(mallTab(orders, 0).contains("不锈钢保温杯") && !mallTab(orders, 0).contains("纯棉短袖T恤"));
    }

    /** The texts of a mall order tab (0 all, 1 unsettled, 2 settled). */
    private static String mallTab(MallOrderAc orders, int tab) {
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(tab);
        settle();
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixbeto.ynfl.ui.fragment.MeFragment && f.getArguments().getInt("type") == tab) {
                // Only the fragment's own view is laid out, so its rows exist before their texts
                // are read.
                layoutView(f.getView());
                return texts(f.getView());
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Goes through the wallet page because the withdrawal screen takes its balance data from the
     * myPurseBeen extra the page builds.
     */
    private static AccountWithdrawalAc openWithdrawal() {
        MyPurseActivity purse = open(MyPurseActivity.class);
        tap(purse.findViewById(R.id.withdraw_button));
        Intent next = started(purse);
        assertEquals(AccountWithdrawalAc.class.getName(), next.getComponent().getClassName());
        return open(AccountWithdrawalAc.class, "myPurseBeen", (PurseEntity) next.getSerializableExtra("myPurseBeen"));
    }

    /**
     * Completes a binding for the given number: tap view i, read the code the backend recorded for
     * that number, fill the form and tap view h.
     */
    private static void bindAlipay(String phone) {
        BindAliPayActivity bind = open(BindAliPayActivity.class);
        tap(bind.findViewById(R.id.i));
        fill(bind, "张三", "zhangsan@example.com", Backend.sentCode(phone));
        tap(bind.findViewById(R.id.h));
    }

    /**
     * Field e takes the name, d the account and g the code; callers pass them in that order.
     */
    private static void fill(BindAliPayActivity bind, String name, String account, String code) {
        ((EditText) bind.findViewById(R.id.e)).setText(name);
        ((EditText) bind.findViewById(R.id.d)).setText(account);
        ((EditText) bind.findViewById(R.id.g)).setText(code);
    }

    /**
     * Every call taps withdraw, so the toast it leaves is the one a test reads next.
     */
    private static void amount(AccountWithdrawalAc withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText(amount);
        tap(withdraw.findViewById(R.id.btn_withdraw));
    }

    /**
     * Searches depth first; a picker that is not shown is passed over, and a shown picker's
     * children are not searched.
     */
    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker && v.isShown()) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Turns a wheel to the item as a user's swipe would. */
    private static void scroll(NumberPicker wheel, int item) {
        int old = wheel.getValue();
        wheel.setValue(item);
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new value, as a swipe would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        settle();
    }

    /** The text of the latest toast, a plain one or the app's message view. */
    private static String toast() {
        // Returns an empty string when no toast has been shown, so an assertion fails on its text
        // rather than on null.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        // Plain toasts carry their text directly; a toast with an empty text is taken as the
        // custom view kind.
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) {
            return s;
        }
        // The custom toast's text is read from its tv_message view; a toast without that view also
        // gives an empty string.
        TextView message = t.getView() == null ? null : t.getView().findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }
}
