// Stands in for the sign-in module's user: only test code makes one.
package com.valtaza.usersys.lib.user.bean;

/**
 * A signed-in user.
 */
public class User {
    public String head_url;
    public boolean vip;

    public boolean isVip() {
        return vip;
    }
}
