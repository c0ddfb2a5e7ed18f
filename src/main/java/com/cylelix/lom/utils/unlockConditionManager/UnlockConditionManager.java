/*
 * Keeps one process-wide instance, created by initUnlockConditionManager, which hands each unlock
 * condition to the strategy that UnlockConditionStrategyFactory returns for its type. The strategy
 * then reports the outcome through the caller's success or failure action, and it can report that
 * it has finished through strategyCompleted.
 */
package com.cylelix.lom.utils.unlockConditionManager;

import android.content.Context;

import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.types.UnlockConditionType;
import com.cylelix.lom.utils.factories.UnlockConditionStrategyFactory;
import com.cylelix.lom.utils.unlockConditionManager.Strategies.UnlockConditionManagerStrategy;

import java.util.ArrayList;
import java.util.List;

public class UnlockConditionManager {
    private static UnlockConditionManager sharedInstance;

    private Context context;

    private List<UnlockConditionManagerStrategy> runningStrategies;
    private List<UnlockConditionType> registeredStrategies;

    public static void initUnlockConditionManager(Context context)
    {
        UnlockConditionManager.sharedInstance = new UnlockConditionManager(context);
    }

    static public UnlockConditionManager sharedInstance()
    {
        return sharedInstance;
    }

    private UnlockConditionManager(Context context)
    {
        this.context = context;
        runningStrategies = new ArrayList<>();
        registeredStrategies = new ArrayList<>();
    }

    public void registerStrategyForType(Class strategyClass, UnlockConditionType type)
    {
        // Only the type is recorded, and the class argument is not stored.
        registeredStrategies.add(type);
    }

    public void executeStrategyForUnlockCondition(UnlockCondition unlockCondition, Context context, UnlockConditionSuccessAction successAction, UnlockConditionFailureAction failureAction)
    {
        // A strategy is obtained per call from the condition's type, and the context given here,
        // not the stored one, is passed on to it.
        UnlockConditionManagerStrategy strategy = UnlockConditionStrategyFactory.strategyForUnlockConditionType(unlockCondition.unlockConditionType());
        strategy.tryUnlockCondition(unlockCondition, context, successAction, failureAction);
    }

    public void strategyCompleted(UnlockConditionManagerStrategy strategy)
    {
        // List.remove matches by equals, and a strategy that is not in the list leaves it
        // unchanged.
        runningStrategies.remove(strategy);
    }



    /**
     * Callback for a failed unlock attempt, which receives the exception that caused it.
     */
    public static abstract class UnlockConditionFailureAction {
        public abstract void executeFailureAction(Exception exception);
    }

    /**
     * Callback for a successful unlock attempt. It takes no arguments.
     */
    public static abstract class UnlockConditionSuccessAction {
        public abstract void executeSuccessAction();
    }

}
