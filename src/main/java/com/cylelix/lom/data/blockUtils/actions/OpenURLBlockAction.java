/*
 * Block action registered under the code global.openURL. It reads the url entry from the block's
 * map value and posts a navigation event on the default EventBus so that URL gets opened.
 */
package com.cylelix.lom.data.blockUtils.actions;

import com.cylelix.lom.data.blockUtils.BlocksActionsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.events.NavigationEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Actions expect String url. Sends a {@link com.cylelix.lom.events.NavigationEvent} to open it.
 */
public class OpenURLBlockAction extends BlocksActionsManager.Action
{
    public static final String ACTION_CODE = "global.openURL";

    private static final String URL_KEY = "url";

    @Override
    public String actionCode()
    {
        return ACTION_CODE;
    }

    @Override
    protected void executeAction(BlockInterface block)
    {
        // Expects the block value to be a Map with a url entry. If the entry is missing, toString
        // on the null lookup throws.
        Map<String, Object> blockMap = (Map<String, Object>) block.getValue();
        blockMap.get(URL_KEY);
        EventBus.getDefault().post(NavigationEvent.pushNavigationEventOpenUrl(blockMap.get(URL_KEY).toString()));
    }

}
