/*
 * Serializable brand entry of account type, code, command text, image and name strings.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class RechargeBrandBeen implements Serializable {
    public String AccountType;
    public String Code;
    public String Command;
    public String CommandDescription;
    public String Image;
    public String Name;
}
