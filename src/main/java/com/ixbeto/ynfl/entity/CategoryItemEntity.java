package com.ixbeto.ynfl.entity;

/**
 * One sub-category of CatalogCurrentEntity; no code reads its fields.
 */
public class CategoryItemEntity {
}
