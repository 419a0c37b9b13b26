/*
 * Carries one ApartMentBean set at construction; the class offers no getter for it.
 */
package com.ixbeto.ynfl.event;

import com.ixbeto.ynfl.ui.city_search.been.ApartMentBean;

public class ApartMentSelectedEvent {

    private ApartMentBean apartment;

    public ApartMentSelectedEvent(ApartMentBean apartment) {
        this.apartment = apartment;
    }

}
