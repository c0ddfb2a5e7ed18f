/*
 * Base type for one way of unlocking a condition. An implementation gets the condition and a
 * context and reports the outcome through the success or failure action.
 */
package com.cylelix.lom.utils.unlockConditionManager.Strategies;

import android.content.Context;

import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.utils.unlockConditionManager.UnlockConditionManager;

public abstract class UnlockConditionManagerStrategy
{

    public abstract void tryUnlockCondition(UnlockCondition unlockCondition, Context context, UnlockConditionManager.UnlockConditionSuccessAction successAction, UnlockConditionManager.UnlockConditionFailureAction failureAction);
}
