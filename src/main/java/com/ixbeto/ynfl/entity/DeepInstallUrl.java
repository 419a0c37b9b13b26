package com.ixbeto.ynfl.entity;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The invite code an install came with, and whether it was already sent with a bind. Stored by
 * LitePal; get() gives the stored record, or null when there is none.
 */
public class DeepInstallUrl extends LitePalSupport {
    public String UserCode;
    public boolean bind;

    public static DeepInstallUrl get() {
        List<DeepInstallUrl> all = LitePal.findAll(DeepInstallUrl.class);
        return all.isEmpty() ? null : all.get(0);
    }
}
