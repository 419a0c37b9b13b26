/*
 * Gathers the views of a detail screen by id from the inflated root at construction time. These
 * are a scroll view, avatar, user name, publish time, title and description, a video area, an
 * image area and a status area. The status area has separate countdown, pending and received
 * panels plus a status label, and the binding stores references only.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.view.CountDownView;

public abstract class ActivityInfoRedDetailsBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final ImageView avatarImage;
    public final TextView userNameText;
    public final TextView publishTimeText;
    public final TextView titleText;
    public final TextView descText;
    public final LinearLayout videoLayout;
    /**
     * The field has the dueeeke player's VideoView type. The view under this id must be that class
     * or a subclass, or the cast on assignment throws ClassCastException.
     */
    public final VideoView videoView;
    public final LinearLayout imageLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout countdownLayout;
    public final CountDownView countdownView;
    public final LinearLayout pendingLayout;
    public final ImageView receiveImage;
    public final LinearLayout receivedLayout;
    public final TextView statusText;

    /**
     * Lookups run in field order after the superclass constructor, and an absent id leaves its
     * field null rather than failing.
     */
    protected ActivityInfoRedDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scrollView = root.findViewById(R.id.scroll_view);
        avatarImage = root.findViewById(R.id.avatar_image);
        userNameText = root.findViewById(R.id.user_name_text);
        publishTimeText = root.findViewById(R.id.publish_time_text);
        titleText = root.findViewById(R.id.title_text);
        descText = root.findViewById(R.id.desc_text);
        videoLayout = root.findViewById(R.id.video_layout);
        videoView = root.findViewById(R.id.video_view);
        imageLayout = root.findViewById(R.id.image_layout);
        statusLayout = root.findViewById(R.id.status_layout);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        countdownView = root.findViewById(R.id.countdown_view);
        pendingLayout = root.findViewById(R.id.pending_layout);
        receiveImage = root.findViewById(R.id.receive_image);
        receivedLayout = root.findViewById(R.id.received_layout);
        statusText = root.findViewById(R.id.status_text);
    }
}
