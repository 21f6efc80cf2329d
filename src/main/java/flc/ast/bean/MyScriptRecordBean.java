package flc.ast.bean;

/**
 * A saved reading of a script: its file, when it was made and its length in ms. isPlaying marks
 * the row whose file is playing.
 */
public class MyScriptRecordBean {
    private String id;
    public String name;
    public String date;
    public long length;
    public String path;
    public boolean isPlaying;

    public MyScriptRecordBean(String id, String name, String date, long length, String path, boolean isPlaying) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.length = length;
        this.path = path;
        this.isPlaying = isPlaying;
    }

    public String getId() {
        return id;
    }
}
