package com.ixbeto.ynfl.contract;

/** marks a login screen that takes part in the sign-in flow */
public interface UserView {
}
