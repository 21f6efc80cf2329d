package stark.common.other;

/**
 * Languages a translation can be asked for; AUTO lets the service detect the source.
 */
public enum LanCode {
    AUTO("自动检测"),
    ZH("中文"),
    EN("英语"),
    JA("日语"),
    KO("韩语"),
    FR("法语"),
    DE("德语"),
    ES("西班牙语"),
    RU("俄语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
