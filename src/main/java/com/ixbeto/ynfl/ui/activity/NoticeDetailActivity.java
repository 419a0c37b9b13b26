/*
 * Shows a notice's title, content and time, all read from Intent extras in initView.
 */
package com.ixbeto.ynfl.ui.activity;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityNoticeDetailBinding;
import com.ixbeto.ynfl.utils.TimeUtil;

public class NoticeDetailActivity extends BaseActivityWithHeader<ViewModel, ActivityNoticeDetailBinding> {
    private String title;
    private String time;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityNoticeDetailBinding bind, ViewModel viewModel) {

    }

    @Override
    protected void initView() {
        setTitle("公告详情");
        time = getIntent().getStringExtra("time");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        fillData();
    }

    /**
     * Must run after the extras are read into the fields. The raw time string goes through
     * TimeUtil.mmddss before it is shown, while the title and content are shown as they are.
     */
    private void fillData() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvTime.setText(TimeUtil.mmddss(time));
    }
}
