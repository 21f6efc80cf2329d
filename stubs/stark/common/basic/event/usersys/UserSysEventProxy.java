// Stands in for the sign-in module's entry to the user centre, which this app does not hold.
package stark.common.basic.event.usersys;

import android.content.Context;

/**
 * Entry to the user centre; there is none, so nothing opens.
 */
public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    public void goUserCenter(Context context) {
    }
}
