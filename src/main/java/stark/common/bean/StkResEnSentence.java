package stark.common.bean;

/**
 * One sentence of an English resource, with its Chinese translation.
 */
public class StkResEnSentence {
    private String english;
    private String chinese;

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
