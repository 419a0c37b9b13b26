/*
 * Stand-in for JD Kepler (the JD SDK; it and the JD app can't run here): extra parameters of a page
 * opening.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
