/*
 * Holds a Name and Value string pair given to its constructor.
 */
package com.ixbeto.ynfl.ui.charge.bean;

public class ChareOrderBean {


    public String Name;
    public String Value;


    public ChareOrderBean(String name, String value) {
        Name = name;
        Value = value;
    }
}
