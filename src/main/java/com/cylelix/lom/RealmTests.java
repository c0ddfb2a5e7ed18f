/*
 * Builds a throwaway Realm database from scratch to check how the model wrappers keep relationship
 * links, and copies the result out for inspection. executeTests resets and reopens the default
 * realm through RealmManager, runs one scenario inside a single write transaction, then hands the
 * realm to DatabaseGeneration for copying and finishes the calling activity. Each scenario creates
 * raw Realm objects with createObject and gives them uids. It then wraps them in the model classes
 * (User, Learner, Card, Notion, Sequence) and changes links only through the wrapper setters and
 * add/remove methods. The scenarios share nothing but the realm passed in, so which one runs is
 * chosen solely by the call placed between beginTransaction and commitTransaction.
 */
package com.cylelix.lom;

import android.app.Activity;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmUser;
import com.cylelix.lom.utils.databaseGeneration.DatabaseGeneration;

import io.realm.Realm;

/**
 * Only static members and no state, so it is used without creating an instance.
 */
public class RealmTests {

    /**
     * The order of steps matters. RealmManager must be initialised before sharedInstance is used,
     * and the realms are deleted before openDefaultRealm so that a fresh default realm is created;
     * getDefaultRealm is read only after that. It returns true on every path that reaches the end,
     * and exceptions thrown by the realm calls propagate instead of producing false.
     */
    public static boolean executeTests(Activity context) {

        // reinitialize db in cache
        RealmManager.initRealmManager(context);

        // delete everything
        RealmManager.sharedInstance().deleteRealms();

        // open db again (to recreate the default db)
        RealmManager.sharedInstance().openDefaultRealm();
        // This one handle serves both the write transaction and the copy, so both act on the same
        // realm.
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();

        // run the test in a single transaction
        realm.beginTransaction();
        // createObject in the scenarios needs an open write transaction. Running the whole
        // scenario inside one means all of its objects and links are committed together, and if
        // the scenario throws, commitTransaction is skipped.
        testManyToManyRemove(realm);
        // The commit happens before the copy so that the copied database includes the objects and
        // links the scenario just wrote.
        realm.commitTransaction();

        // copy db to desktop
        DatabaseGeneration.copyDatabaseToDesktop(context, realm);
        // Closes the activity that launched the run once the copy call has returned.
        context.finish();

        return true;
    }

    // test setting User to Learner
    private static final void testOneToOne(Realm realm) {

        // One-to-one scenario: it pairs userA with learnerA and userB with learnerB, then moves
        // learnerB to userA, then clears learnerB's user from the learner side. This exercises
        // both ends of the link in one run.
        RealmUser realmUserA = realm.createObject(RealmUser.class);
        realmUserA.setUid("userA");

        RealmUser realmUserB = realm.createObject(RealmUser.class);
        realmUserB.setUid("userB");

        RealmLearner realmLearnerA = realm.createObject(RealmLearner.class);
        realmLearnerA.setUid("learnerA");

        RealmLearner realmLearnerB = realm.createObject(RealmLearner.class);
        realmLearnerB.setUid("learnerB");

        // The wrappers are built around the realm objects created above, and every link change
        // below goes through the wrappers rather than the raw setters.
        User userA = new User(realmUserA);
        User userB = new User(realmUserB);
        Learner learnerA = new Learner(realmLearnerA);
        Learner learnerB = new Learner(realmLearnerB);

        userA.setLearner(learnerA);
        userB.setLearner(learnerB);

        // learnerB is still linked to userB at this point, so the stored state of userB and
        // learnerA after this call shows how the wrapper handles stealing an already-linked
        // learner.
        userA.setLearner(learnerB);
        // This clears the link from the learner end rather than the user end, after the
        // reassignment above.
        learnerB.setUser(null);
    }

    // test re-affecting User to Learner
    private static final void testOneToOneReaffect(Realm realm) {

        // Same setup as the previous scenario, but it stops after the reassignment, so the copied
        // data shows only the effect of re-affecting a linked learner.
        RealmUser realmUserA = realm.createObject(RealmUser.class);
        realmUserA.setUid("userA");

        RealmUser realmUserB = realm.createObject(RealmUser.class);
        realmUserB.setUid("userB");

        RealmLearner realmLearnerA = realm.createObject(RealmLearner.class);
        realmLearnerA.setUid("learnerA");

        RealmLearner realmLearnerB = realm.createObject(RealmLearner.class);
        realmLearnerB.setUid("learnerB");

        User userA = new User(realmUserA);
        User userB = new User(realmUserB);
        Learner learnerA = new Learner(realmLearnerA);
        Learner learnerB = new Learner(realmLearnerB);

        userA.setLearner(learnerA);
        userB.setLearner(learnerB);
        // userA first held learnerA and learnerB first belonged to userB, so both old partners are
        // affected by this single call.
        userA.setLearner(learnerB);
    }

    // test nullifying links for User to Learner
    private static final void testOneToOneNullify(Realm realm) {

        // Setup is as above; here the only change after the pairing is clearing a link.
        RealmUser realmUserA = realm.createObject(RealmUser.class);
        realmUserA.setUid("userA");

        RealmUser realmUserB = realm.createObject(RealmUser.class);
        realmUserB.setUid("userB");

        RealmLearner realmLearnerA = realm.createObject(RealmLearner.class);
        realmLearnerA.setUid("learnerA");

        RealmLearner realmLearnerB = realm.createObject(RealmLearner.class);
        realmLearnerB.setUid("learnerB");

        User userA = new User(realmUserA);
        User userB = new User(realmUserB);
        Learner learnerA = new Learner(realmLearnerA);
        Learner learnerB = new Learner(realmLearnerB);

        userA.setLearner(learnerA);
        userB.setLearner(learnerB);
        // Passing null from the learner side shows whether userB's reference to learnerB is
        // cleared as well.
        learnerB.setUser(null);
    }

    // test adding Cards to Sequences
    private static final void testOneToMany(Realm realm) {

        // One-to-many scenario: it creates four cards and two sequences, gives each sequence two
        // cards, then removes cardA from sequenceA. Afterwards sequenceA should keep only cardB,
        // and sequenceB should keep cardC and cardD.
        RealmCard realmCardA = realm.createObject(RealmCard.class);
        realmCardA.setUid("cardA");

        RealmCard realmCardB = realm.createObject(RealmCard.class);
        realmCardB.setUid("cardB");

        RealmCard realmCardC = realm.createObject(RealmCard.class);
        realmCardC.setUid("cardC");

        RealmCard realmCardD = realm.createObject(RealmCard.class);
        realmCardD.setUid("cardD");

        RealmSequence realmSequenceA = realm.createObject(RealmSequence.class);
        realmSequenceA.setUid("sequenceA");

        RealmSequence realmSequenceB = realm.createObject(RealmSequence.class);
        realmSequenceB.setUid("sequenceB");

        // The cards and sequences are handled through their wrappers so that addCardsObject and
        // removeCardsObject keep both ends of each link in step.
        Card cardA = new Card(realmCardA);
        Card cardB = new Card(realmCardB);
        Card cardC = new Card(realmCardC);
        Card cardD = new Card(realmCardD);

        Sequence sequenceA = new Sequence(realmSequenceA);
        Sequence sequenceB = new Sequence(realmSequenceB);

        // adding cardA and cardB to sequnceA
        sequenceA.addCardsObject(cardA);
        // Each card goes to only one sequence, which matches the one-to-many shape being tested.
        sequenceA.addCardsObject(cardB);

        // adding cardC and cardD to sequnceB
        sequenceB.addCardsObject(cardC);
        sequenceB.addCardsObject(cardD);

        // remove cardA from sequenceA
        sequenceA.removeCardsObject(cardA);
  }

    // test removing a Card from a Sequence
    private static final void testOneToManyRemove(Realm realm) {

        // The steps are identical to the previous scenario; the removal of cardA at the end is the
        // step being checked.
        RealmCard realmCardA = realm.createObject(RealmCard.class);
        realmCardA.setUid("cardA");

        RealmCard realmCardB = realm.createObject(RealmCard.class);
        realmCardB.setUid("cardB");

        RealmCard realmCardC = realm.createObject(RealmCard.class);
        realmCardC.setUid("cardC");

        RealmCard realmCardD = realm.createObject(RealmCard.class);
        realmCardD.setUid("cardD");

        RealmSequence realmSequenceA = realm.createObject(RealmSequence.class);
        realmSequenceA.setUid("sequenceA");

        RealmSequence realmSequenceB = realm.createObject(RealmSequence.class);
        realmSequenceB.setUid("sequenceB");

        Card cardA = new Card(realmCardA);
        Card cardB = new Card(realmCardB);
        Card cardC = new Card(realmCardC);
        Card cardD = new Card(realmCardD);

        Sequence sequenceA = new Sequence(realmSequenceA);
        Sequence sequenceB = new Sequence(realmSequenceB);

        // adding cardA and cardB to sequnceA
        sequenceA.addCardsObject(cardA);
        sequenceA.addCardsObject(cardB);

        // adding cardC and cardD to sequnceB
        sequenceB.addCardsObject(cardC);
        sequenceB.addCardsObject(cardD);

        // remove cardA from sequenceA
        sequenceA.removeCardsObject(cardA);
    }

    // test adding Notions to Sequences
    private static final void testManyToMany(Realm realm) {

        // Many-to-many scenario: notionB and notionC are added to both sequences, so each of them
        // ends up linked from two sequences, while notionA and notionD each belong to only one.
        RealmNotion realmNotionA = realm.createObject(RealmNotion.class);
        realmNotionA.setUid("notionA");

        RealmNotion realmNotionB = realm.createObject(RealmNotion.class);
        realmNotionB.setUid("notionB");

        RealmNotion realmNotionC = realm.createObject(RealmNotion.class);
        realmNotionC.setUid("notionC");

        RealmNotion realmNotionD = realm.createObject(RealmNotion.class);
        realmNotionD.setUid("notionD");

        RealmSequence realmSequenceA = realm.createObject(RealmSequence.class);
        realmSequenceA.setUid("sequenceA");

        RealmSequence realmSequenceB = realm.createObject(RealmSequence.class);
        realmSequenceB.setUid("sequenceB");

        Notion notionA = new Notion(realmNotionA);
        Notion notionB = new Notion(realmNotionB);
        Notion notionC = new Notion(realmNotionC);
        Notion notionD = new Notion(realmNotionD);

        Sequence sequenceA = new Sequence(realmSequenceA);
        Sequence sequenceB = new Sequence(realmSequenceB);

        // adding notionA, notionB and notionC to sequenceA
        sequenceA.addNotionsObject(notionA);
        sequenceA.addNotionsObject(notionB);
        // After this, sequenceA holds notionA, notionB and notionC.
        sequenceA.addNotionsObject(notionC);

        // adding notionB, notionC and notionD to sequenceB
        sequenceB.addNotionsObject(notionB);
        sequenceB.addNotionsObject(notionC);
        // After this, sequenceB holds notionB, notionC and notionD, and notionB and notionC are
        // shared between the two sequences.
        sequenceB.addNotionsObject(notionD);

    }

    // test removing Notions from Sequences
    private static final void testManyToManyRemove(Realm realm) {

        // The setup repeats the many-to-many scenario, then clears sequenceB's whole notion list
        // with a null argument.
        RealmNotion realmNotionA = realm.createObject(RealmNotion.class);
        realmNotionA.setUid("notionA");

        RealmNotion realmNotionB = realm.createObject(RealmNotion.class);
        realmNotionB.setUid("notionB");

        RealmNotion realmNotionC = realm.createObject(RealmNotion.class);
        realmNotionC.setUid("notionC");

        RealmNotion realmNotionD = realm.createObject(RealmNotion.class);
        realmNotionD.setUid("notionD");

        RealmSequence realmSequenceA = realm.createObject(RealmSequence.class);
        realmSequenceA.setUid("sequenceA");

        RealmSequence realmSequenceB = realm.createObject(RealmSequence.class);
        realmSequenceB.setUid("sequenceB");

        Notion notionA = new Notion(realmNotionA);
        Notion notionB = new Notion(realmNotionB);
        Notion notionC = new Notion(realmNotionC);
        Notion notionD = new Notion(realmNotionD);

        Sequence sequenceA = new Sequence(realmSequenceA);
        Sequence sequenceB = new Sequence(realmSequenceB);

        // adding notionA, notionB and notionC to sequenceA
        sequenceA.addNotionsObject(notionA);
        sequenceA.addNotionsObject(notionB);
        sequenceA.addNotionsObject(notionC);

        // adding notionB, notionC and notionD to sequenceB
        sequenceB.addNotionsObject(notionB);
        sequenceB.addNotionsObject(notionC);
        // Once this call returns, notionB and notionC are linked to both sequences. The reset that
        // follows shows whether they stay linked to sequenceA and lose only their link to
        // sequenceB.
        sequenceB.addNotionsObject(notionD);

        // remove all notions from B
        sequenceB.setNotions(null);
    }
}
