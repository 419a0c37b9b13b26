/*
 * Stand-in for the Getui push SDK's debug-log callback (the Getui push service can't run here, so it is
 * never called).
 */
package com.igexin.sdk;

public interface IUserLoggerInterface {

    void log(String message);
}
