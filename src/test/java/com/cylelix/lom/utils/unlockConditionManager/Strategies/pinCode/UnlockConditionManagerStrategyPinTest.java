/*
 * Checks the PIN unlock strategy with a condition built in memory. Its data holds a pin code and a
 * description, and forceUnlock and lockReason are replaced so that they only record or return
 * values. setUp initialises Realm and UnlockConditionManager first, then hands the condition and
 * two recording callbacks to tryUnlockCondition. Each test then enters a code through pinIsValid
 * and reads the unlocked, succeeded and failure fields.
 */
package com.cylelix.lom.utils.unlockConditionManager.Strategies.pinCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.utils.unlockConditionManager.UnlockConditionManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnlockConditionManagerStrategyPinTest {

    /**
     * A single instance, so assertSame can prove the failure callback got exactly the condition's
     * lockReason and not a new exception.
     */
    private final Exception lockReason = new Exception("locked by a PIN");

    /**
     * JUnit creates a new test instance for each test, so these flags start false and null every
     * time.
     */
    private boolean unlocked;
    private boolean succeeded;
    private Exception failure;

    private UnlockConditionManagerStrategyPin strategy;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        RealmManager.initRealmManager(context);
        RealmManager.sharedInstance().openDefaultRealm();
        // The manager is initialised before tryUnlockCondition is called, which happens further
        // down in this setUp.
        UnlockConditionManager.initUnlockConditionManager(context);

        Map<String, Object> data = new HashMap<>();
        data.put("pinCode", "2468");
        data.put("pinCodeDescription", "Code given by your trainer");
        // Final so the anonymous condition below can return it from getData.
        final ArchivableMap<Object> archivedData = new ArchivableMap<Object>(data);

        // The condition's own unlocking walks its coaching and sequence; here it is only recorded.
        UnlockCondition condition = new UnlockCondition(new RealmUnlockCondition()) {
            @Override
            public ArchivableObject getData() {
                return archivedData;
            }

            @Override
            public void forceUnlock() {
                unlocked = true;
            }

            @Override
            public Exception lockReason() {
                return lockReason;
            }
        };

        // The strategy reads the pin code and description from the condition's data, as the first
        // test's getters confirm.
        strategy = new UnlockConditionManagerStrategyPin();
        strategy.tryUnlockCondition(condition, context,
                new UnlockConditionManager.UnlockConditionSuccessAction() {
                    @Override
                    public void executeSuccessAction() {
                        succeeded = true;
                    }
                },
                new UnlockConditionManager.UnlockConditionFailureAction() {
                    @Override
                    public void executeFailureAction(Exception exception) {
                        failure = exception;
                    }
                });
    }

    @Test
    public void rightCodeUnlocksTheCondition() {
        assertEquals("2468", strategy.getPinCode());
        assertEquals("Code given by your trainer", strategy.getPinCodeDescription());

        // A matching code unlocks the condition, calls the success callback and never calls the
        // failure callback.
        strategy.pinIsValid("2468");

        assertTrue(unlocked);
        assertTrue(succeeded);
        assertNull(failure);
    }

    @Test
    public void wrongCodeLeavesTheConditionLocked() {
        // A wrong code does not unlock the condition; the failure callback receives the
        // condition's lockReason.
        strategy.pinIsValid("1357");

        assertFalse(unlocked);
        assertFalse(succeeded);
        assertSame(lockReason, failure);
    }
}
