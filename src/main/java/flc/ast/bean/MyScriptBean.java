/*
 * Holds one integer id, set at construction and only read afterwards.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyScriptBean {
    @Keep
    private int id;

    public MyScriptBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
