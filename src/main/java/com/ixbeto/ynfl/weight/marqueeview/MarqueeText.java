/*
 * Interface that supplies the text a scrolling marquee item shows.
 */
package com.ixbeto.ynfl.weight.marqueeview;

public interface MarqueeText {
    /**
     * 返回要显示的文本信息
     */
    CharSequence getText();
}
