/*
 * Builds a new strategy for an unlock condition type by calling the no-argument constructor of the
 * class that the type names; any failure is printed and null is returned.
 */
package com.cylelix.lom.utils.factories;

import com.cylelix.lom.data.types.UnlockConditionType;
import com.cylelix.lom.utils.unlockConditionManager.Strategies.UnlockConditionManagerStrategy;

public class UnlockConditionStrategyFactory {

    public static UnlockConditionManagerStrategy strategyForUnlockConditionType(UnlockConditionType unlockConditionType) {
        UnlockConditionManagerStrategy result = null;
        try {
            result = (UnlockConditionManagerStrategy) unlockConditionType.getStrategyClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
