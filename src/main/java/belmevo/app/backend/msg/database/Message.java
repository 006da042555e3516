/*
 * Row of the Message table: one object per message, keyed by a non-null id, with text fields and
 * two integer flags that the DAO queries filter on and update.
 */
package belmevo.app.backend.msg.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class Message {
    @PrimaryKey @NonNull
    private String id;

    private String title;
    private String content;
    /**
     * Stored as text, so sorting and the <= in markReadBefore compare strings: "9" sorts after
     * "10", and string order matches time order only if every value has one fixed-width format.
     */
    private String createTime;
    /**
     * Defaults to 0; markReadBefore sets it to 1.
     */
    private int state;
    //是否显示
    private int showing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The only constructor; rows read from the table also go through it with the stored id before
     * the setters fill in the rest.
     */
    public Message(String id){
        setId(id);
    }

    public int getShowing() {
        return showing;
    }

    public void setShowing(int showing) {
        this.showing = showing;
    }
}
