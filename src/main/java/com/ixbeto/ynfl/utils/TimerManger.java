package com.ixbeto.ynfl.utils;

import java.util.ArrayList;
import java.util.List;

/** keeps the running countdowns of list rows */
public class TimerManger {
    private static final TimerManger INSTANCE = new TimerManger();
    private final List<DaojiUtils> timers = new ArrayList<>();

    public static TimerManger getInstance() {
        return INSTANCE;
    }

    public void addTime(DaojiUtils timer) {
        timers.add(timer);
    }
}
