// Stands in for the app server's constants: there is no server here, StkApi answers locally.
package stark.common.basic.appserver;

/**
 * Where the app server lives.
 */
public class AppServerConst {

    public static String getBaseUrl() {
        return "http://localhost/";
    }
}
