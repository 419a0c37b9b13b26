/*
 * Shadow of greenrobot EventBus 3: a small working bus with the members the code calls (getDefault,
 * register, isRegistered, unregister, post). Subscribers are the public one-argument methods marked
 * with the real @Subscribe; each gets the events its parameter type accepts, on the thread its
 * ThreadMode asks for (the real ThreadMode enum). Unlike the 3.2.0 jar on a JVM, it also reaches
 * subscribers in non-public classes (as ART does), such as the tests' anonymous ones. As in the real bus,
 * registering an object without such methods, or twice, throws EventBusException, and an exception
 * thrown by a subscriber is logged, not passed on.
 */
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    private static volatile EventBus defaultInstance;

    private final Map<Object, List<Subscriber>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered");
        }
        List<Subscriber> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); !isSystemClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                ThreadMode mode = threadMode(method);
                int modifiers = method.getModifiers();
                if (mode != null && Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                        && !method.isBridge() && method.getParameterTypes().length == 1
                        && !overridden(found, method)) {
                    found.add(new Subscriber(subscriber, method, mode));
                }
            }
        }
        if (found.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriber.getClass()
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        subscribers.put(subscriber, found);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscriber> removed = subscribers.remove(subscriber);
        if (removed == null) {
            Log.w("EventBus", "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Subscriber each : removed) {
            each.active = false;
        }
    }

    public void post(Object event) {
        List<Subscriber> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Subscriber> list : subscribers.values()) {
                for (Subscriber each : list) {
                    if (each.eventType.isInstance(event)) {
                        targets.add(each);
                    }
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Subscriber each : targets) {
            switch (each.mode) {
                case MAIN:
                    if (onMain) {
                        each.invoke(event);
                    } else {
                        mainHandler.post(() -> each.invoke(event));
                    }
                    break;
                case MAIN_ORDERED:
                    mainHandler.post(() -> each.invoke(event));
                    break;
                case BACKGROUND:
                    if (onMain) {
                        executor.execute(() -> each.invoke(event));
                    } else {
                        each.invoke(event);
                    }
                    break;
                case ASYNC:
                    executor.execute(() -> each.invoke(event));
                    break;
                default:
                    each.invoke(event);
            }
        }
    }

    private static ThreadMode threadMode(Method method) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        return subscribe != null ? subscribe.threadMode() : null;
    }

    private static boolean overridden(List<Subscriber> found, Method method) {
        for (Subscriber each : found) {
            if (each.method.getName().equals(method.getName())
                    && each.eventType == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(Class<?> type) {
        if (type == null) {
            return true;
        }
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final ThreadMode mode;
        final Class<?> eventType;
        volatile boolean active = true;

        Subscriber(Object target, Method method, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.mode = mode;
            this.eventType = method.getParameterTypes()[0];
            method.setAccessible(true);
        }

        void invoke(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to subscribing class "
                        + target.getClass(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unexpected exception", e);
            }
        }
    }
}
