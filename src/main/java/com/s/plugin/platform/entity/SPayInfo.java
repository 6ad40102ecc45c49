/*
 * Payment details read from the game's map; since it extends SRoleInfo, the same map must also
 * hold numeric role fields.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

public class SPayInfo extends SRoleInfo {

    public String productId, productName, productDesc;
    public int productPrice;

    public SPayInfo(Map<String, String> dict) {
        super(dict);
        productId = dict.get("productId");
        productName = dict.get("productName");
        productDesc = dict.get("productDesc");
        // A missing "productPrice" gives parseInt(null), which throws NumberFormatException.
        productPrice = Integer.parseInt(dict.get("productPrice"));
    }
}
