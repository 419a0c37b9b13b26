package com.ixbeto.ynfl.listener;

import com.ixbeto.ynfl.contract.ResultView;

/** the bind-phone screen: answers to its SMS-code requests */
public interface ActionClickListener extends ResultView {
}
