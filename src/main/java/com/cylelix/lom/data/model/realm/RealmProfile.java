/*
 * Stores a profile through Realm. It holds a uid primary key, a title, description text with a
 * separately stored cached variant, a timestamp, a hidden-from-results flag, and to-many links to
 * sequences and to sequence-profile records. The accessors are plain field reads and writes with
 * no validation.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmProfile extends RealmObject
{
    @PrimaryKey
    private String uid;
    private RealmList<RealmSequence> sequences;
    /**
     * This list is independent of RealmSequence.getSequenceProfiles; nothing in these classes
     * keeps the two lists in step.
     */
    private RealmList<RealmSequenceProfile> sequencesProfiles;
    private String profileDescription;
    private String title;
    private long timestamp;
    /**
     * A new profile reads false here until a caller sets it, because the field is a primitive
     * boolean.
     */
    private boolean hiddenFromResults;

    /**
     * This field is written only through its own setter. setProfileDescription does not touch it,
     * so after the description changes the caller must rewrite or clear this field, or it keeps
     * whatever was stored for the old text.
     */
    private String cachedAttributedProfileDescription;

    public boolean isHiddenFromResults()
    {
        return hiddenFromResults;
    }

    public String getUid()
    {
        return uid;
    }

    public RealmList<RealmSequenceProfile> getSequencesProfiles()
    {
        return sequencesProfiles;
    }

    public String getProfileDescription()
    {
        return profileDescription;
    }

    public String getCachedAttributedProfileDescription()
    {
        return cachedAttributedProfileDescription;
    }

    public String getTitle()
    {
        return title;
    }

    public RealmList<RealmSequence> getSequences()
    {
        return sequences;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setHiddenFromResults(boolean hiddenFromResults)
    {
        this.hiddenFromResults = hiddenFromResults;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setSequencesProfiles(RealmList<RealmSequenceProfile> sequencesProfiles)
    {
        this.sequencesProfiles = sequencesProfiles;
    }

    public void setProfileDescription(String profileDescription)
    {
        this.profileDescription = profileDescription;
    }

    public void setCachedAttributedProfileDescription(String cachedAttributedProfileDescription)
    {
        this.cachedAttributedProfileDescription = cachedAttributedProfileDescription;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setSequences(RealmList<RealmSequence> sequences)
    {
        this.sequences = sequences;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
}
