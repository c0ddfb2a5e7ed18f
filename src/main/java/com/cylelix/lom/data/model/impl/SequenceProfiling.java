/*
 * A sequence whose profile links are rebuilt on each configuration from the list of profile uids
 * in the incoming map. Existing links are deleted first. A new link is then inserted for each
 * profile found, its position taken from where its uid sits in the list.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceProfiling;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSequence;

import java.util.List;
import java.util.Map;

public class SequenceProfiling extends AbstractSequenceProfiling {

    public SequenceProfiling(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return super.willConfigureWithMap(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
        super.didConfigureWithMap(dictionary);

        // Old links are removed so that reconfiguring does not pile up duplicate links.
        for (SequenceProfile sequenceProfile : getSequenceProfiles()) {
            sequenceProfile.delete();
        }

        List<String> profilesUIDs = (List<String>) dictionary.get(relationshipsKeyMapping("sequenceProfiles"));
        // Profiles come back from the factory, whose ordering may differ from the uid list. A uid
        // with no matching profile gets no link.
        List<Profile> profiles = (List<Profile>) EntitiesFactory.entitiesForUIDs("Profile", profilesUIDs);

        for (Profile profile : profiles) {
            SequenceProfile sequenceProfile = (SequenceProfile) EntitiesFactory.insertNewEntity("SequenceProfile");
            sequenceProfile.setProfile(profile);
            sequenceProfile.setSequence(this);
            // Position is the uid's index in the incoming list. For uids [a, b, c], profile b gets
            // position 1; for a repeated uid, indexOf returns the first index.
            sequenceProfile.setPosition(profilesUIDs.indexOf(profile.getUid()));

        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }
}
