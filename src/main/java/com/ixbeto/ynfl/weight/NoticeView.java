package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.ixbeto.ynfl.weight.marqueeview.MarqueeView;

import java.util.List;

/**
 * The home notice row: the notices scroll up one after another.
 */
public class NoticeView extends MarqueeView<String> {

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotices(List<String> notices) {
        startWithMessages(notices);
    }
}
