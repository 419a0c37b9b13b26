/*
 * Small working replacement of MagicIndicator's IPagerIndicator (same contract as its obfuscated name).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;

public interface IPagerIndicator extends c_2 {
}
