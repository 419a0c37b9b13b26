/*
 * Product list settings: a code, a description, an int page template and an image string, read
 * through getters only.
 */
package com.ixbeto.ynfl.entity;

public class RechargeProductListEntity {
    private String code;
    private String description;
    private int pageTemplate;
    private String ticketTempleteImage;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getPageTemplate() {
        return pageTemplate;
    }

    public String getTicketTempleteImage() {
        return ticketTempleteImage;
    }
}
