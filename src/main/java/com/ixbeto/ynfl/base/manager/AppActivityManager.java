package com.ixbeto.ynfl.base.manager;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The view models of the open screens, registered while a screen is shown, and the refresh flag
 * the ID-photo screens leave for the order list (0 paid, 1 cancelled or timed out, 2 new order).
 */
public class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<ViewModel> viewModels = new ArrayList<>();
    private int refreshFlag = -1;

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(ViewModel viewModel) {
        if (viewModel != null && !viewModels.contains(viewModel)) {
            viewModels.add(viewModel);
        }
    }

    public void addViewModel(ViewModel viewModel) {
        add(viewModel);
    }

    public void register(ViewModel viewModel) {
        add(viewModel);
    }

    public void remove(ViewModel viewModel) {
        viewModels.remove(viewModel);
    }

    public void unregister(ViewModel viewModel) {
        remove(viewModel);
    }

    public void setRefreshFlag(int flag) {
        refreshFlag = flag;
    }
}
