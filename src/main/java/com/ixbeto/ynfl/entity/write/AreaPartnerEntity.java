package com.ixbeto.ynfl.entity.write;

public class AreaPartnerEntity {
}
