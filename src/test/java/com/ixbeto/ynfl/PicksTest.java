/*
 * Robolectric tests of the picked-product flow: finding a pick through the locality search,
 * loading more results without repeats, opening picks from the home list, and buying a pick. Tests
 * drive screens by taps, follow each started intent into the next activity, and check results
 * through toasts, dialogs, shown text or a direct call to the order-list service. The buying tests
 * go from detail to order screen, through the address book whose result is handed back by hand, to
 * payment or submission.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.SearchTheLocalityActivity;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredOrderDetailAc;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredPaySucceedActivity;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PicksTest extends AppHarness {

    @Test
    public void searchedPickOpensItsDetail() throws Exception {
        signIn("13800120001");
        SearchTheLocalityActivity search = open(SearchTheLocalityActivity.class);
        // an empty query is refused and nothing is searched
        tap(search.findViewById(R.id.tv_search));
        // An empty query must be refused with this toast and start no activity.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(started(search));

        ((EditText) search.findViewById(R.id.et_search)).setText("坚果");
        tap(search.findViewById(R.id.tv_search));
        // Switches the results to the picks tab before the rows are read.
        tap(search.findViewById(R.id.ll_preferred_tab));
        layout(search);
        assertTrue(text(search).contains("优选坚果礼盒"));
        // From the label's parent the climb stops at the RecyclerView's child, the row that
        // receives the item tap.
        View row = (View) find(search.getWindow().getDecorView(), "优选坚果礼盒").getParent();
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent detail = started(search);
        assertEquals(PreferredCommodityDetailAc.class.getName(), detail.getComponent().getClassName());
        assertEquals("8001", detail.getStringExtra("productId"));
        // The detail is opened afresh with the same extra instead of following the intent, and
        // must show the name and the ¥99.00 price.
        PreferredCommodityDetailAc item = open(PreferredCommodityDetailAc.class, "productId", "8001");
        String shown = text(item);
        assertTrue(shown.contains("优选坚果礼盒"));
        assertTrue(shown.contains("¥99.00"));
    }

    /** A pull for more picks asks for the next page, so the first page is not shown twice. */
    @Test
    public void searchedPicksPulledForMoreAreNotRepeated() {
        // This test does not sign in before opening the search.
        SearchTheLocalityActivity search = open(SearchTheLocalityActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("坚果");
        search.findViewById(R.id.tv_search).performClick();
        search.findViewById(R.id.ll_preferred_tab).performClick();
        // the seed's picks fill no page of 20, and a short page ends loading more: the user pulls
        // up while the first page is still on its way
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        settle();
        layout(search);
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        // Exactly one row: the next-page request added nothing, and the first page was not
        // appended a second time.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 0)).contains("优选坚果礼盒"));
    }

    /** The home's picks open each its own detail. */
    @Test
    public void homePicksOpenTheirOwnDetail() {
        MainActivity main = open(MainActivity.class);
        // The label is searched only inside rv_preferred, then climbed to its row as above.
        View row = find(main.findViewById(R.id.rv_preferred), "蓝莓鲜果");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent detail = started(main);
        // 蓝莓鲜果 carries its own id, 8004, not the 8001 of the other pick.
        assertEquals("8004", detail.getStringExtra("productId"));
        String shown = text(follow(detail, PreferredCommodityDetailAc.class));
        assertTrue(shown.contains("蓝莓鲜果") && shown.contains("¥19.90"));
    }

    @Test
    public void pickBoughtWithAChosenAddressEndsUnpaid() throws Exception {
        signIn("13800120002");
        PreferredCommodityDetailAc item = open(PreferredCommodityDetailAc.class, "productId", "8001");
        tap(item.findViewById(R.id.tv_buy));
        // tv_buy starts the order screen, which is built from that intent.
        PreferredOrderDetailAc order = follow(started(item), PreferredOrderDetailAc.class);
        String shown = text(order);
        assertTrue(shown.contains("优选坚果礼盒"));
        assertTrue(shown.contains("原味/30袋"));
        // the default address is filled in for the user
        assertTrue(shown.contains("张三"));
        tap(order.findViewById(R.id.layout_address));
        // The address-book intent is kept so the book's result can later be delivered under it.
        Intent pick = started(order);
        AddressManageAc book = follow(pick, AddressManageAc.class);
        tap(book.findViewById(R.id.tv_add_address));
        // The add-address dialog is captured now; the region picker opened below becomes the
        // latest dialog, so et_detail and tv_save must be read from this saved view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("韩梅梅");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800120002");
        tap(dialog.findViewById(R.id.tv_select_address));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) dialog.findViewById(R.id.et_detail)).setText("科技园路8号创新大厦A座1201室");
        tap(dialog.findViewById(R.id.tv_save));
        layout(book);
        // The latest toast is the failure message; String.valueOf keeps it printable when no toast
        // was shown.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), text(book).contains("韩梅梅"));
        RecyclerView list = book.findViewById(R.id.rv_address);
        // Only laid-out child rows are scanned; tapping the new address sets the book's result.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("韩梅梅")) {
                tap(list.getChildAt(i));
                break;
            }
        }
        // The book's result code and intent are delivered by hand to the order screen under the
        // original pick intent.
        shadowOf(order).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        settle();
        assertTrue(text(order).contains("韩梅梅"));

        tap(order.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ali));
        // Real time passes before settle, giving the payment attempt time to answer.
        Thread.sleep(300);
        settle();
        View cancelled = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(cancelled).contains("您取消了支付"));
        tap(find(cancelled, "确定"));
        Intent result = started(order);
        // Confirming the cancel dialog starts the result page with status "Error", which still
        // shows the 99 amount.
        assertEquals("Error", result.getStringExtra("status"));
        assertTrue(text(follow(result, PreferredPaySucceedActivity.class)).contains("99"));
    }

    /** Two pieces of a pick are ordered at the total of both, as shown. */
    @Test
    public void pickOfTwoPiecesIsOrderedAtItsTotal() throws Exception {
        signIn("13800120009");
        PreferredCommodityDetailAc item = open(PreferredCommodityDetailAc.class, "productId", "8001");
        tap(item.findViewById(R.id.tv_buy));
        PreferredOrderDetailAc order = follow(started(item), PreferredOrderDetailAc.class);
        // iv_add raises the quantity from one to two before submitting.
        tap(order.findViewById(R.id.iv_add));
        tap(order.findViewById(R.id.tv_submit));
        String orders = call("fuka-order-service/spuOrder/list", com.ixbeto.ynfl.utils.SPUtils.getString("Id"), "{}");
        // 198 is two pieces at 99 each, read back from the order list for the signed-in user Id.
        assertTrue(orders, orders.contains("\"totalMoney\":198"));
    }
}
