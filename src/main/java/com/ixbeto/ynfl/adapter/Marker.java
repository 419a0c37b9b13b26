/*
 * Empty interface with no members, so implementers take on no methods.
 */
package com.ixbeto.ynfl.adapter;

public interface Marker {
}
