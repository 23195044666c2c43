// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {
    private String category;

    public ProductBean() {
    }

    public ProductBean(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
