package com.ixbeto.ynfl.entity;

public class AfterSaleEntity {
}
