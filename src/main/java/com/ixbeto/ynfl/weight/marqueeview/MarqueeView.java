/*
 * Shows a list of messages one at a time in a ViewFlipper, swapping text views with paired in and
 * out animations on a timer. XML attributes set the flip interval, animation duration and
 * direction, text style, typeface and gravity. startWithMessages or startWithAnimations stores the
 * list and posts the real start to the UI thread's queue. Each time an in-animation ends, its
 * listener advances currentIndex and fills the next child through createItemView, which recycles
 * up to three TextViews and tags each with its message index so clicks can report a position. A
 * message that is a CharSequence or a MarqueeText shows its text, and any other message shows as
 * empty text.
 */
package com.ixbeto.ynfl.weight.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixbeto.ynfl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 向上滚动广播视图
 */
public class MarqueeView<T> extends ViewFlipper {
    /**
     * Applied only when a TextView is first created, so setting it later leaves existing children
     * unchanged.
     */
    private Typeface typeface;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private int flipInterval = 3000;
    /**
     * True only when the layout sets the duration attribute; otherwise the animations keep the
     * durations from their resources.
     */
    private boolean useCustomDuration = false;
    private int animDuration = 1000;
    /**
     * Held in sp and passed to TextView.setTextSize, which treats a bare number as sp.
     */
    private int textSize = 14;
    private int textColor = 0xff000000;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private int animType = 0;
    private int inAnimRes = R.anim.anim_bottom_in;
    private int outAnimRes = R.anim.anim_top_out;
    /**
     * Held by reference and replaced by setMessages without copying; the listener reads it again
     * at every animation end.
     */
    private List<T> messages = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Index of the message most recently bound into a child; it wraps to 0 after the last one.
     */
    private int currentIndex;
    /**
     * Set while an in-animation runs, so an overlapping start can be cancelled.
     */
    private boolean animating = false;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * 初始化属性控件属性
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        // Attributes are read by styleable index, and each absent one keeps the field default
        // above.
        flipInterval = ta.getInteger(4, flipInterval);
        useCustomDuration = ta.hasValue(0);
        animDuration = ta.getInteger(0, animDuration);
        singleLine = ta.getBoolean(5, false);
        if (ta.hasValue(7)) {
            // getDimension returns pixels, so the value is converted back to sp; for example 42px
            // at density 3 becomes 14sp.
            textSize = (int) ta.getDimension(7, textSize);
            textSize = ConvertUtils.px2sp(textSize);
        }
        textColor = ta.getColor(6, textColor);
        int tfResId = ta.getResourceId(2, 0);
        if (tfResId != 0) {
            typeface = ResourcesCompat.getFont(context, tfResId);
        }
        // Values outside 0..2 keep the current gravity.
        switch (ta.getInt(3, 0)) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        if (ta.hasValue(1)) {
            animType = ta.getInt(1, animType);
            // Values outside 0..3 keep the bottom-in and top-out pair set by the field
            // initializers.
            switch (animType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        // The TypedArray is recycled once every attribute has been read, and only then is the
        // interval applied.
        ta.recycle();
        setFlipInterval(flipInterval);
    }

    /**
     * 包括初始化动画
     */
    public void startWithMessages(List<T> messages) {
        startWithAnimations(messages, inAnimRes, outAnimRes);
    }

    /**
     * 包括初始化动画
     */
    public void startWithAnimations(List<T> messages, int inAnimResId, int outAnimResId) {
        // A list that MarqueeUtils.isEmpty rejects is ignored, and the current messages keep
        // playing.
        if (MarqueeUtils.isEmpty(messages)) return;
        setMessages(messages);
        //延迟到消息队列中再开始滚动
        startFlippingDelayed(inAnimResId, outAnimResId);
    }

    /**
     * Posting defers the start until the UI thread handles its next queued message, after the
     * current call has returned.
     */
    private void startFlippingDelayed(final int inAnimResId, final int outAnimResId) {
        post(new Runnable() {
            @Override
            public void run() {
                startFlipping2(inAnimResId, outAnimResId);
            }
        });
    }

    private void startFlipping2(final int inAnimResId, final int outAnimResId) {
        // Clears the earlier children and animation so each start begins again from the first
        // message.
        removeAllViews();
        clearAnimation();
        // This can happen if setMessages replaced the list with an empty one between posting and
        // running.
        if (messages == null || messages.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }
        currentIndex = 0;
        final TextView tv = createItemView(this.messages.get(currentIndex));
        addView(tv);
        //只有一条广告时，不需要开启循环
        if (this.messages.size() > 1) {
            setAnimations(inAnimResId, outAnimResId);
            startFlipping();
        }
        // With one message no animation is set here, so unless an earlier start left one, no
        // listener is attached and the single view stays still.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // If the previous in-animation never reported its end, the new one is
                    // cancelled instead of overlapping it.
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With three messages, index 2 becomes 3 and wraps to 0, so the next prepared
                    // child shows the first message.
                    currentIndex++;
                    if (currentIndex >= MarqueeView.this.messages.size()) {
                        currentIndex = 0;
                    }
                    View view = createItemView(MarqueeView.this.messages.get(currentIndex));
                    // A recycled child already belongs to this flipper, so only a newly created
                    // view is added.
                    if (view.getParent() == null) {
                        MarqueeView.this.addView(view);
                    }
                    animating = false;
                }
            });
        }
    }

    /**
     * 动态生成ViewFlipper的View
     */
    private TextView createItemView(T message) {
        // Targets the child after the one shown, modulo 3; showing child 2 picks child 0.
        // getChildAt returns null for an index not yet filled, which creates a view, so at most
        // three exist after each start.
        int displayedChild = (getDisplayedChild() + 1) % 3;
        TextView textView = (TextView) getChildAt(displayedChild);
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setIncludeFontPadding(true);
            textView.setSingleLine(singleLine);
            if (singleLine) {
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            // The click reports getPosition, which is the index tagged on the currently displayed
            // child.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getPosition(), (TextView) v);
                    }
                }
            });
        }
        textView.setText(message instanceof CharSequence ? (CharSequence) message
                : message instanceof MarqueeText ? ((MarqueeText) message).getText() : "");
        // Stores the message index that getPosition reads later.
        textView.setTag(currentIndex);
        return textView;
    }

    /**
     * 返回当前View序号
     */
    public int getPosition() {
        // Reads the Integer tag that createItemView set on the displayed child.
        return (int) getCurrentView().getTag();
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置进入和退出动画
     */
    private void setAnimations(int inAnimRes, int outAnimRes) {
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        // Both animations get the same custom duration.
        if (useCustomDuration) {
            inAnim.setDuration(animDuration);
        }
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimRes);
        if (useCustomDuration) {
            outAnim.setDuration(animDuration);
        }
        setOutAnimation(outAnim);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
