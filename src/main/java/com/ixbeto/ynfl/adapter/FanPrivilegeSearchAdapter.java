package com.ixbeto.ynfl.adapter;

import com.ixbeto.ynfl.entity.FanPrivilegeEntity;

import java.util.List;

/**
 * Privilege search results, drawn as the privilege entries of the national welfare page.
 */
public class FanPrivilegeSearchAdapter extends PrivilegeDetailAdapter {

    public FanPrivilegeSearchAdapter(List<FanPrivilegeEntity> data) {
        super(data);
    }
}
