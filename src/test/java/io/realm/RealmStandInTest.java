/*
 * Drives Realm through its model proxies on a file in a per-test temporary folder; each test gets
 * a freshly opened Realm, which is closed and its file deleted afterwards. The tests check that
 * dotted paths in queries follow links and lists, that removing an object clears links to it, that
 * a cancelled transaction undoes field changes and new objects, and that a reopened file holds
 * only what was committed.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The Realm stand-in driven through the committed proxies, on a realm file of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmStandInTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RealmConfiguration configuration;
    private Realm realm;

    @Before
    public void open() {
        final File files = folder.getRoot();
        // getFilesDir is overridden so the realm file lands in the test's temporary folder rather
        // than the application's files directory.
        configuration = new RealmConfiguration.Builder(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getFilesDir() {
                return files;
            }
        }).schemaVersion(0).build();
        realm = Realm.getInstance(configuration);
    }

    @After
    public void close() {
        realm.close();
        // Closing first releases this instance's hold on the tables, then deleteRealm removes the
        // file.
        Realm.deleteRealm(configuration);
    }

    @Test
    public void dottedPathsFollowLinksAndLists() {
        realm.beginTransaction();
        RealmSequence first = realm.createObject(RealmSequence.class, "s1");
        RealmSequence second = realm.createObject(RealmSequence.class, "s2");
        RealmBlock block = realm.createObject(RealmBlock.class, "b1");
        RealmCard cardA = realm.createObject(RealmCard.class, "cA");
        cardA.setSequence(first);
        cardA.getBlocks().add(block);
        RealmCard cardB = realm.createObject(RealmCard.class, "cB");
        cardB.setSequence(second);
        realm.commitTransaction();

        // sequence.uid follows each card's sequence link to that object's uid; only cA links to
        // s1.
        RealmResults<RealmCard> inFirst = realm.where(RealmCard.class).equalTo("sequence.uid", "s1").findAll();
        assertEquals(1, inFirst.size());
        assertEquals("cA", inFirst.first().getUid());
        // blocks.uid matches a card when any block in its blocks list has the uid b1.
        assertEquals("cA", realm.where(RealmCard.class).equalTo("blocks.uid", "b1").findFirst().getUid());
        // or() joins the two conditions, so cA matches the first and cB the second, giving a count
        // of 2.
        assertEquals(2, realm.where(RealmCard.class).equalTo("sequence.uid", "s1").or().equalTo("sequence.uid", "s2").count());

        // removing the sequence clears the link to it
        realm.beginTransaction();
        first.removeFromRealm();
        realm.commitTransaction();
        // cardA is read again after the commit and shows the link to the removed sequence as null.
        assertNull(cardA.getSequence());
        assertEquals(0, realm.where(RealmCard.class).equalTo("sequence.uid", "s1").count());
    }

    @Test
    public void cancelledTransactionLeavesNothing() {
        realm.beginTransaction();
        RealmUser user = realm.createObject(RealmUser.class, "userA");
        realm.commitTransaction();

        realm.beginTransaction();
        // A field change on an already committed user and a new learner both fall inside this
        // second transaction.
        user.setLogin("changed");
        RealmLearner learner = realm.createObject(RealmLearner.class, "learnerA");
        user.setLearner(learner);
        realm.cancelTransaction();

        assertFalse(realm.isInTransaction());
        assertEquals(0, realm.allObjects(RealmLearner.class).size());
        // Both fields are back at their committed values, which were never set and so are null.
        assertNull(user.getLogin());
        assertNull(user.getLearner());
    }

    @Test
    public void reopenedFileHoldsWhatWasCommitted() {
        realm.beginTransaction();
        RealmUser user = realm.createObject(RealmUser.class, "userA");
        RealmLearner learner = realm.createObject(RealmLearner.class, "learnerA");
        learner.setStudiousness(0.5);
        user.setLearner(learner);
        learner.setUser(user);
        realm.commitTransaction();
        realm.beginTransaction();
        // This user is created in a transaction still open when the realm closes, so it must not
        // reach the file.
        realm.createObject(RealmUser.class, "uncommitted");
        realm.close();
        assertTrue(new File(configuration.getPath()).exists());

        // With every instance on the file closed, getInstance reads the file again, so only the
        // committed userA and its learner appear.
        realm = Realm.getInstance(configuration);
        RealmResults<RealmUser> users = realm.allObjects(RealmUser.class);
        assertEquals(1, users.size());
        assertEquals("learnerA", users.get(0).getLearner().getUid());
        assertEquals(0.5, users.get(0).getLearner().getStudiousness(), 0);
        // The query follows the learner's user link back to userA, showing that both directions of
        // the link were written.
        assertEquals("userA", realm.where(RealmLearner.class).equalTo("user.uid", "userA").findFirst().getUser().getUid());
    }
}
