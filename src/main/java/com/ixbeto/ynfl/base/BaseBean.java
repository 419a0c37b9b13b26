/*
 * Empty base class with no fields or methods of its own.
 */
package com.ixbeto.ynfl.base;

public class BaseBean {
}
