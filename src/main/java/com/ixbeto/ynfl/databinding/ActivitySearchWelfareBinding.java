/*
 * Holds typed references to the views of one inflated layout, each looked up by id a single time
 * when the binding is built. The constructor hands the binding component and root to
 * ViewDataBinding first. It then fills each final field with root.findViewById, so callers read
 * fields instead of searching the tree again. Every lookup resolves against that same root, so
 * each id has to be present under it.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract with a protected constructor, so an instance can only come from a subclass that passes
 * in the inflated root.
 */
public abstract class ActivitySearchWelfareBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final LinearLayout layoutSearchHome;
    public final Banner banner;
    public final LinearLayout layoutSearchOptions;
    public final RelativeLayout rlTaobao;
    public final TextView tvTaobao;
    public final RelativeLayout rlJingdong;
    public final TextView tvJingdong;
    public final RelativeLayout rlPdd;
    public final TextView tvPdd;
    public final RelativeLayout rlLocalLife;
    public final TextView tvLocalLife;
    public final RelativeLayout rlPreferred;
    public final TextView tvPreferred;
    public final View taobaoLine;
    public final View jingdongLine;
    public final View pddLine;
    public final View localLifeLine;
    public final View preferredLine;
    public final LinearLayout layoutHistoryTitle;
    public final ImageView ivClearHistory;
    public final TagFlowLayout tagHistory;
    public final TagFlowLayout tagHot;
    public final LinearLayout layoutSearchResult;
    public final MagicIndicator tabIndicator;
    public final ViewPager viewPager;

    protected ActivitySearchWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when no view under root carries the id. Its generic result is
        // cast to the field type, so an id that points at a different widget class fails here with
        // ClassCastException rather than later.
        ivBack = root.findViewById(R.id.iv_back);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        layoutSearchHome = root.findViewById(R.id.layout_search_home);
        banner = root.findViewById(R.id.banner);
        layoutSearchOptions = root.findViewById(R.id.layout_search_options);
        // The five rl/tv pairs here and the five line views further down are looked up
        // independently, so adding a row means adding three fields and three lookups.
        rlTaobao = root.findViewById(R.id.rl_taobao);
        tvTaobao = root.findViewById(R.id.tv_taobao);
        rlJingdong = root.findViewById(R.id.rl_jingdong);
        tvJingdong = root.findViewById(R.id.tv_jingdong);
        rlPdd = root.findViewById(R.id.rl_pdd);
        tvPdd = root.findViewById(R.id.tv_pdd);
        rlLocalLife = root.findViewById(R.id.rl_local_life);
        tvLocalLife = root.findViewById(R.id.tv_local_life);
        rlPreferred = root.findViewById(R.id.rl_preferred);
        tvPreferred = root.findViewById(R.id.tv_preferred);
        taobaoLine = root.findViewById(R.id.taobao_line);
        jingdongLine = root.findViewById(R.id.jingdong_line);
        pddLine = root.findViewById(R.id.pdd_line);
        localLifeLine = root.findViewById(R.id.local_life_line);
        preferredLine = root.findViewById(R.id.preferred_line);
        layoutHistoryTitle = root.findViewById(R.id.layout_history_title);
        ivClearHistory = root.findViewById(R.id.iv_clear_history);
        // The two TagFlowLayout fields come from distinct ids; if the layout duplicated an id,
        // findViewById would return the first match for both.
        tagHistory = root.findViewById(R.id.tag_history);
        tagHot = root.findViewById(R.id.tag_hot);
        layoutSearchResult = root.findViewById(R.id.layout_search_result);
        tabIndicator = root.findViewById(R.id.tab_indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
