/*
 * Shadow of Blankj utilcode's SpanUtils: a small working replacement with the members the code calls,
 * under their real names (with, setClickSpan) and obfuscated ones (a(TextView) with, a(text) append,
 * a(color) setForegroundColor, b(size) setFontSize in px, b() setBold, a() setUnderline,
 * a(ClickableSpan) setClickSpan, a(Typeface) setTypeface, c() create). As in the real class, the
 * setters style the text appended last, and create() puts the result into the TextView.
 */
package com.blankj.utilcode.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private final List<Object> spans = new ArrayList<>();

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /** with(TextView) */
    public static SpanUtils a(TextView textView) {
        return with(textView);
    }

    /** append */
    public SpanUtils a(CharSequence text) {
        applyLast();
        this.text = text;
        return this;
    }

    /** setForegroundColor */
    public SpanUtils a(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    /** setFontSize (px) */
    public SpanUtils b(int size) {
        spans.add(new AbsoluteSizeSpan(size, false));
        return this;
    }

    /** setBold */
    public SpanUtils b() {
        spans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /** setUnderline */
    public SpanUtils a() {
        spans.add(new UnderlineSpan());
        return this;
    }

    /** setClickSpan */
    public SpanUtils a(ClickableSpan span) {
        return setClickSpan(span);
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        spans.add(span);
        return this;
    }

    /** setTypeface */
    public SpanUtils a(Typeface typeface) {
        spans.add(new MetricAffectingSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                apply(paint);
            }

            @Override
            public void updateMeasureState(TextPaint paint) {
                apply(paint);
            }

            private void apply(Paint paint) {
                paint.setTypeface(typeface);
            }
        });
        return this;
    }

    /** create */
    public SpannableStringBuilder c() {
        applyLast();
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    private void applyLast() {
        if (text != null) {
            int start = builder.length();
            builder.append(text);
            for (Object span : spans) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        text = null;
        spans.clear();
    }
}
