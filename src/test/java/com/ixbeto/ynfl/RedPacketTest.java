/*
 * Robolectric tests walk the red packet screens through the inherited AppHarness helpers. They
 * cover the nearby list, a packet's detail and grab, its ranking and the user's history. They also
 * cover composing, checking and submitting a packet, the user's sent packets (pay, copy, edit,
 * look, delete) and their receipt details, and handing the composer's media to the camera. The
 * location is given through the ynfl.location system property: nearby() sets it, and clearSettings
 * removes it after every test. Each screen is reached by following the intent the previous one
 * started, so steps run in the order written.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ixbeto.ynfl.ui.inforedpacket.InfoEditActivity;
import com.ixbeto.ynfl.ui.activity.RecordingCameraAc;
import com.ixbeto.ynfl.ui.activity.SendRedPacketActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoGetActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoGetStatusActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoHistoryActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoPayHistoryActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoRedDetailsActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoSendPackageActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoSuccessActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RedPacketTest extends AppHarness {

    /**
     * A comma-joined place of coordinates, city, district and code, in the layout the
     * ynfl.location property takes. It places the user in Nanshan for the nearby list.
     */
    private static final String NANSHAN = "22.54,113.93,深圳市,南山区,440305";

    @After
    public void clearSettings() {
        // Running after every test, even a failed one, keeps one test's location or image setting
        // from reaching the next.
        System.clearProperty("ynfl.location");
        System.clearProperty("ynfl.image");
    }

    /** The nearby list, located in Nanshan, the way the home icon opens it. */
    private static InfoListActivity nearby() {
        // The property must be set before open, since the list reads the location when it starts.
        System.setProperty("ynfl.location", NANSHAN);
        return open(InfoListActivity.class);
    }

    @Test
    public void nearbyListShowsPacketsOfTheDistrict() throws Exception {
        signIn("13800060201");
        InfoListActivity list = nearby();
        String shown = text(list);
        assertTrue(shown, shown.contains("南山区"));
        assertTrue(shown, shown.contains("南山新店开业红包") && shown.contains("全国通用红包"));
        assertFalse(shown, shown.contains("福田商圈红包"));

        // Row 0 is the Nanshan packet, so the intent it starts carries id 7001.
        tap(row(list.findViewById(R.id.recycler_view), 0));
        Intent detail = started(list);
        assertEquals("7001", detail.getStringExtra("id"));
        tap(list.findViewById(R.id.tv_admin));
        assertEquals(InfoHistoryActivity.class.getName(), started(list).getComponent().getClassName());

        // no place known: every packet is listed
        System.clearProperty("ynfl.location");
        // With the property cleared, a fresh list shows the Futian packet that the Nanshan list
        // left out.
        shown = text(open(InfoListActivity.class));
        assertTrue(shown, shown.contains("福田商圈红包"));
    }

    @Test
    public void grabAPacketThenSeeTheRankingAndHistory() throws Exception {
        signIn("13800060202");
        InfoListActivity list = nearby();
        tap(row(list.findViewById(R.id.recycler_view), 0));
        InfoRedDetailsActivity detail = follow(started(list), InfoRedDetailsActivity.class);
        String shown = text(detail);
        assertTrue(shown, shown.contains("南山新店开业红包") && shown.contains("南山咖啡")
                && shown.contains("发布时间：2024-06-01 09:00:00"));

        // Layout is needed before the width check, since an unlaid view reports width 0.
        layout(detail);
        ImageView share = detail.findViewById(R.id.right_icon);
        assertTrue(share.getDrawable() != null && share.getWidth() > 0);
        // The first grab shows the amount won, 0.10. After it the detail switches to the received
        // state, and a second grab is refused.
        tap(detail.findViewById(R.id.iv_get));
        assertTrue(dialogText(), dialogText().contains("0.10"));
        // grabbed: the detail now shows the received state; a second grab is refused
        assertTrue(detail.findViewById(R.id.received_layout).isShown());
        tap(detail.findViewById(R.id.iv_get));
        assertTrue(dialogText(), dialogText().contains("您已领取过该红包"));

        tap(detail.findViewById(R.id.tv_cklqxq1));
        InfoGetActivity ranking = follow(started(detail), InfoGetActivity.class);
        shown = text(ranking);
        assertTrue(shown, shown.contains("福卡用户") && shown.contains("0.10"));
        // The owner row is visible only for a packet this user has grabbed. Packet 7003 below
        // shows it GONE with the not-received notice.
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.layout_owner).getVisibility());
        assertFalse(ranking.findViewById(R.id.tv_empty).isShown());
        // a packet the user didn't get: no receipt of theirs
        InfoGetActivity other = open(InfoGetActivity.class, "id", "7003");
        assertEquals(View.GONE, other.findViewById(R.id.layout_owner).getVisibility());
        showsWords(other, "您还未领取该红包");

        // The nearby list opened at the start is still live, so its admin entry can open the
        // history that now holds the grab.
        tap(list.findViewById(R.id.tv_admin));
        InfoHistoryActivity history = follow(started(list), InfoHistoryActivity.class);
        shown = text(history);
        assertTrue(shown, shown.contains("0.10") && shown.contains("南山新店开业红包"));
    }

    @Test
    public void grabRefusedWhenAllAreGone() throws Exception {
        signIn("13800060203");
        InfoRedDetailsActivity detail = open(InfoRedDetailsActivity.class, "id", "7002");
        showsWords(detail, "红包已领完");
        // A fully taken packet shows this notice before any grab, and a grab is refused with the
        // same words.
        tap(detail.findViewById(R.id.iv_get));
        assertTrue(dialogText(), dialogText().contains("红包已领完"));
    }

    /**
     * The view is cast to EditText, so id must name an EditText on that screen.
     */
    private static void enter(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** From the nearby list, a red packet composed (title, money tag, count, days) and submitted. */
    private static InfoEditActivity compose(String title) {
        InfoListActivity list = nearby();
        tap(list.findViewById(R.id.tv_send_info));
        InfoEditActivity edit = follow(started(list), InfoEditActivity.class);
        enter(edit, R.id.et_title, title);
        enter(edit, R.id.et_desc, "新品上市");
        // Money tag row 1, a count of 10 and wheel item 2 produce what
        // composeSubmitAndPayEndsUnpaid reads back: 20 and a limit of 7 days.
        tap(row(edit.findViewById(R.id.rv_money_tags), 1));
        enter(edit, R.id.et_count, "10");
        tap(edit.findViewById(R.id.tv_days));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelView)).setCurrentItem(2);
        // Confirming the days wheel with tv_sure is what writes the chosen limit into the form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return edit;
    }

    @Test
    public void composeSubmitAndPayEndsUnpaid() throws Exception {
        signIn("13800060204");
        InfoEditActivity edit = compose("开业大吉");
        String shown = text(edit);
        assertTrue(shown, shown.contains("发红包") && shown.contains("20") && shown.contains("红包限期：7天"));
        tap(edit.findViewById(R.id.tv_submit));
        // the pay sheet, then Alipay, whose stand-in ends unpaid
        assertTrue(dialogText(), dialogText().contains("订单已生成，请尽快完成支付哦"));
        // payai picks Alipay. After settle the composer starts the result screen with type 1, and
        // that screen shows the failure page with a repay button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.payai));
        settle();
        Intent result = started(edit);
        assertEquals(1, result.getIntExtra("type", 0));
        InfoSuccessActivity fail = follow(result, InfoSuccessActivity.class);
        shown = text(fail);
        assertTrue(shown, shown.contains("支付失败") && shown.contains("请重新支付"));
        assertEquals(View.VISIBLE, fail.findViewById(R.id.repay_button).getVisibility());

        // tv_look opens the sent packets on page 1. There the new packet is listed as unpaid with
        // 0 of 10 received.
        tap(fail.findViewById(R.id.tv_look));
        Intent sent = started(fail);
        assertEquals(1, sent.getIntExtra("page", 0));
        InfoSendPackageActivity packets = follow(sent, InfoSendPackageActivity.class);
        shown = text(packets);
        assertTrue(shown, shown.contains("开业大吉") && shown.contains("待支付") && shown.contains("红包领取情况：0/10"));
    }

    @Test
    public void composeRules() throws Exception {
        signIn("13800060205");
        InfoListActivity list = nearby();
        tap(list.findViewById(R.id.tv_send_info));
        InfoEditActivity edit = follow(started(list), InfoEditActivity.class);
        // The checks are hit one at a time in a fixed order: title, money, count, days, then
        // region. Each fix moves the refusal on to the next check.
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        enter(edit, R.id.et_title, "周末红包");
        // A money of 0 gets the same refusal as no money at all.
        enter(edit, R.id.et_money, "0");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        enter(edit, R.id.et_money, "5");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());
        enter(edit, R.id.et_count, "5");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请选择红包限期", ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.tv_days));
        // Confirming the days wheel without moving it still sets a limit, which passes the days
        // check.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // a range of cities needs a city added
        tap(edit.findViewById(R.id.tv_range));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelView)).setCurrentItem(2);
        // Wheel item 2 of the range dialog is the city range. It shows tv_add_range, and
        // submitting without a city added is refused.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(text(edit).contains("市"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_add_range).getVisibility());
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请添加地区", ShadowToast.getTextOfLatestToast());
        // No screen starts while any check fails.
        assertNull(started(edit));
    }

    @Test
    public void sentPacketsPayEditCopyDeleteAndRecords() throws Exception {
        signIn("13800060206");
        InfoEditActivity edit = compose("老店回馈");
        tap(edit.findViewById(R.id.tv_submit));
        // Closing the pay sheet leaves the composed packet unpaid, so it lands among the unsent
        // packets.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        InfoSendPackageActivity packets = open(InfoSendPackageActivity.class, "page", 1);
        // The sent-packets screen may hold several lists, so the loop keeps the last list that has
        // rows. Two lists, the first empty, give the second.
        RecyclerView unsent = null;
        for (RecyclerView rv : lists(packets.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            unsent = rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : unsent;
        }
        assertNotNull(unsent);
        View item = row(unsent, 0);
        // tv_bihao holds the packet's id, which the edit intent must carry.
        String id = ((TextView) item.findViewById(R.id.tv_bihao)).getText().toString();
        assertButtons(item);

        tap(item.findViewById(R.id.tv_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.payai));
        settle();
        // The failure appears in a dialog here, not on a separate result screen as in the
        // composer's flow.
        assertTrue(dialogText(), dialogText().contains("支付失败"));

        tap(row(unsent, 0).findViewById(R.id.tv_copy));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        tap(row(unsent, 0).findViewById(R.id.tv_edit));
        Intent editing = started(packets);
        // The edit intent reuses the packet's id with type 1, which opens the editor in edit mode.
        assertEquals(id, editing.getStringExtra("id"));
        assertEquals(1, editing.getIntExtra("type", 0));
        InfoEditActivity again = follow(editing, InfoEditActivity.class);
        String shown = text(again);
        assertTrue(shown, shown.contains("编辑红包") && shown.contains("老店回馈") && shown.contains("提交并支付"));
        // saved in place, not as a second packet
        enter(again, R.id.et_title, "老店回馈季");
        tap(again.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        packets = open(InfoSendPackageActivity.class, "page", 1);
        for (RecyclerView rv : lists(packets.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            unsent = rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : unsent;
        }
        // Still one row after saving: the edit updated the packet in place instead of adding a
        // second one.
        assertEquals(1, unsent.getAdapter().getItemCount());
        assertTrue(text(packets).contains("老店回馈季"));
        assertButtons(row(unsent, 0));

        // the packet as the user sees it, before paying
        tap(row(unsent, 0));
        Intent look = started(packets);
        // Tapping the row itself opens the detail with isLook 1, the packet as others would see
        // it.
        assertEquals(1, look.getIntExtra("isLook", 0));
        assertTrue(text(follow(look, InfoRedDetailsActivity.class)).contains("老店回馈"));

        // pay records: its screen starts (it can't be drawn here: the build emptied its contact colour)
        tap(packets.findViewById(R.id.right_text));
        // Only the started component is checked, as the comment above gives the reason.
        assertEquals(InfoPayHistoryActivity.class.getName(), started(packets).getComponent().getClassName());

        tap(row(unsent, 0).findViewById(R.id.tv_delete));
        // Deleting needs the confirm dialog's ture button, after which the packet's title is gone
        // from the screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ture));
        assertFalse(text(packets).contains("老店回馈"));
    }

    /** An unpaid packet of the user's offers pay, edit and delete. */
    private static void assertButtons(View item) {
        // All three buttons must be VISIBLE, not just present, for an unpaid packet.
        for (int id : new int[]{R.id.tv_pay, R.id.tv_edit, R.id.tv_delete}) {
            assertEquals(View.VISIBLE, item.findViewById(id).getVisibility());
        }
    }

    /**
     * A depth-first search that adds every RecyclerView in the tree to found and returns that same
     * list. A RecyclerView is also a ViewGroup, so lists nested in its rows are found too.
     */
    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> found) {
        if (v instanceof RecyclerView) {
            found.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void receiptDetailsOfASentPacket() throws Exception {
        signIn("13800060207");
        InfoEditActivity edit = compose("邻里红包");
        tap(edit.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        InfoSendPackageActivity packets = open(InfoSendPackageActivity.class, "page", 1);
        // id ends as the tv_bihao of row 0 in the last list that has rows. It stays null if none
        // has.
        String id = null;
        for (RecyclerView rv : lists(packets.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                id = ((TextView) row(rv, 0).findViewById(R.id.tv_bihao)).getText().toString();
            }
        }
        InfoGetStatusActivity status = open(InfoGetStatusActivity.class, "id", id);
        String shown = text(status);
        // The total 20 and the 10 packets come from compose. No one has grabbed yet, hence 0
        // received.
        assertTrue(shown, shown.contains("领取详情") && shown.contains("20") && shown.contains("10个")
                && shown.contains("0人领取"));
        // someone else's packet has no receipt details for this user
        open(InfoGetStatusActivity.class, "id", "7001");
        // Asking for receipt details of another user's packet only toasts that no record exists.
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void composeMediaThroughTheCamera() throws Exception {
        SendRedPacketActivity send = open(SendRedPacketActivity.class);
        tap(send.findViewById(R.id.layout_add_media));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_phono));
        Intent recorder = started(send);
        assertEquals(RecordingCameraAc.class.getName(), recorder.getComponent().getClassName());
        // The composer hands the recorder a state of 258, and the recorder reads it from this
        // extra.
        assertEquals(258, recorder.getIntExtra("state", 0));

        // no camera app on the device: the recorder says so and closes
        RecordingCameraAc none = follow(recorder, RecordingCameraAc.class);
        // With nothing resolving ACTION_VIDEO_CAPTURE yet, the recorder toasts and finishes at
        // once.
        assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // the device camera records a video: its path comes back to the composer
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Registering a ResolveInfo for the capture intent lets the package manager resolve it, so
        // the second recorder starts the camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Record";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        RecordingCameraAc rec = follow(recorder, RecordingCameraAc.class);
        Intent asked = shadowOf(rec).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, asked.getAction());
        // EXTRA_DURATION_LIMIT is in seconds, so recording is capped at 20 seconds.
        assertEquals(20, asked.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // An empty file is enough, since only the path is checked.
        new FileOutputStream(video).close();
        // The camera answers with a file Uri. The recorder turns it into the absolute path it
        // returns as videoPath, and then finishes with RESULT_OK.
        shadowOf(rec).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(rec.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        assertEquals(video.getAbsolutePath(), shadowOf(rec).getResultIntent().getStringExtra("videoPath"));
    }
}
