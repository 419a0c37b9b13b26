/*
 * Three FanPrivilegeEntity lists, Cares, Privileges and Shops, each null until filled.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class FanPrivilegeDetailEntity {
    public List<FanPrivilegeEntity> Cares;
    public List<FanPrivilegeEntity> Privileges;
    public List<FanPrivilegeEntity> Shops;
}
