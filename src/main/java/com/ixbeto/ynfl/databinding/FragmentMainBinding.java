/*
 * Gathers thirty-one members under one root. Eight are nested bindings built through bindInclude
 * from included layouts; the other twenty-three are views found directly with findViewById, among
 * them three Banners, two RecyclerViews, two MagicIndicators, two ViewPagers, and the custom
 * ArcHeaderView and NoticeView. All members are final and filled in a single constructor pass, so
 * callers reach every section through this one object. The constructor only resolves references;
 * it sets no state on any view.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.HeadMainTimeBinding;
import com.ixbeto.ynfl.d.HeadNewMainBinding;
import com.ixbeto.ynfl.d.LayoutLocalTopBinding;
import com.ixbeto.ynfl.d.LayoutMainAllBinding;
import com.ixbeto.ynfl.d.LayoutMainBaoyouBinding;
import com.ixbeto.ynfl.d.LayoutMainTimeBinding;
import com.ixbeto.ynfl.d.LayoutMainTopBinding;
import com.ixbeto.ynfl.weight.ArcHeaderView;
import com.ixbeto.ynfl.weight.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * includeTitle and includeTitleBar are typed with different binding classes because they come
     * from different layouts: layout_local_top and layout_main_top.
     */
    public final LayoutLocalTopBinding includeTitle;
    public final LayoutMainTopBinding includeTitleBar;
    public final LinearLayout layoutNetError;
    public final SmartRefreshLayout refreshLayout;
    public final AppBarLayout appBarLayout;
    public final ArcHeaderView arcHeader;
    /**
     * The three Banner fields (bannerCarousel, banner, bannerPreferred) are separate views under
     * separate ids. Configuring one does not touch the others.
     */
    public final Banner bannerCarousel;
    public final Banner banner;
    public final LinearLayout llIndicator;
    public final LinearLayout layoutMember;
    public final HeadNewMainBinding layoutShortcut;
    public final LinearLayout llNotice;
    /**
     * NoticeView and ArcHeaderView are custom types. Their ids must resolve to instances of
     * exactly those classes or subclasses, or the cast fails when the binding is built.
     */
    public final NoticeView noticeView;
    public final ImageView ivNoticeClose;
    public final LayoutMainAllBinding includeEntry;
    public final RecyclerView rvEntryTop;
    public final LayoutMainTimeBinding includeChannel;
    public final HeadMainTimeBinding includeFastBuy;
    public final LayoutMainBaoyouBinding includeLowPrice;
    public final LayoutMainBaoyouBinding includeLowPriceGray;
    public final LinearLayout llPrivilege;
    public final MagicIndicator privilegePager;
    public final ViewPager privilegeTab;
    public final Banner bannerPreferred;
    public final TextView tvPreferredIndex;
    public final TextView tvPreferredMore;
    public final ImageView ivPreferredMore;
    public final RecyclerView rvPreferred;
    public final LinearLayout llCategory;
    public final MagicIndicator classifyPager;
    public final ViewPager classifyTab;

    /**
     * The lookups follow the order of the field declarations. Each lookup is independent of the
     * others, but all of them must come after super.
     */
    protected FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each bindInclude call pairs the view found under an include id with the layout resource
        // that include is expected to contain. The result is stored with that layout's binding
        // type.
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_local_top);
        includeTitleBar = bindInclude(bindingComponent, root.findViewById(R.id.include_title_bar), R.layout.layout_main_top);
        layoutNetError = root.findViewById(R.id.layout_net_error);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        arcHeader = root.findViewById(R.id.arc_header);
        bannerCarousel = root.findViewById(R.id.banner_carousel);
        banner = root.findViewById(R.id.banner);
        llIndicator = root.findViewById(R.id.ll_indicator);
        layoutMember = root.findViewById(R.id.layout_member);
        layoutShortcut = bindInclude(bindingComponent, root.findViewById(R.id.layout_shortcut), R.layout.head_new_main);
        llNotice = root.findViewById(R.id.ll_notice);
        noticeView = root.findViewById(R.id.notice_view);
        ivNoticeClose = root.findViewById(R.id.iv_notice_close);
        includeEntry = bindInclude(bindingComponent, root.findViewById(R.id.include_entry), R.layout.layout_main_all);
        rvEntryTop = root.findViewById(R.id.rv_entry_top);
        includeChannel = bindInclude(bindingComponent, root.findViewById(R.id.include_channel), R.layout.layout_main_time);
        includeFastBuy = bindInclude(bindingComponent, root.findViewById(R.id.include_fast_buy), R.layout.head_main_time);
        // includeLowPrice and includeLowPriceGray both use R.layout.layout_main_baoyou but start
        // from different views. Each field therefore wraps a separate part of the hierarchy.
        includeLowPrice = bindInclude(bindingComponent, root.findViewById(R.id.include_low_price), R.layout.layout_main_baoyou);
        includeLowPriceGray = bindInclude(bindingComponent, root.findViewById(R.id.include_low_price_gray), R.layout.layout_main_baoyou);
        llPrivilege = root.findViewById(R.id.ll_privilege);
        privilegePager = root.findViewById(R.id.privilege_pager);
        privilegeTab = root.findViewById(R.id.privilege_tab);
        bannerPreferred = root.findViewById(R.id.banner_preferred);
        tvPreferredIndex = root.findViewById(R.id.tv_preferred_index);
        tvPreferredMore = root.findViewById(R.id.tv_preferred_more);
        ivPreferredMore = root.findViewById(R.id.iv_preferred_more);
        rvPreferred = root.findViewById(R.id.rv_preferred);
        llCategory = root.findViewById(R.id.ll_category);
        classifyPager = root.findViewById(R.id.classify_pager);
        classifyTab = root.findViewById(R.id.classify_tab);
    }
}
