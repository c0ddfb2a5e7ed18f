/*
 * Wraps a RealmHomeSection record as a home section entity. Getters and setters go straight to the
 * stored record, except content, which is stored archived and cached on the wrapper as an
 * unarchived object. updateWithMap copies fields from a map using the *_KEY names, compareTo
 * orders sections by ascending position, and delete removes the record from its Realm.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.HomeSection;
import com.cylelix.lom.data.model.realm.RealmHomeSection;

import java.util.Map;

public abstract class AbstractHomeSection extends RootObject
{


    /**
     * New sections start at position 0 and type 0; uid, title and content are left unset.
     */
    @Override public void configureWithDefaultValues()
    {
        setPosition(0);
        setType(0);
    }
    
    /* *****************************************************************************************************************
     *                                              MAP SUPPORT
     * ****************************************************************************************************************/

    public static final String ENTITY_NAME = "HomeSection";


    public static final Class REALM_CLASS = RealmHomeSection.class;

    /**
     * Only keys present with a non-null value are applied.
     */
    @Override public void updateWithMap(Map<String, Object> map)
    {
        Object tmpValue;
        // properties
        tmpValue = map.get(UID_KEY);
        if(tmpValue != null)
            setUid(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get(POSITION_KEY);
        if(tmpValue != null)
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        tmpValue = map.get(TITLE_KEY);
        if(tmpValue != null)
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get(TYPE_KEY);
        if(tmpValue != null)
            setType(ValuesUtils.integerFromObject(tmpValue));
        // The raw value is made archivable by ObjectArchiver, then passed to setContent, which
        // archives it and fills the cache.
        tmpValue = map.get(CONTENT_KEY);
        if(tmpValue != null)
            setContent(ObjectArchiver.makeObjectArchivable(tmpValue));
    }

    @Override public Map<String, Object> convertToMap()
    {
        Map<String, Object> map = null;

        return map;
    }

    public int compareTo(HomeSection object)
    {
        // Both positions are widened to Long and compared, so positions 2 and 5 give a negative
        // result and 2 sorts first; equal positions give 0.
        int result = new Long(getPosition()).compareTo(new Long(object.getPosition()));
        return result;
    }

    @Override public void delete()
    {
        // Removes only this record; nothing linked to it is touched here.
        realmObject.removeFromRealm();
    }

    /**
     * Key and attribute names match except for the uid: the map uses "id", the stored attribute is
     * "uid".
     */
    public static final String CONTENT_KEY = "content";
    public static final String UID_KEY = "id";
    public static final String POSITION_KEY = "position";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    
    public static final String CONTENT_ATTRIBUTE = "content";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String TYPE_ATTRIBUTE = "type";

    /* *****************************************************************************************************************
     *                                       PROPERTIES & INVERSE RELATIONS
     * ****************************************************************************************************************/

    protected  RealmHomeSection realmObject;

    protected AbstractHomeSection(RealmHomeSection realmObject)
    {
        this.realmObject = realmObject;
    }

    /**
     * Unarchived content, filled lazily by getContent and set or emptied by setContent.
     */
    protected ArchivableObject cachedContent;

    @Override public String getUid()
    {
        return realmObject.getUid();
    }

    public  int getPosition()
    {
        return realmObject.getPosition();
    }

    public  String getTitle()
    {
        return realmObject.getTitle();
    }

    public  int getType()
    {
        return realmObject.getType();
    }

    public  ArchivableObject getContent()
    {
        // If unarchiving gives null, the cache stays empty and the next call unarchives again.
        if (cachedContent == null) {
            cachedContent = ObjectArchiver.unarchiveObject(realmObject.getContent());
        }

        return cachedContent;
    }

    public  void setUid(String uid)
    {
        realmObject.setUid(uid);
    }

    public  void setPosition(int position)
    {
        realmObject.setPosition(position);
    }

    public  void setTitle(String title)
    {
        realmObject.setTitle(title);
    }

    public  void setType(int type)
    {
        realmObject.setType(type);
    }

    /**
     * null stores an empty string and empties the cache. Otherwise the given object becomes the
     * cache and its archived form is stored, so getContent returns that same instance.
     */
    public  void setContent(ArchivableObject content)
    {
        if (content == null) {
            realmObject.setContent("");
            cachedContent = null;
        } else {
            this.cachedContent = content;
            realmObject.setContent(ObjectArchiver.archiveObject(content));
        }
    }

}
