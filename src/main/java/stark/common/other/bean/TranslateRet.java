package stark.common.other.bean;

/**
 * The text a translation service answered.
 */
public class TranslateRet {

    private String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
