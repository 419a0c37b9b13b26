/*
 * Popup that loads a fixed remote page into a WebView and closes when tv_konw is tapped, notifying
 * a PriceComparisonListener first if one was given. The address is hard-coded in m(), so every
 * showing loads the same page.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;

public class PriceComparisonDialog extends BasePopupView {
    private Context context;
    private PriceComparisonListener listener;
    public PriceComparisonDialog(Context context, PriceComparisonListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    public PriceComparisonDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_price_comparison;
    }

    @Override
    protected void m() {
        super.m();
        WebView webView=findViewById(R.id.webView);
        webView.loadUrl("https://protocol.app.example/PddPriceCompare.html");

        findViewById(R.id.tv_konw).setOnClickListener(this::onKnowClick);
    }

    private void onKnowClick(View view) {
        // The single-argument constructor leaves listener null, which is why this call is guarded.
        // q() runs either way.
        if(listener!=null){
            listener.onConfirm();
        }
        q();
    }

    public interface PriceComparisonListener{
        void onConfirm();
    }
}
