/*
 * Serializable page record with account type, name, code, description and template fields, plus
 * two lists of FanPrivilegeEntity, a class that itself extends this one.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;
import java.util.List;

public class FanPrivilegeBean implements Serializable {
    public String AccountType;
    public String ActiveName;
    public String Code;
    public String Description;
    public int PageTemplate;
    public String TicketTempleteImage;
    public List<FanPrivilegeEntity> EntryGroups;
    public List<FanPrivilegeEntity> EntryTops;
}
