/*
 * Small working replacement of MagicIndicator's IPagerTitleView (same contract as its obfuscated name).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

public interface IPagerTitleView extends d_2 {
}
