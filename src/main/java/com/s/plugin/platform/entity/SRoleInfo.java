/*
 * Role details read from a string map: absent text keys give null, but roleLevel, roleVipLevel and
 * balance go through Integer.parseInt, so a missing or non-numeric value throws
 * NumberFormatException.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

public class SRoleInfo {

    public String roleId, roleName, zoneId, zoneName, partyName;
    public int roleLevel, roleVipLevel, balance;

    public SRoleInfo(Map<String, String> dict) {
        roleId = dict.get("roleId");
        roleName = dict.get("roleName");
        zoneId = dict.get("zoneId");
        zoneName = dict.get("zoneName");
        partyName = dict.get("partyName");
        roleLevel = Integer.parseInt(dict.get("roleLevel"));
        roleVipLevel = Integer.parseInt(dict.get("roleVipLevel"));
        balance = Integer.parseInt(dict.get("balance"));
    }
}
