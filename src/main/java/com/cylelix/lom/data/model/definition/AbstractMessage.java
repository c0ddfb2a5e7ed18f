/*
 * Wraps a stored RealmMessage record with text fields, a date, an image string, an integer type
 * and a content value kept in storage as an archived string. updateWithMap copies entries from an
 * incoming map into the record. getContent turns the stored string back into an object through
 * ObjectArchiver and keeps the result in a cache that setContent refreshes. delete removes only
 * this record, since this class links it to no other records.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.realm.RealmMessage;

import java.util.Date;
import java.util.Map;

@SuppressWarnings("ALL")
public abstract class AbstractMessage extends RootObject
{
    /**
     * The _KEY names are the entry names read by updateWithMap, and they can differ from the
     * _ATTRIBUTE names: the description arrives as description but its attribute is
     * messageDescription, and the uid arrives as id.
     */
    public static final Class REALM_CLASS = RealmMessage.class;
    public static final String ENTITY_NAME = "Message";
    public static final String UID_KEY = "id";
    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_DESCRIPTION_KEY = "description";
    public static final String AUTHOR_KEY = "author";
    public static final String CONTENT_KEY = "content";
    public static final String TYPE_KEY = "type";
    public static final String DATE_KEY = "date";
    public static final String IMAGE_KEY = "image";




    public static final String UID_ATTRIBUTE = "uid";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String MESSAGE_DESCRIPTION_ATTRIBUTE = "messageDescription";
    public static final String AUTHOR_ATTRIBUTE = "author";
    public static final String CONTENT_ATTRIBUTE = "content";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String DATE_ATTRIBUTE = "date";
    public static final String IMAGE_ATTRIBUTE = "image";

    





    protected RealmMessage realmObject;
    protected AbstractMessage(RealmMessage realmObject)
    {
        this.realmObject = realmObject;
    }

    @Override
    public void configureWithDefaultValues()
    {
        setType(0);
    }

    @Override
    public void updateWithMap(Map<String, Object> map)
    {
        Object value;
        value = map.get(DATE_KEY);
        if(value != null)
        {
            setDate(ValuesUtils.dateFromObject(value));
        }
        value = map.get(IMAGE_KEY);
        if(value != null)
        {
            setImage(ValuesUtils.stringFromObject(value));
        }
        value = map.get(UID_KEY);
        if(value != null)
        {
            setUid(ValuesUtils.stringFromObject(value));
        }
        value = map.get(AUTHOR_KEY);
        if(value != null)
        {
            setAuthor(ValuesUtils.stringFromObject(value));
        }
        value = map.get(MESSAGE_DESCRIPTION_KEY);
        if(value != null)
        {
            setMessageDescription(ValuesUtils.stringFromObject(value));
        }
        value = map.get(TITLE_KEY);
        if(value != null)
        {
            setTitle(ValuesUtils.stringFromObject(value));
        }
        value = map.get(CONTENT_KEY);
        if(value != null)
        {
            setContent(ObjectArchiver.makeObjectArchivable(value));
        }
    }

    @Override
    public Map<String, Object> convertToMap()
    {
        return null;
    }

    @Override
    public void delete()
    {
        realmObject.removeFromRealm();
    }


    /**
     * Unarchived form of the stored content, filled on the first getContent call and replaced by
     * setContent. Only setContent refreshes it, so it holds the value last set or read through
     * this wrapper.
     */
    protected ArchivableObject cachedContent;

    public Date getDate() {
        return realmObject.getDate();
    }

    public String getImage() {
        return realmObject.getImage();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public String getAuthor() {
        return realmObject.getAuthor();
    }

    public String getMessageDescription() {
        return realmObject.getMessageDescription();
    }

    public String getTitle() {
        return realmObject.getTitle();
    }

    public int getType() {
        return realmObject.getType();
    }

    /**
     * Unarchives once and returns the cached object on later calls; after setContent(null) the
     * cache is empty, so the next call unarchives the stored value again.
     */
    public ArchivableObject getContent() {
        if(cachedContent == null){
            cachedContent = ObjectArchiver.unarchiveObject(realmObject.getContent());
        }
        return cachedContent;
    }

    public void setDate(Date date){
        realmObject.setDate(date);
    }

    public void setImage(String image){
        realmObject.setImage(image);
    }

    public void setUid(String uid){
        realmObject.setUid(uid);
    }

    public void setAuthor(String author){
        realmObject.setAuthor(author);
    }

    public void setMessageDescription(String messageDescription){
        realmObject.setMessageDescription(messageDescription);
    }

    public void setTitle(String title){
        realmObject.setTitle(title);
    }

    public void setType(int type){
        realmObject.setType(type);
    }

    /**
     * Null is stored as an empty string and clears the cache; any other value is cached as given
     * and stored in archived form.
     */
    public void setContent(ArchivableObject content){
        if(content == null){
            realmObject.setContent("");
            cachedContent = null;
        }else{
            cachedContent = content;
            realmObject.setContent(ObjectArchiver.archiveObject(content));
        }
    }
}
