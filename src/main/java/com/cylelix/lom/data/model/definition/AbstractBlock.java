/*
 * Wraps a block record stored in Realm. Its getters and setters read and write that record
 * directly, so every change lands in the stored row at once. updateWithMap maps each key that is
 * present to its setter and uses ValuesUtils to convert loosely typed values; keys that are absent
 * or null leave the stored field unchanged. The value and the cached attributed text description
 * are stored as archived strings. Their setters archive through ObjectArchiver and keep the live
 * object in memory, and their getters unarchive the stored string only on first use. Deletion
 * removes the record from its Realm.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.realm.RealmBlock;

import java.util.Map;

/**
 * Abstract definition of Block
 */
public abstract class AbstractBlock extends RootObject {

    public static final String ENTITY_NAME = "Block";
    public static final Class REALM_CLASS = RealmBlock.class;
    /**
     * The _ATTRIBUTE names refer to fields of the stored record, and the _KEY names further down
     * refer to keys of incoming maps. Most pairs match, but uid arrives as id, cachedHeight as
     * cached_height, and the attributed text description as description.
     */
    public static final String BACKGROUND_INSETS_ATTRIBUTE = "backgroundInsets";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String GAP_ATTRIBUTE = "gap";
    public static final String FIT_WIDTH_ATTRIBUTE = "fitWidth";
    public static final String CACHED_ATTRIBUTED_TEXT_DESCRIPTION_ATTRIBUTE = "cachedAttributedTextDescription";
    public static final String IMAGE_ATTRIBUTE = "image";
    public static final String BACKGROUND_ATTRIBUTE = "background";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String FILE_ATTRIBUTE = "file";
    public static final String CACHED_HEIGHT_ATTRIBUTE = "cachedHeight";
    public static final String VALUE_ATTRIBUTE = "value";
    public static final String ACTION_ATTRIBUTE = "action";
    public static final String RIGHT_ATTRIBUTE = "right";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String ZOOMABLE_ATTRIBUTE = "zoomable";
    public static final String TEXT_ATTRIBUTE = "text";
    public static final String UID_KEY = "id";
    public static final String IMAGE_KEY = "image";
    public static final String BACKGROUND_KEY = "background";
    public static final String TYPE_KEY = "type";
    public static final String GAP_KEY = "gap";
    public static final String ZOOMABLE_KEY = "zoomable";
    public static final String POSITION_KEY = "position";
    public static final String FILE_KEY = "file";
    public static final String TEXT_KEY = "text";
    public static final String BACKGROUND_INSETS_KEY = "backgroundInsets";
    public static final String CACHED_HEIGHT_KEY = "cached_height";
    public static final String ACTION_KEY = "action";
    public static final String CACHED_ATTRIBUTED_TEXT_DESCRIPTION_KEY = "description";
    public static final String RIGHT_KEY = "right";
    public static final String FIT_WIDTH_KEY = "fitWidth";
    public static final String VALUE_KEY = "value";
    /**
     * Backing record that every accessor delegates to; plain fields are not copied into this
     * wrapper.
     */
    protected RealmBlock realmObject;
    /**
     * Unarchived form of the stored description string, filled on first read and replaced by the
     * setter; null means not loaded yet or cleared.
     */
    protected ArchivableObject cachedCachedAttributedTextDescription;
    /**
     * The same lazy cache, kept for the archived value.
     */
    protected ArchivableObject cachedValue;

    /**
     * The record is held by reference; the constructor writes nothing to it.
     */
    protected AbstractBlock(RealmBlock realmObject) {
        this.realmObject = realmObject;
    }

    /**
     * Sets only fit width, type and position; every other field keeps what the record already
     * holds.
     */
    public void configureWithDefaultValues() {
        setFitWidth(false);
        setType(0);
        setPosition(0);
    }

    /**
     * Applies only keys that map to non-null values, so a partial map updates only those fields.
     * For example, a map holding just id and position sets uid and position and leaves everything
     * else alone. Type, cached height and the description are not read here, so after
     * configureWithDefaultValues the type stays 0.
     */
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        tmpValue = map.get(IMAGE_KEY);
        if (tmpValue != null) {
            setImage(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(FIT_WIDTH_KEY);
        if (tmpValue != null) {
            setFitWidth(ValuesUtils.booleanFromObject(tmpValue));
        }

        tmpValue = map.get(RIGHT_KEY);
        if (tmpValue != null) {
            setRight(ValuesUtils.booleanFromObject(tmpValue));
        }

        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(FILE_KEY);
        if (tmpValue != null) {
            setFile(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(BACKGROUND_KEY);
        if (tmpValue != null) {
            setBackground(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(GAP_KEY);
        if (tmpValue != null) {
            setGap(ValuesUtils.doubleFromObject(tmpValue));
        }

        tmpValue = map.get(ZOOMABLE_KEY);
        if (tmpValue != null) {
            setZoomable(ValuesUtils.booleanFromObject(tmpValue));
        }

        tmpValue = map.get(ACTION_KEY);
        if (tmpValue != null) {
            setAction(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(POSITION_KEY);
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get(TEXT_KEY);
        if (tmpValue != null) {
            setText(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(BACKGROUND_INSETS_KEY);
        if (tmpValue != null) {
            setBackgroundInsets(ValuesUtils.stringFromObject(tmpValue));
        }

        // The incoming value can be any object. ObjectArchiver first turns it into an archivable
        // form, and setValue then caches that form and stores it as an archived string.
        tmpValue = map.get(VALUE_KEY);
        if (tmpValue != null) {
            setValue(ObjectArchiver.makeObjectArchivable(tmpValue));
        }

    }

    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Sorts by position in ascending order, comparing the widened values rather than subtracting
     * them so the result cannot overflow. For example, positions 3 and 5 give a negative result,
     * so the block at 3 comes first.
     */
    public int compareTo(Block object) {
        int result;
        result = new Long(this.getPosition()).compareTo(new Long(object.getPosition()));
        return result;
    }

    /**
     * Removes the stored record; the cached archived objects remain in this wrapper.
     */
    public void delete() {
        realmObject.removeFromRealm();
    }

    public String getUid() {
        String res;
        res = realmObject.getUid();
        return res;
    }

    public double getGap() {
        double res;
        res = realmObject.getGap();
        return res;
    }

    public boolean isFitWidth() {
        boolean res;
        res = realmObject.isFitWidth();
        return res;
    }

    public boolean isRight() {
        boolean res;
        res = realmObject.isRight();
        return res;
    }

    public String getFile() {
        String res;
        res = realmObject.getFile();
        return res;
    }

    public String getImage() {
        String res;
        res = realmObject.getImage();
        return res;
    }

    public String getBackground() {
        String res;
        res = realmObject.getBackground();
        return res;
    }

    public int getType() {
        int res;
        res = realmObject.getType();
        return res;
    }

    public String getAction() {
        String res;
        res = realmObject.getAction();
        return res;
    }

    public int getPosition() {
        int res;
        res = realmObject.getPosition();
        return res;
    }

    public String getText() {
        String res;
        res = realmObject.getText();
        return res;
    }

    public boolean isZoomable() {
        boolean res;
        res = realmObject.isZoomable();
        return res;
    }

    public String getBackgroundInsets() {
        String res;
        res = realmObject.getBackgroundInsets();
        return res;
    }

    public double getCachedHeight() {
        double res;
        res = realmObject.getCachedHeight();
        return res;
    }

    /**
     * Unarchives the stored string on the first call and reuses the result after that. If
     * unarchiving returns null, nothing is cached and the next call tries again.
     */
    public ArchivableObject getCachedAttributedTextDescription() {
        if (cachedCachedAttributedTextDescription == null) {
            cachedCachedAttributedTextDescription = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedTextDescription());
        }
        return cachedCachedAttributedTextDescription;
    }

    /**
     * Uses the same lazy unarchive-and-cache approach as the description getter.
     */
    public ArchivableObject getValue() {
        if (cachedValue == null) {
            cachedValue = ObjectArchiver.unarchiveObject(realmObject.getValue());
        }
        return cachedValue;
    }

    public void setImage(String image) {
        realmObject.setImage(image);
    }

    public void setFitWidth(boolean fitWidth) {
        realmObject.setFitWidth(fitWidth);
    }

    public void setRight(boolean right) {
        realmObject.setRight(right);
    }

    public void setType(int type) {
        realmObject.setType(type);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setFile(String file) {
        realmObject.setFile(file);
    }

    public void setBackground(String background) {
        realmObject.setBackground(background);
    }

    /**
     * Null stores an empty string and drops the cache, so the next read unarchives the stored
     * string again. Any other object becomes the cache, and its archived form is written to the
     * record.
     */
    public void setCachedAttributedTextDescription(ArchivableObject cachedAttributedTextDescription) {
        if (cachedAttributedTextDescription == null) {
            realmObject.setCachedAttributedTextDescription("");
            this.cachedCachedAttributedTextDescription = null;
        } else {
            this.cachedCachedAttributedTextDescription = cachedAttributedTextDescription;
            realmObject.setCachedAttributedTextDescription(ObjectArchiver.archiveObject(cachedAttributedTextDescription));
        }
    }

    public void setGap(double gap) {
        realmObject.setGap(gap);
    }

    public void setZoomable(boolean zoomable) {
        realmObject.setZoomable(zoomable);
    }

    public void setCachedHeight(double cachedHeight) {
        realmObject.setCachedHeight(cachedHeight);
    }

    public void setAction(String action) {
        realmObject.setAction(action);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    public void setText(String text) {
        realmObject.setText(text);
    }

    public void setBackgroundInsets(String backgroundInsets) {
        realmObject.setBackgroundInsets(backgroundInsets);
    }

    /**
     * Follows the same rules as the description setter: null empties the stored string and the
     * cache, and any other value is both cached and archived into the record.
     */
    public void setValue(ArchivableObject value) {
        if (value == null) {
            realmObject.setValue("");
            this.cachedValue = null;
        } else {
            this.cachedValue = value;
            realmObject.setValue(ObjectArchiver.archiveObject(value));
        }
    }
}
