/*
 * Holds a single public ParameterValue string, null until set.
 */
package com.ixbeto.ynfl.entity;

public class GasTypeInfo {
    public String ParameterValue;
}
