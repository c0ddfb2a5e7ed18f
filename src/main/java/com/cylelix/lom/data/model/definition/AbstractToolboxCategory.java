/*
 * Wraps one stored toolbox category record, exposing its fields and its parent, children, coaching
 * and sequence links as entity objects, and keeps both ends of each two-way link matched. Field
 * getters and setters read and write the wrapped record directly, while relationship getters
 * convert linked records to entities through EntitiesFactory. Each public relationship setter
 * changes this side and then calls a protected inverse method on the other entity, which only
 * touches that entity's side, so the calls do not bounce back. Deletion detaches every link before
 * the record itself is removed.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractToolboxCategory extends RootObject {

    public static final String ENTITY_NAME = "ToolboxCategory";
    public static final String CHILDREN_RELATIONSHIP = "children";
    public static final String COACHING_RELATIONSHIP = "coaching";
    public static final String PARENT_RELATIONSHIP = "parent";
    public static final String SEQUENCES_RELATIONSHIP = "sequences";
    public static final String LAYOUT_KEY = "layout";
    public static final String LAYOUT_ATTRIBUTE = "layout";
    public static final String IMAGE_KEY = "img";
    public static final String IMAGE_ATTRIBUTE = "image";
    public static final String UID_KEY = "id";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String POSITION_KEY = "order";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String TITLE_KEY = "title";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String STATUS_KEY = "status";
    public static final String STATUS_ATTRIBUTE = "status";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";

    public static final Class REALM_CLASS = RealmToolboxCategory.class;

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    /**
     * Maps relationship names to the keys they use in incoming data; coaching is read under
     * "level" rather than its own name.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        mapRelationshipsKeyMapping.put(CHILDREN_RELATIONSHIP, CHILDREN_RELATIONSHIP);
        mapRelationshipsKeyMapping.put(COACHING_RELATIONSHIP, "level");
        mapRelationshipsKeyMapping.put(SEQUENCES_RELATIONSHIP, SEQUENCES_RELATIONSHIP);
    }

    // region Realm Specifics
    // ---------------------------------------------------------------------------------------------

    public static String relationshipsKeyMapping(String relationshipName) {
        // Returns null for any name not registered in the static block, for example the parent
        // relationship.
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    // endregion
    // region life and death
    // ---------------------------------------------------------------------------------------------

    protected RealmToolboxCategory realmObject;

    /**
     * Every accessor below goes through this record, so it must not be null.
     */
    protected AbstractToolboxCategory(RealmToolboxCategory realmObject) {
        this.realmObject = realmObject;
    }

    @Override
    public void configureWithDefaultValues() {
        // Only the numeric fields get defaults; image, uid, title and all relationships are left
        // as they are.
        this.setLayout(0);
        this.setPosition(0);
        this.setStatus(0);
        this.setTimestamp(0);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        // Only keys that are present with non-null values are applied, so a partial map updates
        // just those fields. Layout and status are not read here even though keys exist for them,
        // so those fields keep their values.
        Object object;
        object = map.get(IMAGE_KEY);
        if (object != null) {
            this.setImage(ValuesUtils.stringFromObject(object));
        }
        object = map.get(UID_KEY);
        if (object != null) {
            this.setUid(ValuesUtils.stringFromObject(object));
        }
        object = map.get(POSITION_KEY);
        if (object != null) {
            this.setPosition(ValuesUtils.integerFromObject(object));
        }
        object = map.get(TITLE_KEY);
        if (object != null) {
            this.setTitle(ValuesUtils.stringFromObject(object));
        }
        object = map.get(TIMESTAMP_KEY);
        if (object != null) {
            this.setTimestamp(ValuesUtils.longFromObject(object));
        }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    public int compareTo(ToolboxCategory object) {
        // Orders categories by position, ascending: positions 2 and 5 compare as negative, so 2
        // sorts first.
        return (new Long(this.getPosition())).compareTo((long)object.getPosition());
    }

    /**
     * The steps run before removeFromRealm because each one reads the wrapped record. Clearing
     * children only orphans them (their parent becomes null); the child categories are not
     * deleted, unlike the sequences below.
     */
    @Override
    public void delete() {
        // Breaks the parent relationship
        RootObject parent = this.getParent();
        if (parent != null) {
            // Takes this record out of the parent's children list and clears its parent link.
            this.setParentInverseRelationship(null);
        }
        // Breaks the children relationship
        this.setChildren(null);
        // Breaks the coaching relationship
        this.setCoachingInverseRelationship(null);
        // Removes the relationship to the sequences
        for (SequenceToolbox sequence : this.getSequences()) {
            // getSequences returns a fresh list, so this loop walks a snapshot that is unaffected
            // by changes the detach and delete make to the stored list.
            sequence.setToolboxCategory(null);
            // Deletes the sequence
            sequence.delete();
        }
        // Removal comes last; after it the wrapped record is no longer usable.
        this.realmObject.removeFromRealm();
    }

    // endregion
    // region getters
    // ---------------------------------------------------------------------------------------------

    public int getLayout() {
        return this.realmObject.getLayout();
    }

    public String getImage() {
        return this.realmObject.getImage();
    }

    @Override
    public String getUid() {
        return this.realmObject.getUid();
    }

    public int getPosition() {
        return this.realmObject.getPosition();
    }

    public String getTitle() {
        return this.realmObject.getTitle();
    }

    public int getStatus() {
        return this.realmObject.getStatus();
    }

    public long getTimestamp() {
        return this.realmObject.getTimestamp();
    }

    public ToolboxCategory getParent() {
        // Returns null when no parent is stored; otherwise the record is converted to an entity by
        // the factory and cast.
        return (this.realmObject.getParent() == null) ? null : (ToolboxCategory)EntitiesFactory.entityForRealmObject(this.realmObject.getParent());
    }

    public ImmutableList<ToolboxCategory> getChildren() {
        // A new list is built on each call, in stored order; the returned list is a separate copy,
        // so use the add, remove and set methods to change the relationship.
        List<ToolboxCategory> res = new ArrayList<>();
        for (RealmToolboxCategory object : this.realmObject.getChildren()) {
            res.add((ToolboxCategory) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public CoachingToolbox getCoaching() {
        return (this.realmObject.getCoaching() == null) ? null : (CoachingToolbox)EntitiesFactory.entityForRealmObject(this.realmObject.getCoaching());
    }

    public ImmutableList<SequenceToolbox> getSequences() {
        List<SequenceToolbox> res = new ArrayList<>();
        for (RealmSequence object : this.realmObject.getSequences()) {
            res.add((SequenceToolbox) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    // endregion
    // region setters
    // ---------------------------------------------------------------------------------------------

    public void setLayout(int layout) {
        this.realmObject.setLayout(layout);
    }

    public void setImage(String image) {
        this.realmObject.setImage(image);
    }

    public void setUid(String uid) {
        this.realmObject.setUid(uid);
    }

    public void setPosition(int position) {
        this.realmObject.setPosition(position);
    }

    public void setTitle(String title) {
        this.realmObject.setTitle(title);
    }

    public void setStatus(int status) {
        this.realmObject.setStatus(status);
    }

    public void setTimestamp(long timestamp) {
        this.realmObject.setTimestamp(timestamp);
    }

    /**
     * Only updates this side: it leaves the old parent's children list and points at the new
     * parent, but never adds itself to the new parent's list. Callers such as setChildren add it
     * there first.
     */
    protected void setParentInverseRelationship(AbstractToolboxCategory parent) {
        if (this.realmObject.getParent() != null) {
            this.realmObject.getParent().getChildren().remove(this.realmObject);
        }
        if (parent == null) {
            this.realmObject.setParent(null);
        } else {
            this.realmObject.setParent(parent.realmObject);
        }
    }

    /**
     * Updates both sides. Calling it twice with the same parent still leaves a single entry,
     * because the first step removes this record from that parent's list and the inverse call adds
     * it back once.
     */
    public void setParent(ToolboxCategory parent) {
        if (this.realmObject.getParent() != null) {
            this.realmObject.getParent().getChildren().remove(this.realmObject);
        }
        if (parent == null) {
            this.realmObject.setParent(null);
        } else {
            this.realmObject.setParent(parent.realmObject);
            parent.setChildrenInverseRelationship(this);
        }
    }

    /**
     * The contains check stops a second copy of the same child being appended.
     */
    protected void setChildrenInverseRelationship(AbstractToolboxCategory children) {
        if (!this.realmObject.getChildren().contains(children.realmObject)) {
            this.realmObject.getChildren().add(children.realmObject);
        }
    }

    /**
     * Every current child is orphaned and the list emptied before the new ones are adopted. A null
     * list leaves the category with no children.
     */
    public void setChildren(List<ToolboxCategory> childrenList) {
        RealmList<RealmToolboxCategory> realmList = this.realmObject.getChildren();
        for (RealmToolboxCategory category : realmList) {
            category.setParent(null);
        }
        realmList.clear();
        if (childrenList != null) {
            for (AbstractToolboxCategory object : childrenList) {
                realmList.add(object.realmObject);
                object.setParentInverseRelationship(this);
            }
        }
    }

    /**
     * Unlike the inverse method, this appends without checking whether the child is already
     * listed.
     */
    public void addChildrenObject(ToolboxCategory object) {
        this.realmObject.getChildren().add(object.realmObject);
        object.setParentInverseRelationship(this);
    }

    public void addChildrenList(List<ToolboxCategory> list) {
        for (ToolboxCategory object : list) {
            this.realmObject.getChildren().add(object.realmObject);
            object.setParentInverseRelationship(this);
        }
    }

    public void removeChildrenObject(ToolboxCategory object) {
        // remove returns true only when the object was a child, so the parent link of an unrelated
        // category is left untouched.
        if (this.realmObject.getChildren().remove(object.realmObject)) {
            object.setParentInverseRelationship(null);
        }
    }

    public void removeChildrenList(List<ToolboxCategory> list) {
        for (ToolboxCategory object : list) {
            if (this.realmObject.getChildren().remove(object.realmObject)) {
                object.setParentInverseRelationship(null);
            }
        }
    }

    /**
     * location must be between 0 and the current number of children, as for List.add with an
     * index.
     */
    public void insertChildrenObject(int location, ToolboxCategory object) {
        this.realmObject.getChildren().add(location, object.realmObject);
        object.setParentInverseRelationship(this);
    }

    /**
     * Mirrors setParentInverseRelationship. It leaves the old coaching's category list and sets
     * the new link, but does not add itself to the new coaching's list.
     */
    protected void setCoachingInverseRelationship(AbstractCoachingToolbox coaching) {
        if (this.realmObject.getCoaching() != null) {
            this.realmObject.getCoaching().getToolboxCategories().remove(this.realmObject);
        }
        if (coaching == null) {
            this.realmObject.setCoaching(null);
        } else {
            this.realmObject.setCoaching(coaching.realmObject);
        }
    }

    /**
     * Unlike the inverse method, this also hands this category to the coaching's inverse method so
     * that side records the link.
     */
    public void setCoaching(CoachingToolbox coaching) {
        if (this.realmObject.getCoaching() != null) {
            this.realmObject.getCoaching().getToolboxCategories().remove(this.realmObject);
        }
        if (coaching == null) {
            this.realmObject.setCoaching(null);
        } else {
            this.realmObject.setCoaching(coaching.realmObject);
            coaching.setToolboxCategoriesInverseRelationship(this);
        }
    }

    /**
     * The contains check keeps each sequence in the list at most once.
     */
    protected void setSequencesInverseRelationship(AbstractSequenceToolbox sequences) {
        if (!this.realmObject.getSequences().contains(sequences.realmObject)) {
            this.realmObject.getSequences().add(sequences.realmObject);
        }
    }

    /**
     * Same steps as setChildren: each stored sequence's category link is cleared and the list
     * emptied, then each new sequence is appended and pointed at this category. A null list leaves
     * no sequences.
     */
    public void setSequences(List<SequenceToolbox> sequencesList) {
        RealmList<RealmSequence> realmList = this.realmObject.getSequences();
        for (RealmSequence sequence : realmList) {
            sequence.setToolboxCategory(null);
        }
        realmList.clear();
        if (sequencesList != null) {
            for (AbstractSequenceToolbox object : sequencesList) {
                realmList.add(object.realmObject);
                object.setToolboxCategoryInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without a duplicate check, then has the sequence record this category as its owner.
     */
    public void addSequencesObject(SequenceToolbox object) {
        this.realmObject.getSequences().add(object.realmObject);
        object.setToolboxCategoryInverseRelationship(this);
    }

    public void addSequencesList(List<SequenceToolbox> list) {
        for (SequenceToolbox object : list) {
            this.realmObject.getSequences().add(object.realmObject);
            object.setToolboxCategoryInverseRelationship(this);
        }
    }

    /**
     * The sequence's back link is cleared only if it was actually in this category's list.
     */
    public void removeSequencesObject(SequenceToolbox object) {
        if (this.realmObject.getSequences().remove(object.realmObject)) {
            object.setToolboxCategoryInverseRelationship(null);
        }
    }

    public void removeSequencesList(List<SequenceToolbox> list) {
        for (SequenceToolbox object : list) {
            if (this.realmObject.getSequences().remove(object.realmObject)) {
                object.setToolboxCategoryInverseRelationship(null);
            }
        }
    }

    /**
     * location follows List.add with an index, so it must be between 0 and the current number of
     * sequences.
     */
    public void insertSequencesObject(int location, SequenceToolbox object) {
        this.realmObject.getSequences().add(location, object.realmObject);
        object.setToolboxCategoryInverseRelationship(this);
    }

    // endregion
}
