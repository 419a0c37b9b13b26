/*
 * AndroidX ItemTouchHelper under the obfuscated name the code uses: a(RecyclerView) attachToRecyclerView.
 */
package androidx.recyclerview.widget;

public class i extends ItemTouchHelper {
    public i(Callback callback) {
        super(callback);
    }

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
