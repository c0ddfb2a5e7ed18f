package com.cylelix.lom;

import java.lang.reflect.Field;

/**
 * The app's Application for tests (robolectric.properties). Robolectric runs every test of a JVM
 * in one class loader, so the caches and lazy singletons a process would start without are
 * cleared before the app starts again.
 */
public class TestLomApplication extends LomApplication {

    private static final String[][] PROCESS_STATE = {
            {"com.cylelix.lom.data.model.impl.User", "currentUser"},
            {"com.cylelix.lom.data.model.impl.Training", "currentTraining"},
            {"com.cylelix.lom.data.dataUpdate.UpdateManager", "sharedInstance"},
            {"com.cylelix.lom.utils.messages.MessageQueue", "sharedInstance"},
            {"com.cylelix.lom.players.audio.AudioPlayer", "sharedInstance"},
            {"com.cylelix.lom.utils.openUrl.OpenUrlManager", "sharedInstance"},
            {"de.greenrobot.event.EventBus", "defaultInstance"},
            {"com.pushwoosh.PushManager", "c"},   // Pushwoosh's instance (obfuscated name)
    };

    @Override
    public void onCreate() {
        try {
            for (String[] state : PROCESS_STATE) {
                Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // ButterKnife's click debounce: a tap turns it off until the main looper runs again.
            Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
