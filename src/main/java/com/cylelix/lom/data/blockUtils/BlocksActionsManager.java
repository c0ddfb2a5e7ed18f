/*
 * Keeps one process-wide registry from action codes to handlers; executeActionForBlock looks up
 * the block's action code and hands the block to the matching handler.
 */
package com.cylelix.lom.data.blockUtils;

import com.cylelix.lom.data.interfaces.BlockInterface;

import java.util.HashMap;
import java.util.Map;

public class BlocksActionsManager
{
	
	private static BlocksActionsManager sharedInstance;
	
	private Map<String, Action> registeredActions;
	
	//region Lifecycle
	
	public static BlocksActionsManager sharedInstance()
	{
		// Created on first call, so every registration and lookup goes through the same map.
		if(sharedInstance==null)
		{
			sharedInstance=new BlocksActionsManager();
		}
		return sharedInstance;
	}
	
	private BlocksActionsManager()
	{
		registeredActions=new HashMap<String, Action>();
	}
	
	//endregion
	
	//region action registering
	
	public void registerAction(String actionCode, Action action)
	{
		// Registering a code again replaces the earlier handler.
		registeredActions.put(actionCode,action);
	}
	
	//endregion
	
	//region Action execute
	
	public void executeActionForBlock(BlockInterface block)
	{
		// The block's action code must already be registered before this call.
		registeredActions.get(block.getAction()).executeAction(block);
	}
	
	//endregion
	
	//region action (nested class)
	
	public static abstract class Action
	{
		public abstract String actionCode();
		protected abstract void executeAction(BlockInterface block);
	}
	
	//endregion

}
