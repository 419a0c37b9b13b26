/*
 * Small working replacement of MagicIndicator's IPagerTitleView under its obfuscated name:
 * a(index, total) selected, b(index, total) deselected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d_2 {
    void a(int index, int totalCount);

    void b(int index, int totalCount);
}
