/*
 * Has no members; an instance is told apart only by its class.
 */
package com.ixbeto.ynfl.entity;

public class BlackCardEvent {
}
