/*
 * Realm-persisted node of a training category tree: a title, an image and a position, a parent
 * link, a list of child categories and a list of trainings. Each side of every relation is its own
 * column, so callers must update parent and children, and trainings here and trainingCategories in
 * RealmTraining, together.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTrainingCategory extends RealmObject {

    /**
     * uid is the primary key; categories are unique by uid.
     */
    @PrimaryKey
    private String uid;

    private String image;

    private String title;

    private int position;

    /**
     * A training can appear in several categories' lists, and adding it here does not change its
     * trainingCategories or rootCategory.
     */
    private RealmList<RealmTraining> trainings;

    /**
     * parent is null for a top-level category; setting it does not add this category to the
     * parent's children.
     */
    private RealmTrainingCategory parent;

    /**
     * On a managed category the list is live and never null, and empty for a leaf; on an unmanaged
     * one it is null until setChildren.
     */
    private RealmList<RealmTrainingCategory> children;

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public RealmTrainingCategory getParent() {
        return parent;
    }

    public RealmList<RealmTrainingCategory> getChildren() {
        return children;
    }

    public RealmList<RealmTraining> getTrainings() {
        return trainings;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setParent(RealmTrainingCategory parent) {
        this.parent = parent;
    }

    public void setChildren(RealmList<RealmTrainingCategory> children) {
        this.children = children;
    }

    public void setTrainings(RealmList<RealmTraining> trainings) {
        this.trainings = trainings;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
