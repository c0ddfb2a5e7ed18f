/*
 * Realm-persisted node of a toolbox category tree: each category has a title, an image, an int
 * layout, a position and a status, links up to its parent and down to its children, and can hold
 * sequences and a coaching. Parent and children are separate fields, so the tree stays consistent
 * only if callers update both sides together.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmToolboxCategory extends RealmObject {

    /**
     * uid is the primary key, so each category appears once by uid.
     */
    @PrimaryKey
    private String uid;

    /**
     * layout and status are plain ints; their meanings are not defined in this class.
     */
    private int layout;

    private String image;

    private String title;

    private int position;

    /**
     * A null parent marks a category with no parent link; setting parent does not add this object
     * to that parent's children list.
     */
    private RealmToolboxCategory parent;

    /**
     * On a managed object this list is live and never null, and it is empty for a category without
     * children; on an unmanaged object it stays null until setChildren.
     */
    private RealmList<RealmToolboxCategory> children;

    /**
     * sequences links RealmSequence rows directly, so the same sequence can appear in several
     * categories or twice in one list.
     */
    private RealmList<RealmSequence> sequences;

    /**
     * coaching may be null and is not deleted along with the category.
     */
    private RealmCoaching coaching;

    private int status;

    private long timestamp;

    public int getLayout() {
        return layout;
    }

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public RealmToolboxCategory getParent() {
        return parent;
    }

    public RealmList<RealmToolboxCategory> getChildren() {
        return children;
    }

    public RealmCoaching getCoaching() {
        return coaching;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<RealmSequence> getSequences() {
        return sequences;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setParent(RealmToolboxCategory parent) {
        this.parent = parent;
    }

    public void setChildren(RealmList<RealmToolboxCategory> children) {
        this.children = children;
    }

    public void setCoaching(RealmCoaching coaching) {
        this.coaching = coaching;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSequences(RealmList<RealmSequence> sequences) {
        this.sequences = sequences;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
