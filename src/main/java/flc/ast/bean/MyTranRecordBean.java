package flc.ast.bean;

/**
 * One saved translation: when it was made, the source text and the result; isEdit opens its row's
 * actions in the history list.
 */
public class MyTranRecordBean {

    private String time;
    public String text;
    public String result;
    public boolean isEdit;

    public MyTranRecordBean(String time, String text, String result, boolean isEdit) {
        this.time = time;
        this.text = text;
        this.result = result;
        this.isEdit = isEdit;
    }

    public String getTime() {
        return time;
    }
}
