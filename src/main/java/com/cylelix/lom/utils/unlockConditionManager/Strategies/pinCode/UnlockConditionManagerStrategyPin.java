package com.cylelix.lom.utils.unlockConditionManager.Strategies.pinCode;

import android.content.Context;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.pinLock.PinLockFragment;
import com.cylelix.lom.utils.unlockConditionManager.Strategies.UnlockConditionManagerStrategy;
import com.cylelix.lom.utils.unlockConditionManager.UnlockConditionManager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Map;

/**
 * Unlocks a PinCode condition once the user types its code. The code and the text shown above
 * the keypad come from the condition's data, e.g. {"pinCode": "1234", "pinCodeDescription": "Code given by
 * your trainer"}.
 */
public class UnlockConditionManagerStrategyPin extends UnlockConditionManagerStrategy
{
    private static final String PIN_CODE_KEY = "pinCode";
    private static final String PIN_CODE_DESCRIPTION_KEY = "pinCodeDescription";

    private UnlockCondition unlockCondition;
    private UnlockConditionManager.UnlockConditionSuccessAction successAction;
    private UnlockConditionManager.UnlockConditionFailureAction failureAction;

    /**
     * Opens the PIN screen over the current screen. The outcome comes back through pinIsValid.
     */
    @Override
    public void tryUnlockCondition(UnlockCondition unlockCondition, Context context, UnlockConditionManager.UnlockConditionSuccessAction successAction, UnlockConditionManager.UnlockConditionFailureAction failureAction)
    {
        this.unlockCondition = unlockCondition;
        this.successAction = successAction;
        this.failureAction = failureAction;

        PinLockFragment pinLockFragment = PinLockFragment.newInstance();
        pinLockFragment.configureWithUnLockCondition(this);
        EventBus.getDefault().post(NavigationEvent.pushModalEvent(pinLockFragment));
    }

    public String getPinCode()
    {
        return ValuesUtils.stringFromObject(data().get(PIN_CODE_KEY));
    }

    public String getPinCodeDescription()
    {
        return ValuesUtils.stringFromObject(data().get(PIN_CODE_DESCRIPTION_KEY));
    }

    /**
     * Called with the code the user typed. The right code unlocks the condition (inside a write
     * transaction) and runs the success action; any other code runs the failure action with the
     * condition's lock reason. Either way the strategy is then completed.
     */
    public void pinIsValid(String pinCode)
    {
        if (getPinCode().equals(pinCode))
        {
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();
            realm.beginTransaction();
            unlockCondition.forceUnlock();
            realm.commitTransaction();
            successAction.executeSuccessAction();
        }
        else
        {
            failureAction.executeFailureAction(unlockCondition.lockReason());
        }
        UnlockConditionManager.sharedInstance().strategyCompleted(this);
    }

    private Map<String, Object> data()
    {
        return (Map<String, Object>) unlockCondition.getData();
    }
}
