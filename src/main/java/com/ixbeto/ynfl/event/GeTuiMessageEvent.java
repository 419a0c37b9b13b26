/*
 * Declares no members, so instances carry no data.
 */
package com.ixbeto.ynfl.event;

public class GeTuiMessageEvent {

}
