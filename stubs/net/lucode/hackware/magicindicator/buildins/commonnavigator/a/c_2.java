/*
 * Small working replacement of MagicIndicator's IPagerIndicator under its obfuscated name; a(left,
 * right) tells it the selected title's horizontal bounds.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface c_2 {
    void a(int left, int right);
}
