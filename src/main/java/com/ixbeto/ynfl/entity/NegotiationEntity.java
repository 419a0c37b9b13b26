/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.ixbeto.ynfl.entity;

public class NegotiationEntity {
}
