package com.sum.wsdk.domain;

import lombok.Setter;

/**
 * Stand-in for the channel SDK's role report.
 */
@Setter
public class RoleInfo {

    public String friendlist, gameRoleBalance, gameRoleGender, gameRolePower, partyId, partyName,
            partyRoleName, roleName, partyRoleId, roleCreateTime, profession, professionId, roleLevel,
            roleId, serverId, serverName, vipLevel;
}
