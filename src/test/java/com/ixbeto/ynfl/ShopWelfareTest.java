/*
 * Exercises the shop-welfare screens end to end under Robolectric, using AppHarness helpers to
 * open screens, tap views, follow the intent each screen started and read screen or dialog text.
 * Merchant flows sign in with a level through CommissionTest, then go from the merchant centre to
 * the publish or shop-profile form, fill it and submit. User flows sign in separately and claim
 * from a welfare page. The picked picture and the current location are passed to the app as the
 * ynfl.image and ynfl.location system properties. Each test signs a user in before it acts, and a
 * welfare must be published before its id can be read back from the merchant's list.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.ixbeto.ynfl.adapter.ShopLinkAdapter;
import com.ixbeto.ynfl.entity.ShopInfoBean;
import com.ixbeto.ynfl.ui.activity.MineLookSendWelfareAc;
import com.ixbeto.ynfl.ui.activity.SendWelfareActivity;
import com.ixbeto.ynfl.ui.activity.ShopInfoActivity;
import com.ixbeto.ynfl.ui.activity.ShopNearActivity;
import com.ixbeto.ynfl.ui.activity.SigninActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SubmitForReviewActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.WelfareDetailsActivity;
import com.ixbeto.ynfl.ui.activity.WelfareStatisticsAc;
import com.ixbeto.ynfl.ui.activity.WriteOffCodeActivity;
import com.ixbeto.ynfl.ui.activity.commission.SubCommissionAc;
import com.ixbeto.ynfl.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop welfare end to end: publish, shop profile and review, nearby shops, store, claim, code, check-in, statistics. */
public class ShopWelfareTest extends AppHarness {

    /**
     * Runs after every test so a picture or place set by one test never reaches the next; nearby()
     * and the shop-profile test leave ynfl.location set.
     */
    @After
    public void clearSettings() {
        System.clearProperty("ynfl.image");
        System.clearProperty("ynfl.location");
    }

    /**
     * Depth-first walk that adds v itself, then each descendant WheelView, in layout order;
     * pickTime's index 3 depends on this order.
     */
    private static void wheels(View v, List<WheelView> found) {
        if (v instanceof WheelView) {
            found.add((WheelView) v);
        }
        // The instanceof check in the loop condition ends the recursion at leaf views, which have
        // no children to visit.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** Taps a time field and confirms the picker at this hour of its first day (tomorrow). */
    private static void pickTime(View field, int hour) {
        // Takes the latest dialog as the picker the tap opened, so nothing else may open a dialog
        // between the tap and this read.
        tap(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> w = new ArrayList<>();
        wheels(picker, w);
        // Takes the fourth wheel found as the hour. Setting the item does not notify on its own,
        // so the listener is called by hand with old value 0 and the new hour; hour 8 makes the
        // field read 08:00.
        w.get(3).setCurrentItem(hour);
        shadowOf(w.get(3)).getOnValueChangeListener().onValueChange(w.get(3), 0, hour);
        // Confirms the picker with its button labelled 确定.
        tap(find(picker, "确定"));
    }

    /** The album picker hands back a picture. */
    private static void pickPicture() throws Exception {
        // Writes a real 40x30 JPEG at quality 90 into the cache directory, so the path handed over
        // points at a decodable image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture is only made available through ynfl.image; the next banner or album tap
        // reads it, and callers clear the property afterwards.
        System.setProperty("ynfl.image", file.getAbsolutePath());
    }

    /** The merchant centre's 发布福利 -> my published welfare -> the publish form. */
    private static SendWelfareActivity publishForm(SubCommissionAc centre) {
        // Goes two screens deep: 发布福利 in the centre starts the merchant's list, whose
        // tv_send_welfare starts the form. Each follow takes the intent the previous screen
        // started.
        CommissionTest.tapText(centre, "发布福利");
        MineLookSendWelfareAc mine = follow(started(centre), MineLookSendWelfareAc.class);
        tap(mine.findViewById(R.id.tv_send_welfare));
        return follow(started(mine), SendWelfareActivity.class);
    }

    /** Fills the shop-discount form: title, receive window tomorrow 08:00-20:00, 9 / 8 折, one banner. */
    private static void fill(SendWelfareActivity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        // Start is picked before end because the form refuses the end field while no start is set,
        // as publishFormNeedsAnOrderedWindowAndABanner shows. Both land on the picker's first day.
        pickTime(form.findViewById(R.id.tv_star_time), 8);
        pickTime(form.findViewById(R.id.tv_end_time), 20);
        ((EditText) form.findViewById(R.id.et_normal_discount)).setText("9");
        ((EditText) form.findViewById(R.id.et_share_discount)).setText("8");
        // The property must be set before the banner slot is tapped. It is cleared right after so
        // a later tap in the same test gets no picture.
        pickPicture();
        // Row 0 of the banner list is the add slot while no banner has been added yet.
        tap(row(form.findViewById(R.id.rv_banner), 0).findViewById(R.id.iamge_feed));
        System.clearProperty("ynfl.image");
    }

    /** Publishes a welfare through the merchant's screens; answers its id as the list shows it. */
    private static String publish(String title, boolean userChecksIn) throws Exception {
        // Opens a fresh merchant centre for whoever is signed in, so the caller must first sign in
        // with a merchant level.
        SubCommissionAc centre = open(SubCommissionAc.class);
        SendWelfareActivity form = publishForm(centre);
        fill(form, title);
        if (userChecksIn) {
            // cb_yhdk is ticked only for a welfare the user checks in to use; the check-in test
            // depends on it.
            tap(form.findViewById(R.id.cb_yhdk));
        }
        tap(form.findViewById(R.id.tv_submit));
        // Success is read from a dialog, not a toast.
        assertTrue(dialogText().contains("发布成功"));
        // The id is read from the merchant's list, not from the submit, so this relies on the new
        // welfare being the first item there.
        return lastPublishedId();
    }

    private static String lastPublishedId() {
        // ShopType 1 with TypeFrom 0 opens the merchant's own published list, the same list the
        // centre's 发布福利 leads to.
        MineLookSendWelfareAc mine = open(MineLookSendWelfareAc.class, "ShopType", 1, "TypeFrom", 0);
        RecyclerView list = mine.findViewById(R.id.layout_list).findViewById(R.id.recycler_view);
        // Casts the first adapter item to the submitted bean to read its DiscountId.
        return ((com.ixbeto.ynfl.entity.SubmitShopDiscountBean) ((com.chad.library.a.a.c_2) list.getAdapter()).getItem(0)).DiscountId;
    }

    @Test
    public void publishedWelfareIsListedUnderMyPublished() throws Exception {
        // A new merchant number for each test keeps one test's published welfare out of another's
        // list.
        CommissionTest.signInWithLevel("13800081101", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        SendWelfareActivity form = publishForm(centre);
        // 预览 and 提交审核 stay in sight below the scrolling form
        assertTrue(form.findViewById(R.id.tv_look_view).getHeight() > 0 && form.findViewById(R.id.tv_submit).getHeight() > 0);
        // The fixed claim rule and the submit label show before anything is filled.
        String shown = text(form);
        assertTrue(shown, shown.contains("每人限领1次"));
        assertTrue(shown, shown.contains("提交审核"));
        fill(form, "到店九折");
        assertTrue(text(form).contains("08:00"));
        // the uploaded banner, then the add slot
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_banner)).getAdapter().getItemCount());
        tap(form.findViewById(R.id.tv_submit));
        assertTrue(dialogText().contains("发布成功"));

        // The list is reopened from the same centre, as a merchant would reach it after
        // publishing.
        CommissionTest.tapText(centre, "发布福利");
        MineLookSendWelfareAc mine = follow(started(centre), MineLookSendWelfareAc.class);
        shown = text(mine);
        assertTrue(shown, shown.contains("到店九折"));
        assertTrue(shown, shown.contains("待审核"));
        RecyclerView list = mine.findViewById(R.id.layout_list).findViewById(R.id.recycler_view);
        com.ixbeto.ynfl.entity.SubmitShopDiscountBean sent = (com.ixbeto.ynfl.entity.SubmitShopDiscountBean)
                ((com.chad.library.a.a.c_2) list.getAdapter()).getItem(0);
        // The banner is stored as the upload service's address rather than the local cache path
        // written by pickPicture.
        assertTrue(sent.Banners, sent.Banners.startsWith("https://img.example/upload/"));
        // FaceValue holds the normal discount of 9 entered in fill; delta 0 requires an exact
        // match.
        assertEquals(9, sent.FaceValue, 0);
    }

    @Test
    public void previewShowsTheFormOnTheMerchantsShopWithoutPublishing() throws Exception {
        CommissionTest.signInWithLevel("13800081108", 1);
        SendWelfareActivity form = publishForm(open(SubCommissionAc.class));
        fill(form, "预览满减");
        // Preview starts the details page from the unsaved form data.
        tap(form.findViewById(R.id.tv_look_view));
        WelfareDetailsActivity preview = follow(started(form), WelfareDetailsActivity.class);
        String shown = text(preview);
        assertTrue(shown, shown.contains("预览满减"));
        assertTrue(shown, shown.contains("9折"));
        // The preview shows the start time with seconds, 08:00:00, where the form showed 08:00.
        assertTrue(shown, shown.contains("08:00:00 至 "));
        // A freshly opened merchant list lacks the title, so previewing did not publish.
        assertFalse(text(open(MineLookSendWelfareAc.class, "ShopType", 1, "TypeFrom", 0)).contains("预览满减"));
    }

    @Test
    public void aWelfareAwaitingReviewOffersEditDeleteAndStatistics() throws Exception {
        CommissionTest.signInWithLevel("13800081112", 1);
        publish("待审核的福利", false);
        MineLookSendWelfareAc mine = open(MineLookSendWelfareAc.class, "ShopType", 1, "TypeFrom", 0);
        RecyclerView list = mine.findViewById(R.id.layout_list).findViewById(R.id.recycler_view);
        View row = row(list, 0);
        // While awaiting review, the row offers edit, delete and the data view.
        for (int shown : new int[]{R.id.tv_bianji, R.id.tv_shanchu, R.id.tv_shujuyulan}) {
            assertEquals(View.VISIBLE, row.findViewById(shown).getVisibility());
        }
        // Ending early and republishing are hidden in this state.
        assertEquals(View.GONE, row.findViewById(R.id.tv_tiqianjieshu).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_chongxinfabu).getVisibility());
        tap(row.findViewById(R.id.tv_shujuyulan));
        // Only the class of the started screen is checked, not its extras.
        assertEquals(WelfareStatisticsAc.class.getName(), startedName(mine));
        // Delete asks first; the ture button in the latest dialog confirms it.
        tap(row(list, 0).findViewById(R.id.tv_shanchu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        // A newly opened list shows the title no more, so the delete reached the stored data.
        assertFalse(text(open(MineLookSendWelfareAc.class, "ShopType", 1, "TypeFrom", 0)).contains("待审核的福利"));
    }

    /** Enters a code on the merchant's write-off screen; answers the toast. */
    private static String writeOff(String code) {
        // A new write-off screen is opened on every call, so each code is typed into an empty
        // field.
        WriteOffCodeActivity screen = open(WriteOffCodeActivity.class);
        ((EditText) screen.findViewById(R.id.code_input)).setText(code);
        tap(screen.findViewById(R.id.submit_button));
        // Reads the latest toast of the whole run, so the caller's assertion needs the submit to
        // have shown a toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCouponIsWrittenOffOnceAndOnlyByItsShop() throws Exception {
        CommissionTest.signInWithLevel("13800081109", 1);
        // The first merchant publishes, then a plain user signs in to claim.
        String id = publish("到店送小菜", false);
        signIn("13800081110");
        // Opened directly by id and ShopType 1, as the store page would open it.
        WelfareDetailsActivity detail = open(WelfareDetailsActivity.class, "id", id, "ShopType", 1);
        claim(detail);
        // Once the welfare is claimed, the same cl_left button starts the coupon screen rather
        // than the red packet.
        tap(detail.findViewById(R.id.cl_left));
        SigninActivity coupon = follow(started(detail), SigninActivity.class);
        // The label 核销码 is followed by two spaces, five characters in all, so substring(5) keeps
        // only the code itself.
        String code = ((TextView) containing(coupon.getWindow().getDecorView(), "核销码  ")).getText().toString().substring(5);

        // Another merchant tries the code first and is refused as not its shop.
        CommissionTest.signInWithLevel("13800081111", 1);
        // The code is entered with the fanscard prefix, as the codes are written off here.
        assertEquals("非本店福利，无法核销", writeOff("fanscard" + code));
        CommissionTest.signInWithLevel("13800081109", 1);
        // The owning merchant's first entry succeeds; the same code entered again is refused as
        // already written off.
        assertEquals("核销成功", writeOff("fanscard" + code));
        assertEquals("该福利已核销", writeOff("fanscard" + code));
        // the merchant centre counts it among today's write-offs
        SubCommissionAc centre = open(SubCommissionAc.class);
        assertEquals("1", ((TextView) centre.findViewById(R.id.l)).getText().toString());
    }

    @Test
    public void publishFormNeedsAnOrderedWindowAndABanner() throws Exception {
        CommissionTest.signInWithLevel("13800081102", 1);
        SendWelfareActivity form = publishForm(open(SubCommissionAc.class));
        ((EditText) form.findViewById(R.id.et_title)).setText("周末特惠");
        // Tapping the end field with no start picked gives a toast instead of a picker.
        tap(form.findViewById(R.id.tv_end_time));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Start 20:00 and end 08:00 on the same first day make a reversed window, which is refused
        // at submit.
        pickTime(form.findViewById(R.id.tv_star_time), 20);
        pickTime(form.findViewById(R.id.tv_end_time), 8);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择正确的开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        // End 22:00 now follows start 20:00, so validation moves on to the next field, the normal
        // discount.
        pickTime(form.findViewById(R.id.tv_end_time), 22);
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请输入普通优惠", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_normal_discount)).setText("9");
        ((EditText) form.findViewById(R.id.et_share_discount)).setText("8");
        // With both discounts filled, the banner is the last missing field.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择banner图片", ShadowToast.getTextOfLatestToast());
        // the picker cancelled: still no banner
        tap(row(form.findViewById(R.id.rv_banner), 0).findViewById(R.id.iamge_feed));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择banner图片", ShadowToast.getTextOfLatestToast());
    }

    /** Nearby merchants as MineConcernAc / the welfare tab start it (TypeFrom 2), located by the stand-in. */
    private static MineLookSendWelfareAc nearby() {
        // Five comma-separated fields ending in the city, the district and its six-digit code; the
        // list shows the district name.
        System.setProperty("ynfl.location", "22.54,113.95,深圳市,南山区,440305");
        // TypeFrom 2 puts the same list screen into its nearby-merchants mode.
        return open(MineLookSendWelfareAc.class, "TypeFrom", 2);
    }

    /** A welfare's page: the red packet opened (received) and the result shown. */
    private static void claim(WelfareDetailsActivity detail) {
        // For an unclaimed welfare cl_left opens the red-packet dialog, and iv_open in that dialog
        // receives the welfare.
        tap(detail.findViewById(R.id.cl_left));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_open));
    }

    @Test
    public void nearbyShopsWelfareIsClaimedAndItsCodeShown() throws Exception {
        signIn("13800081103");
        MineLookSendWelfareAc near = nearby();
        String shown = text(near);
        assertTrue(shown, shown.contains("周边商户"));
        assertTrue(shown, shown.contains("南山区"));
        assertTrue(shown, shown.contains("老街咖啡（南山店）"));
        // Tapping the first row of the nearby list opens that shop's store page.
        tap(row(near.findViewById(R.id.recycler_view), 0));
        StoreWelfareActivity store = follow(started(near), StoreWelfareActivity.class);
        shown = text(store);
        assertTrue(shown, shown.contains("营业时间：周一至周日 09:00-22:00"));
        assertTrue(shown, shown.contains("全场饮品九折"));
        // a visitor's first look brings up the shop's red packet
        assertTrue(dialogText().contains("无门槛专属福利"));

        // The first discount row on the store page opens that welfare's details.
        tap(row(store.findViewById(R.id.rv_discount), 0));
        WelfareDetailsActivity detail = follow(started(store), WelfareDetailsActivity.class);
        shown = text(detail);
        assertTrue(shown, shown.contains("· 商家核销"));
        assertTrue(shown, shown.contains("立即领取"));
        claim(detail);
        // After the claim, the button label changes to 去使用.
        assertTrue(text(detail).contains("去使用"));

        tap(detail.findViewById(R.id.cl_left));
        SigninActivity code = follow(started(detail), SigninActivity.class);
        shown = text(code);
        assertTrue(shown, shown.contains("查看券码"));
        assertTrue(shown, shown.contains("核销码  "));
        // The coupon screen writes the discount as 9.0折, while the details page writes 9折.
        assertTrue(shown, shown.contains("9.0折"));
        ImageView qr = code.findViewById(R.id.iv_qr_code);
        // The QR code must be drawn as a real bitmap with a non-zero width, not a placeholder
        // drawable.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);

        // once received, the welfare's page opens its code instead of the red packet
        WelfareDetailsActivity again = open(WelfareDetailsActivity.class, "id", "D501", "ShopType", 1);
        tap(again.findViewById(R.id.cl_left));
        // Only the class of the started screen is checked.
        assertEquals(SigninActivity.class.getName(), started(again).getComponent().getClassName());
    }

    private static int icon(ImageView v) {
        // Returns the resource id the drawable was created from, so icons are compared by resource
        // rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchedShopIsFollowedAndItsStoreLinksOpen() throws Exception {
        signIn("13800081104");
        MineLookSendWelfareAc near = nearby();
        showsWords(near, "搜索附近店铺");
        tap(near.findViewById(R.id.et_search_order));
        ShopNearActivity search = follow(started(near), ShopNearActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        // An empty box is refused. settle() runs the posted work before the toast is read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // 鲜花 matches the florist shop but not the coffee shop.
        box.setText("鲜花");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        String shown = text(search);
        assertTrue(shown, shown.contains("小城鲜花网店"));
        assertFalse(shown, shown.contains("老街咖啡"));

        RecyclerView list = search.findViewById(R.id.recycler_view);
        ImageView follow = row(list, 0).findViewById(R.id.iv_gu_or_no_no);
        tap(follow);
        // The icon is read from the row again after the tap and must be the followed mipmap.
        assertEquals(R.mipmap.yiguanzhu, icon((ImageView) row(list, 0).findViewById(R.id.iv_gu_or_no_no)));

        tap(row(list, 0));
        StoreWelfareActivity store = follow(started(search), StoreWelfareActivity.class);
        shown = text(store);
        assertTrue(shown, shown.contains("网店分布"));
        assertTrue(shown, shown.contains("同城鲜花配送"));
        // The store page shows the follow state set from the search list.
        assertEquals(R.mipmap.yiguanzhu, icon(store.findViewById(R.id.iv_follow)));
        tap(row(store.findViewById(R.id.rv_links), 0));
        Intent web = started(store);
        assertEquals(SystemWebActivity.class.getName(), web.getComponent().getClassName());
        // The store's link reaches the web screen through its extras, checked in their string
        // form.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://shop.example/s502"));

        // unfollowing asks first
        tap(store.findViewById(R.id.iv_guanzhu));
        assertTrue(dialogText().contains("是否取消关注？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        // After the confirm, the icon goes back to the unfollowed mipmap.
        assertEquals(R.mipmap.guanzhu, icon(store.findViewById(R.id.iv_follow)));
        // A freshly opened store page for S502 also shows it unfollowed, so the change was stored,
        // not only drawn.
        StoreWelfareActivity again = open(StoreWelfareActivity.class, "Id", "S502", "ShopType", 2, "isEdit", 1);
        assertEquals(R.mipmap.guanzhu, icon(again.findViewById(R.id.iv_follow)));
    }

    @Test
    public void userChecksInAndTheMerchantSeesItInTheStatistics() throws Exception {
        CommissionTest.signInWithLevel("13800081105", 1);
        // true ticks the box that lets the user check in to use the welfare.
        String id = publish("打卡送饮料", true);

        // a user opens the welfare (as the store page would), claims it and finds it in my welfare
        signIn("13800081106");
        // The user claims straight from the welfare page, without going through the store.
        claim(open(WelfareDetailsActivity.class, "id", id, "ShopType", 1));
        // TypeFrom 1 opens the user's own welfare list.
        MineLookSendWelfareAc mine = open(MineLookSendWelfareAc.class, "TypeFrom", 1);
        String shown = text(mine);
        assertTrue(shown, shown.contains("我的福利"));
        assertTrue(shown, shown.contains("打卡送饮料"));
        // tv_qudaka on the first row opens the check-in screen for that welfare.
        tap(row(mine.findViewById(R.id.list_layout).findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_qudaka));
        SigninActivity punch = follow(started(mine), SigninActivity.class);
        assertTrue(text(punch).contains("点击打卡按钮，即可成功享受福利"));
        // The check-in button uses the welfare, which moves it out of the unused list.
        tap(punch.findViewById(R.id.iv_punch));
        assertTrue(text(punch).contains("请尽快去店家享受福利，以免福利过期！"));
        // used: gone from 待使用, listed under 已失效
        MineLookSendWelfareAc after = open(MineLookSendWelfareAc.class, "TypeFrom", 1);
        assertFalse(text(after).contains("打卡送饮料"));
        ((ViewPager) after.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        assertTrue(text(after).contains("打卡送饮料"));

        // the merchant's statistics of that welfare: one received, one used; search by phone
        CommissionTest.signInWithLevel("13800081105", 1);
        // Opened with iteFrom 0 and the welfare's DiscountId, after signing back in as the
        // merchant who published it.
        WelfareStatisticsAc stats = open(WelfareStatisticsAc.class, "iteFrom", 0, "DiscountId", id);
        shown = text(stats);
        assertTrue(shown, shown.contains("福利核销统计"));
        assertTrue(shown, shown.contains("领取总量:1"));
        assertTrue(shown, shown.contains("核销总量:1"));
        assertTrue(shown, shown.contains("13800081106"));
        // menu_button starts a second statistics screen, which is used for searching.
        tap(stats.findViewById(R.id.menu_button));
        WelfareStatisticsAc search = follow(started(stats), WelfareStatisticsAc.class);
        tap(search.findViewById(R.id.search_button));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_input)).setText("0000");
        tap(search.findViewById(R.id.search_button));
        assertFalse(text(search).contains("13800081106"));
        ((EditText) search.findViewById(R.id.search_input)).setText("81106");
        tap(search.findViewById(R.id.search_button));
        assertTrue(text(search).contains("13800081106"));
    }

    /** The shared photo choice (album) for the profile's image fields. */
    private static void album(View field) throws Exception {
        // Unlike fill, the image field opens a choice dialog, and btn_photo takes the album
        // picture that was set just before.
        pickPicture();
        tap(field);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo));
        System.clearProperty("ynfl.image");
    }

    @Test
    public void shopProfileIsSubmittedAndAwaitsReview() throws Exception {
        CommissionTest.signInWithLevel("13800081107", 1);
        SubCommissionAc centre = open(SubCommissionAc.class);
        CommissionTest.tapText(centre, "店铺信息");
        ShopInfoActivity form = follow(started(centre), ShopInfoActivity.class);
        // a new shop's form hides the empty logo; the logo then picked from the album is shown
        assertEquals(View.GONE, form.findViewById(R.id.logo_image).getVisibility());
        album(form.findViewById(R.id.ll_image));
        assertEquals(View.VISIBLE, form.findViewById(R.id.logo_image).getVisibility());
        // Submit checks the fields in order, each with its own toast: name, type, address, then
        // the licence images. Each step fills only the field just refused.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.shop_full_name_edit)).setText("巷口面馆（科技园店）");
        ((EditText) form.findViewById(R.id.shop_name_edit)).setText("巷口面馆");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择店铺类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.et_shop_type));
        // tv_shiti picks a shop type in the type dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shiti));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.et_dpdz));
        // The address picker is confirmed with the place it offers first.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.address_detail_edit)).setText("科技园2号");
        ((EditText) form.findViewById(R.id.contact_edit)).setText("13800081107");
        tap(form.findViewById(R.id.et_yysj));
        // The hours dialog is confirmed with its preset hours.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("营业执照图片", ShadowToast.getTextOfLatestToast());
        // The two shop images must both be present for the submit to reach the confirm dialog.
        album(form.findViewById(R.id.iv_shop1));
        album(form.findViewById(R.id.iv_shop2));
        tap(form.findViewById(R.id.tv_submit));
        assertTrue(dialogText().contains("确定要提交审核吗？"));
        // Confirming the dialog starts the review page.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        SubmitForReviewActivity review = follow(started(form), SubmitForReviewActivity.class);
        String shown = text(review);
        assertTrue(shown, shown.contains("您已提交审核预计1~3个工作日审核"));

        // back in the centre the shop is under review
        CommissionTest.tapText(centre, "店铺信息");
        SubmitForReviewActivity progress = follow(started(centre), SubmitForReviewActivity.class);
        assertTrue(text(progress).contains("审核进度"));
        // 修改信息 opens the form with the shop as submitted
        tap(progress.findViewById(R.id.tv_xiugai));
        ShopInfoActivity again = follow(started(progress), ShopInfoActivity.class);
        // The form reopens filled with the name and address as submitted.
        assertEquals("巷口面馆", ((EditText) again.findViewById(R.id.shop_name_edit)).getText().toString());
        assertEquals("科技园2号", ((EditText) again.findViewById(R.id.address_detail_edit)).getText().toString());

        // approved, the shop is found nearby in its district (the one picked: 东城区) only
        call("user-service/fuka/update", SPUtils.getString("Id"), "{\"shopInfo\":{\"AuditStatus\":1}}");
        // nearby() sets a Nanshan location; the new shop, placed in the district picked in the
        // form, is not listed there.
        String nanshan = text(nearby());
        assertTrue(nanshan, nanshan.contains("老街咖啡（南山店）") && !nanshan.contains("巷口面馆"));
        // Moving the location to 东城区 shows the new shop, and the Nanshan café drops out.
        System.setProperty("ynfl.location", "39.92,116.42,北京市,东城区,110101");
        String dongcheng = text(open(MineLookSendWelfareAc.class, "TypeFrom", 2));
        assertTrue(dongcheng, dongcheng.contains("巷口面馆（科技园店）") && !dongcheng.contains("老街咖啡"));
    }

    @Test
    public void aRecycledLinkRowKeepsEachStoresOwnLink() throws Exception {
        CommissionTest.signInWithLevel("13800081133", 1);
        // Gives the shop record two links in one group of ShopType 2 before the form opens.
        call("user-service/fuka/update", SPUtils.getString("Id"), "{\"shopInfo\":{\"HasAuditData\":1,\"ShopType\":2,"
                + "\"LinkGroups\":[{\"ShopType\":\"2\",\"List\":[{\"Name\":\"淘宝\",\"Link\":\"https://shop.example/tb\"},"
                + "{\"Name\":\"京东\",\"Link\":\"https://shop.example/jd\"}]}]}}");
        // as 修改信息 on the review page opens it
        ShopInfoActivity form = open(ShopInfoActivity.class, "HasAuditData", 1, "ShopType", 2);
        RecyclerView links = form.findViewById(R.id.link_recycler);
        RecyclerView.Adapter adapter = links.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // the first row's view taken again for the second store, as scrolling does
        RecyclerView.ViewHolder row = adapter.createViewHolder(links, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // After rebinding, the field shows the second link, not the first.
        assertEquals("https://shop.example/jd", ((EditText) row.itemView.findViewById(R.id.et_url)).getText().toString());
        ((EditText) row.itemView.findViewById(R.id.et_url)).setText("https://shop.example/jd2");
        List<ShopInfoBean.LinksBean.ListBean> kept = ((ShopLinkAdapter) adapter).getData();
        assertEquals("https://shop.example/tb https://shop.example/jd2", kept.get(0).Link + " " + kept.get(1).Link);
    }
}
