package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.unlockConditionConfiguration.UnlockConditionConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import server.LomServer;

/**
 * The learner's config gives each coaching its access windows; the login's progress sync
 * locks the coachings outside them, a later refresh unlocks those the config no longer limits.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockDatesServerTest extends ServerTestSupport
{
    @Test
    public void coachingsFollowTheAccessWindowsOfTheLearnersConfig()
    {
        server.setCoachingsAccess(LEARNER_ID, Arrays.asList(
                LomServer.map("coachingId", "coaching-games", "access", Collections.singletonList(LomServer.map("from", "2000-01-01", "to", "2999-12-31"))),
                LomServer.map("coachingId", "coaching-practice", "access", Collections.singletonList(LomServer.map("from", "2999-01-01", "to", "2999-12-31"))),
                LomServer.map("coachingId", "coaching-basics", "access", Collections.singletonList(LomServer.map("from", "2000-01-01")))));
        logIn(LOGIN, PASSWORD);

        assertFalse(coaching("coaching-games").isLocked());
        // a window that has started and has no end is open
        assertFalse(coaching("coaching-basics").isLocked());
        Coaching practice = coaching("coaching-practice");
        assertTrue(practice.isLocked());
        assertEquals(LocalizationManager.sharedInstance().localizedString("UnlockCondition.notYetAvailableLocked.coaching.message"),
                practice.lockReason().getMessage());

        // the window is lifted on the server: the next refresh unlocks the coaching
        server.setCoachingsAccess(LEARNER_ID, Collections.singletonList(LomServer.map("coachingId", "coaching-practice")));
        UnlockConditionConfiguration.sharedInstance().refreshUnlockConditionsConfiguration();
        await("coaching unlocked", () -> !coaching("coaching-practice").isLocked());
    }

    private static Coaching coaching(String uid)
    {
        return EntitiesFactory.entityForUID("Coaching", uid);
    }
}
