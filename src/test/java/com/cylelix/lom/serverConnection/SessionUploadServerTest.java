/*
 * Runs a sequence through ActivitiesTracker with no user logged in, then waits until the app has
 * made an anonymous user and uploaded the closed session. The uploaded fields are then checked,
 * along with the emptying of local Session rows.
 */
package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * A sequence's session is uploaded when the sequence closes; without a logged user (login
 * not required, as the app is configured) an anonymous user is made first.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionUploadServerTest extends ServerTestSupport
{
    @Test
    public void sessionsAreUploadedAfterASequenceForAnAnonymousUser()
    {
        // Loads the sequence from the content database by its uid.
        Sequence sequence = EntitiesFactory.entityForUID("Sequence", "seq-standard");
        ActivitiesTracker.sharedInstance().activityStarted(sequence);
        // Closing the activity calls the block so the session's progress is set to 50 before it is
        // stored.
        ActivitiesTracker.sharedInstance().closeCurrentActivity(new ActivitiesTracker.SessionBlock()
        {
            @Override
            public void configureSession(Session session)
            {
                session.setProgress(50);
            }
        });

        await("anonymous user made", () -> User.currentUser().getUid().startsWith("anonymous-user-"));
        String learnerId = User.currentUser().getLearner().getUid();
        // Both conditions must hold: the server has the session, and no Session rows remain in the
        // local Realm, since uploaded sessions are deleted locally.
        await("sessions uploaded and deleted", () -> session(learnerId, "seq-standard") != null
                && RealmManager.sharedInstance().getDefaultRealm().where(Session.REALM_CLASS).findAll().size() == 0);

        Map<String, Object> uploaded = session(learnerId, "seq-standard");
        assertEquals("YOUR_APP_ID", uploaded.get("appId"));
        Map<?, ?> data = (Map<?, ?>) uploaded.get("data");
        // JSON numbers may come back as integers or doubles, so the value is compared as a double
        // with no tolerance.
        assertEquals(50.0, ((Number) data.get("progress")).doubleValue(), 0);
        assertTrue(data.get("steps") instanceof java.util.List);
        assertNotNull("the session stored at the first start went too", session(learnerId, "app-init"));
    }
}
