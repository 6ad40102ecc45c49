package com.sum.wsdk.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Stand-in for the channel SDK's signed-in user.
 */
@Getter
@AllArgsConstructor
public class UserInfo {

    private String username, login_time, token;
}
