/*
 * Wraps a Realm-stored sequence record as a sequence entity that carries the settings for opening
 * an outside app or URL: a download URL, a scheme, a requested app name and archived parameters
 * for Android and for iOS, plus a message for when the app is missing. updateWithMap copies values
 * from a loose key/value map into the record, converting each through ValuesUtils or
 * ObjectArchiver. The getters and setters read and write the shared realmObject directly. The one
 * exception is archived values: they are unarchived once and held in a field until the matching
 * setter replaces or clears them. The relationship methods keep both ends of each link consistent:
 * the public mutators edit this record's list or reference and then call the other entity's
 * inverse hook, while this class's own inverse hooks change only this side.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractSequenceOpenURL extends Sequence {

    /**
     * All OpenURL sequences are stored as RealmSequence records, the same Realm class the base
     * Sequence uses, rather than in a class of their own.
     */
    public static final String ENTITY_NAME = "SequenceOpenURL";
    public static final Class REALM_CLASS = RealmSequence.class;

    /**
     * Each *_KEY constant is the map key that updateWithMap reads for its field; the matching
     * *_ATTRIBUTE constant holds the same string.
     */
    public static final String ANDROID_DOWNLOAD_URL_KEY = "androidDownloadURL";
    public static final String ANDROID_DOWNLOAD_URL_ATTRIBUTE = "androidDownloadURL";

    public static final String ANDROID_APPLICATION_SCHEME_KEY = "androidApplicationScheme";
    public static final String ANDROID_APPLICATION_SCHEME_ATTRIBUTE = "androidApplicationScheme";

    public static final String ANDROID_REQUESTED_APPLICATION_NAME_KEY = "androidRequestedApplicationName";
    public static final String ANDROID_REQUESTED_APPLICATION_NAME_ATTRIBUTE = "androidRequestedApplicationName";

    public static final String ANDROID_APPLICATION_PACKAGE_NAME_KEY = "androidApplicationPackageName";
    public static final String ANDROID_APPLICATION_PACKAGE_NAME_ATTRIBUTE = "androidApplicationPackageName";

    public static final String ANDROID_PARAMETERS_KEY = "androidParameters";
    public static final String ANDROID_PARAMETERS_ATTRIBUTE = "androidParameters";

    public static final String IOS_DOWNLOAD_URL_KEY = "iosDownloadURL";
    public static final String IOS_DOWNLOAD_URL_ATTRIBUTE = "iosDownloadURL";

    public static final String MISSING_APPLICATION_MESSAGE_KEY = "missingApplicationMessage";
    public static final String MISSING_APPLICATION_MESSAGE_ATTRIBUTE = "missingApplicationMessage";

    public static final String IOS_APPLICATION_SCHEME_KEY = "iosApplicationScheme";
    public static final String IOS_APPLICATION_SCHEME_ATTRIBUTE = "iosApplicationScheme";

    public static final String IOS_PARAMETERS_KEY = "iosParameters";
    public static final String IOS_PARAMETERS_ATTRIBUTE = "iosParameters";

    public static final String IOS_REQUESTED_APPLICATION_NAME_KEY = "iosRequestedApplicationName";
    public static final String IOS_REQUESTED_APPLICATION_NAME_ATTRIBUTE = "iosRequestedApplicationName";

    /**
     * Decoded forms of the archived parameter strings, filled lazily by the getters. Each is reset
     * only through its setter, so once a value is cached, a write to the stored string made
     * directly on the record is not seen here.
     */
    protected ArchivableObject cachedAndroidParameters;
    protected ArchivableObject cachedIosParameters;

    /**
     * The record is handed to the base class, which keeps it in the realmObject field; every
     * accessor below reads or writes through that reference.
     */
    protected AbstractSequenceOpenURL(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        // Only keys that are present with a non-null value are applied, so an absent key leaves
        // the stored field as it was; the map can never clear a field. Each key is handled on its
        // own, so the order of the blocks does not matter.
        Object tmpValue;
        tmpValue = map.get(ANDROID_DOWNLOAD_URL_KEY);
        if (tmpValue != null) {
            setAndroidDownloadURL(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(ANDROID_APPLICATION_SCHEME_KEY);
        if (tmpValue != null) {
            setAndroidApplicationScheme(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(ANDROID_REQUESTED_APPLICATION_NAME_KEY);
        if (tmpValue != null) {
            setAndroidRequestedApplicationName(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(ANDROID_APPLICATION_PACKAGE_NAME_KEY);
        if (tmpValue != null) {
            setAndroidApplicationPackageName(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(ANDROID_PARAMETERS_KEY);
        if (tmpValue != null) {
            // Parameter values may be any map value, so they are first wrapped by
            // makeObjectArchivable; the setter then both caches the wrapped object and stores its
            // archived string form.
            setAndroidParameters(ObjectArchiver.makeObjectArchivable(tmpValue));
        }

        tmpValue = map.get(IOS_DOWNLOAD_URL_KEY);
        if (tmpValue != null) {
            setIosDownloadURL(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(MISSING_APPLICATION_MESSAGE_KEY);
        if (tmpValue != null) {
            setMissingApplicationMessage(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(IOS_APPLICATION_SCHEME_KEY);
        if (tmpValue != null) {
            setIosApplicationScheme(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(IOS_PARAMETERS_KEY);
        if (tmpValue != null) {
            setIosParameters(ObjectArchiver.makeObjectArchivable(tmpValue));
        }

        tmpValue = map.get(IOS_REQUESTED_APPLICATION_NAME_KEY);
        if (tmpValue != null) {
            setIosRequestedApplicationName(ValuesUtils.stringFromObject(tmpValue));
        }

        // The shared sequence fields use literal keys, and several have different names from the
        // fields they fill: "id" fills uid, "introduction" fills sequenceIntroduction and
        // "description" fills sequenceCompletion.
        tmpValue = map.get("title");
        if (tmpValue != null) {
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("sequenceIntroductionTitle");
        if (tmpValue != null) {
            setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("id");
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("introduction");
        if (tmpValue != null) {
            setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
        }

        // "order" is converted to an int and stored as position, so an incoming value such as "3"
        // or 3.0 is turned into 3 as far as ValuesUtils.integerFromObject allows.
        tmpValue = map.get("order");
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get("picto");
        if (tmpValue != null) {
            setPicto(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("description");
        if (tmpValue != null) {
            setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
        }

        // The timestamp is read as a long, so it is converted with longFromObject rather than the
        // integer helper used for order.
        tmpValue = map.get("timestamp");
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    @Override
    public int compareTo(Sequence object) {
        return 0;
    }

    @Override
    public void delete() {

        super.delete();
    }

    public String getAndroidDownloadURL() {
        return realmObject.getAndroidDownloadURL();
    }
    public String getAndroidApplicationScheme() {
        return realmObject.getAndroidApplicationScheme();
    }
    public String getAndroidRequestedApplicationName() {
        return realmObject.getAndroidRequestedApplicationName();
    }
    public String getAndroidApplicationPackageName() {
        return realmObject.getAndroidApplicationPackageName();
    }
    /**
     * Decodes the stored string on the first call only; later calls return the same cached object
     * until setAndroidParameters runs. If decoding yields null, the next call tries again, because
     * the cache is still null.
     */
    public ArchivableObject getAndroidParameters() {
        if (cachedAndroidParameters == null) {
            cachedAndroidParameters = ObjectArchiver.unarchiveObject(realmObject.getAndroidParameters());
        }
        return cachedAndroidParameters;
    }
    public String getIosDownloadURL() {
        return realmObject.getIosDownloadURL();
    }
    public String getMissingApplicationMessage() {
        return realmObject.getMissingApplicationMessage();
    }
    public String getIosApplicationScheme() {
        return realmObject.getIosApplicationScheme();
    }
    /**
     * Follows the same lazy decode-and-cache pattern as the Android parameters, using
     * cachedIosParameters.
     */
    public ArchivableObject getIosParameters() {
        if (cachedIosParameters == null) {
            cachedIosParameters = ObjectArchiver.unarchiveObject(realmObject.getIosParameters());
        }
        return cachedIosParameters;
    }
    public String getIosRequestedApplicationName() {
        return realmObject.getIosRequestedApplicationName();
    }

    public boolean isVisible() {
        return realmObject.isVisible();
    }
    public int getCardsCount() {
        return realmObject.getCardsCount();
    }
    public boolean isCompleted() {
        return realmObject.isCompleted();
    }
    public String getTitle() {
        return realmObject.getTitle();
    }
    public int getType() {
        return realmObject.getType();
    }
    public int getLayout() {
        return realmObject.getLayout();
    }
    public String getSequenceIntroductionTitle() {
        return realmObject.getSequenceIntroductionTitle();
    }
    public String getUid() {
        return realmObject.getUid();
    }
    public boolean isLastSequence() {
        return realmObject.isLastSequence();
    }
    public String getSequenceIntroduction() {
        return realmObject.getSequenceIntroduction();
    }
    /**
     * Uses the same lazy cache pattern with a field declared in the base class, so the decoded
     * completion text is built once per wrapper.
     */
    public ArchivableObject getCachedAttributedSequenceCompletion() {
        if (cachedCachedAttributedSequenceCompletion == null) {
            cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
        }
        return cachedCachedAttributedSequenceCompletion;
    }
    public int getPosition() {
        return realmObject.getPosition();
    }
    public ArchivableObject getCachedAttributedSequenceIntroduction() {
        if (cachedCachedAttributedSequenceIntroduction == null) {
            cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
        }
        return cachedCachedAttributedSequenceIntroduction;
    }
    public boolean isLocked() {
        return realmObject.isLocked();
    }
    public int getViewedCardsCount() {
        return realmObject.getViewedCardsCount();
    }
    public String getPicto() {
        return realmObject.getPicto();
    }
    public String getSequenceCompletion() {
        return realmObject.getSequenceCompletion();
    }
    public int getStatus() {
        return realmObject.getStatus();
    }
    public long getTimestamp() {
        return realmObject.getTimestamp();
    }
    /**
     * Builds a new list on every call by wrapping each stored card through EntitiesFactory, then
     * returns it as an ImmutableList; changing the card list later does not alter a list already
     * returned.
     */
    public ImmutableList<Card> getCards() {
        List<Card> res = new ArrayList<>();
        for (RealmCard object : realmObject.getCards()) {
            res.add(EntitiesFactory.<Card>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    public ImmutableList<Notion> getNotions() {
        List<Notion> res = new ArrayList<>();
        for (RealmNotion object : realmObject.getNotions()) {
            res.add(EntitiesFactory.<Notion>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    public ImmutableList<Profile> getProfiles() {
        List<Profile> res = new ArrayList<>();
        for (RealmProfile object : realmObject.getProfiles()) {
            res.add(EntitiesFactory.<Profile>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    /**
     * A null reference in the record gives null here instead of being passed to the factory, and
     * the same rule holds for getStep and getLastDisplayedCard.
     */
    public Coaching getCoaching() {
        return realmObject.getCoaching() == null ? null : EntitiesFactory.<Coaching>entityForRealmObject(realmObject.getCoaching());
    }
    public Step getStep() {
        return realmObject.getStep() == null ? null : EntitiesFactory.<Step>entityForRealmObject(realmObject.getStep());
    }
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
            res.add(EntitiesFactory.<UnlockCondition>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    public ImmutableList<Tip> getTips() {
        List<Tip> res = new ArrayList<>();
        for (RealmTip object : realmObject.getTips()) {
            res.add(EntitiesFactory.<Tip>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
            res.add(EntitiesFactory.<UnlockCondition>entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }
    public Card getLastDisplayedCard() {
        return realmObject.getLastDisplayedCard() == null ? null : EntitiesFactory.<Card>entityForRealmObject(realmObject.getLastDisplayedCard());
    }

    public void setAndroidDownloadURL(String androidDownloadURL) {
        realmObject.setAndroidDownloadURL(androidDownloadURL);
    }
    public void setAndroidApplicationScheme(String androidApplicationScheme) {
        realmObject.setAndroidApplicationScheme(androidApplicationScheme);
    }
    public void setAndroidRequestedApplicationName(String androidRequestedApplicationName) {
        realmObject.setAndroidRequestedApplicationName(androidRequestedApplicationName);
    }
    public void setAndroidApplicationPackageName(String androidApplicationPackageName) {
        realmObject.setAndroidApplicationPackageName(androidApplicationPackageName);
    }
    /**
     * Keeps the cache and the stored string in step. On null, the record gets an empty string and
     * the cache is cleared, so the next getter call decodes from storage again. Otherwise, the
     * given object becomes the cache and its archived form is written.
     */
    public void setAndroidParameters(ArchivableObject androidParameters) {
        if (androidParameters == null) {
            realmObject.setAndroidParameters("");
            cachedAndroidParameters = null;
        }
        else {
            cachedAndroidParameters = androidParameters;
            realmObject.setAndroidParameters(ObjectArchiver.archiveObject(androidParameters));
        }
    }
    public void setIosDownloadURL(String iosDownloadURL) {
        realmObject.setIosDownloadURL(iosDownloadURL);
    }
    public void setMissingApplicationMessage(String missingApplicationMessage) {
        realmObject.setMissingApplicationMessage(missingApplicationMessage);
    }
    public void setIosApplicationScheme(String iosApplicationScheme) {
        realmObject.setIosApplicationScheme(iosApplicationScheme);
    }
    /**
     * Applies the same null and non-null handling to the iOS parameters.
     */
    public void setIosParameters(ArchivableObject iosParameters) {
        if (iosParameters == null) {
            realmObject.setIosParameters("");
            cachedIosParameters = null;
        }
        else {
            cachedIosParameters = iosParameters;
            realmObject.setIosParameters(ObjectArchiver.archiveObject(iosParameters));
        }
    }
    public void setIosRequestedApplicationName(String iosRequestedApplicationName) {
        realmObject.setIosRequestedApplicationName(iosRequestedApplicationName);
    }

    public void setVisible(boolean visible) {
        realmObject.setVisible(visible);
    }
    public void setCardsCount(int cardsCount) {
        realmObject.setCardsCount(cardsCount);
    }
    public void setCompleted(boolean completed) {
        realmObject.setCompleted(completed);
    }
    public void setTitle(String title) {
        realmObject.setTitle(title);
    }
    public void setType(int type) {
        realmObject.setType(type);
    }
    public void setLayout(int layout) {
        realmObject.setLayout(layout);
    }
    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) {
        realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
    }
    public void setUid(String uid) {
        realmObject.setUid(uid);
    }
    public void setLastSequence(boolean lastSequence) {
        realmObject.setLastSequence(lastSequence);
    }
    public void setSequenceIntroduction(String sequenceIntroduction) {
        realmObject.setSequenceIntroduction(sequenceIntroduction);
    }
    /**
     * Applies the same cache-and-store rule to the base class field, so the lazy getter and the
     * stored string never disagree after this call.
     */
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
        if (cachedAttributedSequenceCompletion == null) {
            realmObject.setCachedAttributedSequenceCompletion("");
            cachedCachedAttributedSequenceCompletion = null;
        }
        else {
            cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }
    public void setPosition(int position) {
        realmObject.setPosition(position);
    }
    /**
     * Mirrors the completion setter for the cached introduction text.
     */
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
        if (cachedAttributedSequenceIntroduction == null) {
            realmObject.setCachedAttributedSequenceIntroduction("");
            cachedCachedAttributedSequenceIntroduction = null;
        }
        else {
            cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
        }
    }
    public void setLocked(boolean locked) {
        realmObject.setLocked(locked);
    }
    public void setViewedCardsCount(int viewedCardsCount) {
        realmObject.setViewedCardsCount(viewedCardsCount);
    }
    public void setPicto(String picto) {
        realmObject.setPicto(picto);
    }
    public void setSequenceCompletion(String sequenceCompletion) {
        realmObject.setSequenceCompletion(sequenceCompletion);
    }
    public void setStatus(int status) {
        realmObject.setStatus(status);
    }
    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Called by a card when it links itself to this sequence. It only adds the card's record to
     * this side, and the contains check stops the card from being listed twice when both ends are
     * set in one operation.
     */
    @Override
    protected void setCardsInverseRelationship(AbstractCard cards) {
        if (!realmObject.getCards().contains(cards.realmObject)) {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    /**
     * Replaces the whole card list. Old cards lose their sequence link first, then the list is
     * emptied, then each new card is added and told to point back here.
     */
    public void setCards(List<Card> cardsList) {
        RealmList<RealmCard> realmList = realmObject.getCards();
        // This must run before clear(): once the list is empty, the old cards can no longer be
        // reached, and they would keep pointing at this sequence.
        for (RealmCard card : realmList) {
            card.setSequence(null);
        }
        realmList.clear();

        // A null list leaves the sequence with no cards rather than failing.
        if (cardsList != null) {
            for (AbstractCard object : cardsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship((Sequence) this);
            }
        }
    }

    /**
     * No presence check is made here, so the card is appended even if it is already listed. The
     * card's hook then records this sequence as its parent.
     */
    public void addCardsObject(Card object) {
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship((Sequence) this);
    }

    public void addCardsList(List<Card> list) {
        for (Card object : list) {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship((Sequence) this);
        }
    }

    /**
     * The card's back-link is cleared only when the card was actually in the list, so a card that
     * belongs to another sequence is left alone.
     */
    public void removeCardsObject(Card object) {
        if (realmObject.getCards().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeCardsList(List<Card> list) {
        for (Card object : list) {
            if (realmObject.getCards().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * The location follows the List.add(int, E) rule, so it must lie between 0 and the current
     * size; the card is placed at that index and linked back to this sequence.
     */
    public void insertCardsObject(int location, Card object) {
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship((Sequence) this);
    }

    /**
     * Notions and sequences are linked many-to-many, so the hook only makes sure this notion
     * appears once in this sequence's list.
     */
    @Override
    protected void setNotionsInverseRelationship(AbstractNotion notions) {
        if (!realmObject.getNotions().contains(notions.realmObject)) {
            realmObject.getNotions().add(notions.realmObject);
        }
    }

    /**
     * Many-to-many replacement: this sequence is taken out of each old notion's own sequence list
     * before the list is cleared, and each new notion is then added and linked back through its
     * hook.
     */
    public void setNotions(List<Notion> notionsList) {
        RealmList<RealmNotion> realmList = realmObject.getNotions();
        for (RealmNotion object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (notionsList != null) {
            for (AbstractNotion object : notionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship((Sequence) this);
            }
        }
    }

    public void addNotionsObject(Notion object) {
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    public void addNotionsList(List<Notion> list) {
        for (Notion object : list) {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence) this);
        }
    }

    /**
     * Removal edits the notion's sequence list directly instead of going through a hook. The
     * notion side is only changed when this side actually held the notion.
     */
    public void removeNotionsObject(Notion object) {
        if (realmObject.getNotions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeNotionsList(List<Notion> list) {
        for (Notion object : list) {
            if (realmObject.getNotions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertNotionsObject(int location, Notion object) {
        realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    /**
     * Same duplicate guard as for notions: profiles and sequences are linked many-to-many.
     */
    @Override
    protected void setProfilesInverseRelationship(AbstractProfile profiles) {
        if (!realmObject.getProfiles().contains(profiles.realmObject)) {
            realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    /**
     * Follows the setNotions pattern for profiles: this sequence is removed from each old
     * profile's list, the list is cleared, then the new profiles are added and linked back.
     */
    public void setProfiles(List<Profile> profilesList) {
        RealmList<RealmProfile> realmList = realmObject.getProfiles();
        for (RealmProfile object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (profilesList != null) {
            for (AbstractProfile object : profilesList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship((Sequence) this);
            }
        }
    }

    public void addProfilesObject(Profile object) {
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    public void addProfilesList(List<Profile> list) {
        for (Profile object : list) {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence) this);
        }
    }

    /**
     * As with notions, the profile's list of sequences is edited directly, and only when the
     * profile was present here.
     */
    public void removeProfilesObject(Profile object) {
        if (realmObject.getProfiles().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeProfilesList(List<Profile> list) {
        for (Profile object : list) {
            if (realmObject.getProfiles().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertProfilesObject(int location, Profile object) {
        realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    /**
     * Called from the coaching side. It first removes this sequence from the previous coaching's
     * sequence list, then stores the new reference or null. It makes no call back into the
     * coaching, so the two sides can update each other without looping.
     */
    @Override
    protected void setCoachingInverseRelationship(AbstractCoaching coaching) {
        if (realmObject.getCoaching() != null) {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            realmObject.setCoaching(null);
        }
        else {
            realmObject.setCoaching(coaching.realmObject);
        }
    }

    /**
     * Public form of the hook above: after detaching from the old coaching and storing the new
     * one, it also asks the new coaching to add this sequence to its own list.
     */
    public void setCoaching(Coaching coaching) {
        if (realmObject.getCoaching() != null) {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            realmObject.setCoaching(null);
        }
        else {
            realmObject.setCoaching(coaching.realmObject);
            coaching.setSequencesInverseRelationship((Sequence) this);
        }
    }

    /**
     * A step holds a single sequence, so the previous step's reference is cleared before the new
     * step is stored; without this, two steps could both claim this sequence.
     */
    @Override
    protected void setStepInverseRelationship(AbstractStep step) {
        if (realmObject.getStep() != null) {
            realmObject.getStep().setSequence(null);
        }

        if (step != null) {
            realmObject.setStep(step.realmObject);
        }
        else {
            realmObject.setStep(null);
        }
    }

    /**
     * Same detach-then-store steps as the hook, plus a call to the new step's hook so the step
     * points back here. Passing null only detaches.
     */
    public void setStep(Step step) {
        if (realmObject.getStep() != null) {
            realmObject.getStep().setSequence(null);
        }

        if (step == null) {
            realmObject.setStep(null);
        }
        else {
            realmObject.setStep(step.realmObject);
            step.setSequenceInverseRelationship((Sequence) this);
        }
    }

    /**
     * Triggered unlock conditions link to many sequences through their sequences list, unlike the
     * unlock conditions further down, which hold one unlocked sequence.
     */
    @Override
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    /**
     * Replaces the triggered list: this sequence is removed from each old condition's sequences,
     * the list is cleared, and each new condition is added and linked through
     * setSequencesInverseRelationship.
     */
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (triggeredUnlockConditionsList != null) {
            for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship((Sequence) this);
            }
        }
    }

    public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence) this);
        }
    }

    /**
     * Only a condition that was in the triggered list has this sequence removed from its own
     * sequences list.
     */
    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship((Sequence) this);
    }

    /**
     * Tips belong to one sequence each, so the hook only adds the tip once to this sequence's
     * list.
     */
    @Override
    protected void setTipsInverseRelationship(AbstractTip tips) {
        if (!realmObject.getTips().contains(tips.realmObject)) {
            realmObject.getTips().add(tips.realmObject);
        }
    }

    /**
     * Works like setCards: each old tip's sequence is set to null before the list is cleared, then
     * the new tips are added and pointed back here.
     */
    public void setTips(List<Tip> tipsList) {
        RealmList<RealmTip> realmList = realmObject.getTips();
        for (RealmTip object : realmList) {
            object.setSequence(null);
        }
        realmList.clear();

        if (tipsList != null) {
            for (AbstractTip object : tipsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship((Sequence) this);
            }
        }
    }

    public void addTipsObject(Tip object) {
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship((Sequence) this);
    }

    public void addTipsList(List<Tip> list) {
        for (Tip object : list) {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship((Sequence) this);
        }
    }

    /**
     * The tip's back-link is cleared only when the tip was found and removed here.
     */
    public void removeTipsObject(Tip object) {
        if (realmObject.getTips().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeTipsList(List<Tip> list) {
        for (Tip object : list) {
            if (realmObject.getTips().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertTipsObject(int location, Tip object) {
        realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship((Sequence) this);
    }

    /**
     * For this list, each condition holds a single unlocked sequence, which is why the mutators
     * below call setUnlockedSequence and its hook instead of editing a list on the condition.
     */
    @Override
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    /**
     * Old conditions have their unlocked sequence set to null before the list is cleared, then the
     * new conditions are added and pointed at this sequence. A null list leaves the list empty.
     */
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.setUnlockedSequence(null);
        }
        realmList.clear();

        if (unlockConditionsList != null) {
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship((Sequence) this);
            }
        }
    }

    public void addUnlockConditionsObject(UnlockCondition object) {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship((Sequence) this);
    }

    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship((Sequence) this);
        }
    }

    /**
     * Clears the condition's unlocked sequence only when it was in this list, so a condition that
     * unlocks another sequence keeps its link.
     */
    public void removeUnlockConditionsObject(UnlockCondition object) {
        if (realmObject.getUnlockConditions().remove(object.realmObject)) {
            object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getUnlockConditions().remove(object.realmObject)) {
                object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship((Sequence) this);
    }

    /**
     * Stores only this side's reference; no inverse hook is called on the card, and null clears
     * the reference.
     */
    public void setLastDisplayedCard(Card lastDisplayedCard) {
        if (lastDisplayedCard == null) {
            realmObject.setLastDisplayedCard(null);
        }
        else {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }

}
