/*
 * Drives the ID-photo flow screen by screen, then checks what each screen shows and which intent
 * it starts. The flow goes from the size list and search on the home screen, to a size's detail,
 * the photo choice, the edit screen, the preview, the order and pay sheets, and finally the orders
 * list and order detail. The system property ynfl.image supplies the picture the album pick
 * returns, and it is cleared after every test. orderPhoto and ordersAfterOrdering build a placed
 * order for the later tests, and they need a signed-in user first.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.entity.IdentityListInfo;
import com.ixbeto.ynfl.entity.MakePhoto;
import com.ixbeto.ynfl.ui.activity.ZJPhotoActivit;
import com.ixbeto.ynfl.ui.activity.ZJZEditPhotoActivity;
import com.ixbeto.ynfl.ui.activity.ZJZOrderDetailActivity;
import com.ixbeto.ynfl.ui.activity.ZJZPreviewActivity;
import com.ixbeto.ynfl.ui.activity.ZJZSizeDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IdPhotoTest extends AppHarness {

    /**
     * Runs after every test so a picture path set by one test never reaches the next.
     * photoRefusedOrCancelled needs the property absent to get a pick that returns nothing.
     */
    @After
    public void clearPicker() {
        System.clearProperty("ynfl.image");
    }

    /**
     * Taps the control in the latest dialog's window that carries this text. Sheet options in
     * these tests are found by their words, not by id.
     */
    private static void tapText(String label) {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /**
     * Writes a 300x400 ARGB bitmap as a quality-90 JPEG to face.jpg in the app's cache dir and
     * returns its absolute path. Each call overwrites the same file, and the stream is closed
     * before the path is handed on.
     */
    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Home, a size, the album picker with a picture: the order is made and the edit screen opens. */
    private static ZJZEditPhotoActivity orderPhoto(int size) throws Exception {
        ZJPhotoActivit home = open(ZJPhotoActivit.class);
        // The size is a row index in the home list. Going by what the tests assert, 0 is the
        // one-inch size, 1 the two-inch size and 2 the driving-licence size.
        tap(row(home.findViewById(R.id.recycler_view), size));
        ZJZSizeDetailActivity detail = follow(started(home), ZJZSizeDetailActivity.class);
        // The picture must be set before the album option is tapped. settle then lets the order
        // request come back, and only after that is the started intent read.
        System.setProperty("ynfl.image", picture());
        tap(detail.findViewById(R.id.tv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic));
        settle();
        return follow(started(detail), ZJZEditPhotoActivity.class);
    }

    @Test
    public void homeListsSizesAndOrderTab() throws Exception {
        // Each test signs in with a phone number no other test in this file uses. That is why the
        // order tab here can be expected to show no data.
        signIn("13800060101");
        ZJPhotoActivit home = open(ZJPhotoActivit.class);
        String shown = text(home);
        assertTrue(shown, shown.contains("智能证件照"));
        assertTrue(shown, shown.contains("一寸"));
        assertTrue(shown, shown.contains("295x413px | 25x35 mm"));
        tap(home.findViewById(R.id.order_tab));
        assertTrue(text(home).contains("订单"));
        assertTrue(text(home).contains("暂无数据"));

        // a search keeps the sizes whose name holds the text
        EditText search = home.findViewById(R.id.et_search);
        // The search box is on the home tab, so the test switches back from the orders tab before
        // typing.
        tap(home.findViewById(R.id.home_tab));
        search.setText("驾驶");
        // The search starts on the IME search action, and settle lets the filtered list come back
        // before it is read.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        shown = text(home);
        assertTrue(shown, shown.contains("驾驶证") && !shown.contains("一寸"));
        search.setText("护照");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A second search replaces the first, so the driving-licence size no longer shows.
        assertFalse(text(home).contains("驾驶证"));
    }

    @Test
    public void pickSizeTakePhotoAndOrder() throws Exception {
        signIn("13800060102");
        ZJPhotoActivit home = open(ZJPhotoActivit.class);
        tap(row(home.findViewById(R.id.recycler_view), 1));
        Intent detailIntent = started(home);
        // Row 1 is the two-inch size. It reaches the detail screen as a serializable
        // IdentityListInfo extra under that same key.
        assertEquals("二寸", ((IdentityListInfo) detailIntent.getSerializableExtra("IdentityListInfo")).Name);

        ZJZSizeDetailActivity detail = follow(detailIntent, ZJZSizeDetailActivity.class);
        String shown = text(detail);
        assertTrue(shown, shown.contains("二寸规格说明"));
        assertTrue(shown, shown.contains("35x49mm"));
        assertTrue(shown, shown.contains("不小于20kb"));
        assertTrue(shown, shown.contains("9.9元保存电子照"));

        System.setProperty("ynfl.image", picture());
        tap(detail.findViewById(R.id.tv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic));
        settle();
        Intent editIntent = started(detail);
        // The edit intent carries the id of the order just made and a background text that
        // includes the blue background.
        assertNotNull(editIntent.getStringExtra("orderId"));
        assertTrue(editIntent.getStringExtra("bg"), editIntent.getStringExtra("bg").contains("蓝色"));
        ZJZEditPhotoActivity edit = follow(editIntent, ZJZEditPhotoActivity.class);
        shown = text(edit);
        // The edit screen shows the chosen size both in pixels and in millimetres.
        assertTrue(shown, shown.contains("413px") && shown.contains("49mm"));
    }

    /** The camera gets the photo's file through the app's FileProvider. */
    @Test
    public void cameraTakesThePhotoIntoTheAppsFile() throws Exception {
        signIn("13800060108");
        ZJPhotoActivit home = open(ZJPhotoActivit.class);
        tap(row(home.findViewById(R.id.recycler_view), 0));
        ZJZSizeDetailActivity detail = follow(started(home), ZJZSizeDetailActivity.class);
        // No picture is set here, because the test checks only the capture intent that starts, not
        // a returned photo.
        tap(detail.findViewById(R.id.tv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent camera = started(detail);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output URI's authority is the package name plus .fileprovider, so the camera writes
        // into a file the app shares through its FileProvider.
        assertEquals("com.ixbeto.ynfl.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    }

    @Test
    public void photoRefusedOrCancelled() throws Exception {
        // the picker closed without a picture: no order
        signIn("13800060103");
        ZJPhotoActivit home = open(ZJPhotoActivit.class);
        tap(row(home.findViewById(R.id.recycler_view), 0));
        ZJZSizeDetailActivity detail = follow(started(home), ZJZSizeDetailActivity.class);
        tap(detail.findViewById(R.id.tv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic));
        // With no picture property set, the album pick gives nothing, and no screen starts.
        assertNull(started(detail));

        // signed out, the order is refused and the screen stays
        com.ixbeto.ynfl.utils.SPUtils.putString("Id", "");
        System.setProperty("ynfl.image", picture());
        tap(detail.findViewById(R.id.tv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic));
        settle();
        assertNull(started(detail));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请先登录"));

        // a size the server doesn't know
        IdentityListInfo gone = new IdentityListInfo();
        gone.Id = "999";
        gone.Name = "旧规格";
        // Id 999 is a size the server does not know. The screen toasts that the size does not
        // exist, but it still builds its heading from the name carried in the intent.
        ZJZSizeDetailActivity unknown = open(ZJZSizeDetailActivity.class, "IdentityListInfo", gone);
        assertEquals("规格不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(text(unknown).contains("旧规格规格说明"));
    }

    @Test
    public void editBackgroundBeautyClothesThenPreview() throws Exception {
        signIn("13800060104");
        // orderPhoto(0) orders the one-inch size, which is the name the preview intent must carry.
        ZJZEditPhotoActivity edit = orderPhoto(0);
        // backgrounds: the second one (blue) chosen
        tap(row(edit.findViewById(R.id.recycler_view), 1));
        // clothes: their categories load, a suit is chosen and the photo is made again
        tap(edit.findViewById(R.id.clothes_tab));
        String shown = text(edit);
        assertTrue(shown, shown.contains("男装") && shown.contains("无正装"));
        // Row 1 of the clothes list is the choice whose code, man1, reaches the preview.
        tap(row(edit.findViewById(R.id.clothes_recycler_view), 1));
        tap(edit.findViewById(R.id.beauty_tab));
        tap(edit.findViewById(R.id.preview_button));
        Intent preview = started(edit);
        assertEquals(ZJZPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("蓝色", ((IdentityBg) preview.getSerializableExtra("identityBg")).Color);
        assertEquals("man1", ((MakePhoto) preview.getSerializableExtra("makePhoto")).ClothesCode);
        assertEquals("一寸", preview.getStringExtra("name"));
        // getIntExtra falls back to 0, so this 1 must have been put there by the edit screen.
        assertEquals(1, preview.getIntExtra("IsPrint", 0));
    }

    /** The preview's change-background button takes the running edit screen back, on its clothes tab. */
    @Test
    public void changeBackgroundReturnsToTheEditScreen() throws Exception {
        signIn("13800060109");
        ZJZEditPhotoActivity edit = orderPhoto(0);
        tap(edit.findViewById(R.id.preview_button));
        ZJZPreviewActivity preview = follow(started(edit), ZJZPreviewActivity.class);
        tap(preview.findViewById(R.id.pay_button));
        // This option sits in the sheet the pay button opens. It finishes the preview and starts
        // the edit screen again.
        tapText("修改背景");
        Intent again = started(preview);
        assertTrue(preview.isFinishing());
        // the launch mode has the system hand the intent to the running screen
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(again.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // The test hands the intent to the existing edit screen itself through onNewIntent, as a
        // singleTask start would.
        new Instrumentation().callActivityOnNewIntent(edit, again);
        settle();
        // After the new intent the clothes tab is selected and its categories show again.
        assertTrue(edit.findViewById(R.id.clothes_tab).isSelected());
        assertTrue(text(edit).contains("男装"));
    }

    @Test
    public void previewSubmitAndPayEndsUnpaidOnTheOrders() throws Exception {
        signIn("13800060105");
        ZJZEditPhotoActivity edit = orderPhoto(0);
        tap(edit.findViewById(R.id.preview_button));
        ZJZPreviewActivity preview = follow(started(edit), ZJZPreviewActivity.class);
        assertTrue(text(preview).contains("预览"));
        tap(preview.findViewById(R.id.pay_button));
        // The pay button's sheet lists the size name and the print and all-backgrounds options.
        String sheet = dialogText();
        assertTrue(sheet, sheet.contains("一寸") && sheet.contains("电子照+冲印") && sheet.contains("全部背景"));
        // Both extras are chosen: printing adds 10 and all backgrounds adds 3 to the size's 9.9,
        // giving 22.9.
        tapText("电子照+冲印");
        tapText("全部背景");
        tapText("提交订单");
        // the pay sheet: Alipay, whose stand-in ends unpaid
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // After the unpaid end, the preview starts the home screen with position 1, which opens it
        // on the orders tab.
        Intent orders = started(preview);
        assertEquals(1, orders.getIntExtra("position", 0));
        ZJPhotoActivit list = follow(orders, ZJPhotoActivit.class);
        String shown = text(list);
        // 9.9 for the size, 10 for the print, 3 for all backgrounds
        assertTrue(shown, shown.contains("未付款") && shown.contains("一寸") && shown.contains("￥22.9"));
        tap(row(list.findViewById(R.id.recycler_view), 0));
        shown = text(follow(started(list), ZJZOrderDetailActivity.class));
        // The detail splits the 22.9 total into 19.9 for the photo plus print (9.9 + 10) and 3 for
        // multi-background saving.
        assertTrue(shown, shown.contains("￥19.9") && shown.contains("多背景保存￥3") && shown.contains("￥22.9"));
    }

    /** An ordered photo, then the orders page as the preview's skip button opens it. */
    private static ZJPhotoActivit ordersAfterOrdering() throws Exception {
        // Row 2 is the driving-licence size, and no extras are chosen for it, so its order total
        // is ￥12.
        ZJZEditPhotoActivity edit = orderPhoto(2);
        tap(edit.findViewById(R.id.preview_button));
        ZJZPreviewActivity preview = follow(started(edit), ZJZPreviewActivity.class);
        tap(preview.findViewById(R.id.pay_button));
        tapText("提交订单");
        // Closing the pay sheet without paying leaves the order unpaid.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        // The position 1 extra is built by hand here instead of being read from a started intent.
        Bundle extras = new Bundle();
        extras.putInt("position", 1);
        return follow(new Intent(preview, ZJPhotoActivit.class).putExtras(extras), ZJPhotoActivit.class);
    }

    @Test
    public void ordersPayUnpaidAndCancel() throws Exception {
        signIn("13800060106");
        ZJPhotoActivit orders = ordersAfterOrdering();
        String shown = text(orders);
        assertTrue(shown, shown.contains("未付款") && shown.contains("驾驶证") && shown.contains("22x32mm") && shown.contains("￥12"));

        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The pay button inside the list's first row.
        tap(row(list, 0).findViewById(R.id.tv_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves the row marked unpaid.
        assertTrue(text(orders).contains("未付款"));

        // cancelling: "no" keeps the order, "yes" removes it on the server and from the list
        tap(row(list, 0).findViewById(R.id.tv_cancel));
        showsWords(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消订单?");
        // R.id.cancel acts as the no answer and R.id.ture as the yes answer, going by what each
        // one does to the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertTrue(text(orders).contains("驾驶证"));
        tap(row(list, 0).findViewById(R.id.tv_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        assertFalse(text(orders).contains("驾驶证"));
        // A freshly opened orders tab shows no data, so the order was removed on the server as
        // well.
        ZJPhotoActivit again = open(ZJPhotoActivit.class, "position", 1);
        assertTrue(text(again).contains("暂无数据"));
    }

    @Test
    public void orderDetailShowsThePhotoOrderAndCancels() throws Exception {
        signIn("13800060107");
        ZJPhotoActivit orders = ordersAfterOrdering();
        tap(row(orders.findViewById(R.id.recycler_view), 0));
        // The detail intent carries the order's Id, and the detail screen shows that Id.
        Intent intent = started(orders);
        ZJZOrderDetailActivity detail = follow(intent, ZJZOrderDetailActivity.class);
        String shown = text(detail);
        assertTrue(shown, shown.contains("订单详情") && shown.contains("未付款") && shown.contains("驾驶证")
                && shown.contains("22x32mm") && shown.contains("￥12") && shown.contains(intent.getStringExtra("Id")));
        assertTrue(shown, shown.contains("无"));

        tap(detail.findViewById(R.id.pay_now));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancelled payment keeps the detail screen open.
        assertFalse(detail.isFinishing());

        tap(detail.findViewById(R.id.cancel_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        // Confirming the cancel finishes the detail screen.
        assertTrue(detail.isFinishing());
        // the order is gone: its detail is refused
        open(ZJZOrderDetailActivity.class, "Id", intent.getStringExtra("Id"));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
