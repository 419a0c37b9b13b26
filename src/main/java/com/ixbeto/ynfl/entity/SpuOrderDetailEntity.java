package com.ixbeto.ynfl.entity;

public class SpuOrderDetailEntity {

    public static class KeyValueDTO {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
