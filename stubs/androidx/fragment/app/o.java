/*
 * AndroidX FragmentPagerAdapter under the obfuscated name the code uses: subclasses override a(int)
 * getItem, b() getCount, c(int) getPageTitle, and call c() notifyDataSetChanged.
 */
package androidx.fragment.app;

public abstract class o extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public o(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    /** notifyDataSetChanged */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public final Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return c(position);
    }
}
