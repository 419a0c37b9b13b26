/*
 * Robolectric tests of the address book: adding from settings, the order of the edit dialog's
 * refusals, editing an entry, making one the default and deleting it. A newly signed-in user
 * already has one address from Backend, which the first test sees listed and the third edits.
 * Dialogs are reached through ShadowDialog.getLatestDialog, so each test keeps the edit dialog's
 * root before the region picker opens on top of it.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test signs in its own number, so the entries it adds stay in that user's book.
 */
public class AddressTest extends AppHarness {

    @Test
    public void addAddressFromSettings() throws Exception {
        signIn("13800040001");
        SetActivity settings = open(SetActivity.class);
        tap(settings.findViewById(R.id.ll_address));
        // Tapping the address row in settings starts AddressManageAc; follow asserts this and
        // opens it.
        AddressManageAc book = follow(started(settings), AddressManageAc.class);
        assertTrue(text(book).contains("地址管理"));
        // This address is listed before anything is added, because Backend gives a new user one.
        assertTrue(text(book).contains("广东省深圳市南山区科技园路1号"));

        tap(book.findViewById(R.id.tv_add_address));
        // The edit dialog is held here because the region picker becomes the latest dialog once it
        // opens.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.et_name, "李四");
        type(dialog, R.id.et_phone, "13800040002");
        type(dialog, R.id.et_detail, "长安街8号院");
        tap(dialog.findViewById(R.id.tv_select_address));
        // find matches shown or hidden views; confirming the picker accepts its first selection,
        // which fills the field with three space-separated parts.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市 北京市 东城区", ((TextView) dialog.findViewById(R.id.tv_select_address)).getText().toString());
        tap(dialog.findViewById(R.id.tv_save));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A row joins name and phone with two spaces.
        assertTrue(text(book).contains("李四  13800040002"));
        // The full address joins the region parts and the detail with no spaces.
        assertTrue(text(book).contains("北京市北京市东城区长安街8号院"));
    }

    @Test
    public void editDialogRefusesIncompleteAddresses() throws Exception {
        signIn("13800040003");
        // Opens the book directly with the Integer extra "type" = 5, without going through
        // settings.
        AddressManageAc book = open(AddressManageAc.class, "type", 5);
        tap(book.findViewById(R.id.tv_add_address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.tv_save));
        // With every field empty, the name is refused first.
        assertEquals("请正确输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_name, "李四");
        type(dialog, R.id.et_phone, "1380004");
        tap(dialog.findViewById(R.id.tv_save));
        // A 7-digit phone number is refused once the name is set.
        assertEquals("请正确输入收货人手机号", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_phone, "13800040004");
        tap(dialog.findViewById(R.id.tv_save));
        // The region check comes after the phone check and before the detail check.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.tv_select_address));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(dialog.findViewById(R.id.tv_save));
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_detail, "8号");
        tap(dialog.findViewById(R.id.tv_save));
        // A two-character detail is refused as too short.
        assertEquals("您输入的地址太短！", ShadowToast.getTextOfLatestToast());
        // After every refusal, nothing was added to the list.
        assertFalse(text(book).contains("李四"));
    }

    @Test
    public void editDefaultAndDeleteInTheList() throws Exception {
        signIn("13800040005");
        AddressManageAc book = open(AddressManageAc.class, "type", 5);
        // Without a layout pass the RecyclerView binds no rows, so findViewById could not reach a
        // row's edit button.
        layout(book);
        tap(book.findViewById(R.id.edit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog opens filled with the entry's current values.
        assertEquals("张三", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        type(dialog, R.id.et_name, "张三丰");
        tap(dialog.findViewById(R.id.tv_save));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(book).contains("张三丰  13800000000"));

        // a second address, then make it the default
        tap(book.findViewById(R.id.tv_add_address));
        // The add dialog is a new dialog, so its root is read again.
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.et_name, "王五");
        type(dialog, R.id.et_phone, "13800040006");
        type(dialog, R.id.et_detail, "人民路100号");
        tap(dialog.findViewById(R.id.tv_select_address));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(dialog.findViewById(R.id.tv_save));
        // A fresh layout binds the row that was just added.
        layout(book);
        RecyclerView list = book.findViewById(R.id.rv_address);
        View first = list.getChildAt(0);
        // The newly added address is expected at the top of the list.
        assertTrue(((TextView) first.findViewById(R.id.name_phone)).getText().toString().startsWith("王五"));
        // A row that is not the default offers the set-default action.
        assertEquals("设为默认", ((TextView) first.findViewById(R.id.tv_select)).getText().toString());
        tap(first.findViewById(R.id.ll_select));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        layout(book);
        // After relayout, the top row shows the default label.
        assertEquals("已设为默认", ((TextView) list.getChildAt(0).findViewById(R.id.tv_select)).getText().toString());

        tap(list.getChildAt(0).findViewById(R.id.del));
        // Delete acts at once, with no confirmation step.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(text(book).contains("王五"));
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }
}
