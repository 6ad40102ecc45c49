package com.sum.wsdk.domain;

import lombok.Setter;

/**
 * Stand-in for the channel SDK's payment request.
 */
@Setter
public class PayInfor {

    public int amount, count, price;
    public String cpOrderID, extrasParams, gameRoleBalance, goodsdesc, goodsID, goodsName, partyName,
            roleId, roleName, serverId, serverName, userLevel, vipLevel;
}
