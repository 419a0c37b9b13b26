/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.ixbeto.ynfl.entity;

public class AreaShopListBean {

}
