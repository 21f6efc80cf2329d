package stark.common.bean;

/**
 * One resource of a tag list served by the resource server: a script with its cover. The
 * selected flag is local state (added by the user), never sent by the server.
 */
public class StkResBean {
    private int id;
    private String name;
    private String thumbUrl;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
