/*
 * Only position is set by the constructor; text and categoryId stay null until assigned.
 */
package com.ixbeto.ynfl.event;

public class HomeEvent {

    public int position;
    public String text;
    public String categoryId;

    public HomeEvent(int position){
        this.position = position;
    }
}
