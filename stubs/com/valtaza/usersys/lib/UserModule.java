// Stands in for the sign-in module: nobody signs in, so there is no user and no VIP. Only test code
// may set a user into getUserLiveData().
package com.valtaza.usersys.lib;

import androidx.lifecycle.MutableLiveData;

import com.valtaza.usersys.lib.user.bean.User;

/**
 * The user signed in, if any.
 */
public class UserModule {
    private static final UserManager MANAGER = new UserManager();

    public static UserManager userManager() {
        return MANAGER;
    }

    /** Holds the signed-in user; null while nobody is signed in. */
    public static class UserManager {
        private final MutableLiveData<User> mUser = new MutableLiveData<>();

        public boolean isLogin() {
            return mUser.getValue() != null;
        }

        public User getUser() {
            return mUser.getValue();
        }

        public MutableLiveData<User> getUserLiveData() {
            return mUser;
        }
    }
}
