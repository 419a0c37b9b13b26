/*
 * Product group with a level, a name, a description and a list of priced products that sort by
 * Price.
 */
package com.ixbeto.ynfl.entity;

import java.util.List;

public class RechargeProductBeen {
    public String Level;
    public String ProductName;
    public List<ProductList> ProductList;
    private String description;

    public String getDescription() {
        return description;
    }

    public static class ProductList implements Comparable<ProductList> {
        public String Count;
        public String DateUnit;
        public String Id;
        public double OrginPrice;
        public double Price;
        public String ProductName;

        @Override
        public int compareTo(ProductList other) {
            // Sorts in ascending price: comparing 9.9 with 19.9 gives a negative result, so 9.9
            // sorts first.
            return Double.compare(Price, other.Price);
        }
    }
}
