package com.ixbeto.ynfl.utils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** keeps the running countdowns of list rows, without keeping their rows and screens in memory */
public class TimerManger {
    private static final TimerManger INSTANCE = new TimerManger();
    private final Set<DaojiUtils> timers = Collections.newSetFromMap(new WeakHashMap<>());

    public static TimerManger getInstance() {
        return INSTANCE;
    }

    public void addTime(DaojiUtils timer) {
        timers.add(timer);
    }
}
