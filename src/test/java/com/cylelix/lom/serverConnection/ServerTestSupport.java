package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertTrue;


import com.cylelix.lom.data.SessionDataManager;
import com.cylelix.lom.events.login.UserLoginFailedEvent;
import com.cylelix.lom.events.login.UserLoginSuccessEvent;
import com.cylelix.lom.events.login.UserProgressionSyncFailedEvent;
import com.cylelix.lom.events.login.UserProgressionSyncedEvent;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import server.LomServer;

/**
 * Starts the server stand-in (stubs/server) on a free port before each test and points the app at
 * it through the system property lom.serverAddress, which ServerURLBuilder reads before the
 * appConfiguration key serverAddress. The app made its start requests before that (to the
 * previous address): they have failed once setUp returns. Requests run on OkHttp threads and
 * answer on the main looper: await() idles it until a condition holds.
 */
public abstract class ServerTestSupport
{
    protected static final String LOGIN = "learner@example.org";
    protected static final String PASSWORD = "secret";
    protected static final String USER_ID = "user-1";
    protected static final String LEARNER_ID = "learner-1";

    protected LomServer server;
    protected final EventRecorder events = new EventRecorder();

    /** Every event posted on the default bus while the test runs. */
    public static class EventRecorder
    {
        public final List<Object> received = new ArrayList<>();

        public void onEvent(Object event)
        {
            synchronized (received)
            {
                received.add(event);
            }
        }

        public <T> T last(Class<T> type)
        {
            synchronized (received)
            {
                for (int i = received.size() - 1; i >= 0; i--)
                {
                    if (type.isInstance(received.get(i))) return type.cast(received.get(i));
                }
            }
            return null;
        }
    }

    @Before
    public void startServer() throws Exception
    {
        server = LomServer.start(0, new File("stubs/server/users.json"));
        System.setProperty("lom.serverAddress", server.address());
        await("the start's anonymous user request is over", () -> !(Boolean) field(SessionDataManager.sharedInstance(), "creatingUser"));
        EventBus.getDefault().register(events);
    }

    @After
    public void stopServer()
    {
        EventBus.getDefault().unregister(events);
        server.stop();
    }

    /** Logs in as LoginFragment does (without its content update) and waits for the progress sync. */
    protected void logIn(String login, String password)
    {
        LoginManager.sharedInstance().logUser(login, password);
        await("login answered", () -> events.last(UserLoginSuccessEvent.class) != null || events.last(UserLoginFailedEvent.class) != null);
        assertTrue("login accepted", events.last(UserLoginSuccessEvent.class) != null);
        syncProgress();
    }

    protected void syncProgress()
    {
        LoginManager.sharedInstance().loadLearnerProgressData();
        await("progress synced", () -> events.last(UserProgressionSyncedEvent.class) != null || events.last(UserProgressionSyncFailedEvent.class) != null);
        assertTrue("progress synced", events.last(UserProgressionSyncedEvent.class) != null);
    }

    /** The session the server holds for the learner and activity, or null. */
    protected Map<String, Object> session(String learnerId, String activityId)
    {
        for (Map<String, Object> session : server.sessions(learnerId))
        {
            if (activityId.equals(session.get("activityId"))) return session;
        }
        return null;
    }

    /** Sets a value of the app configuration (application_configuration.json's appConfiguration). */
    @SuppressWarnings("unchecked")
    protected static void setAppConfiguration(String key, Object value)
    {
        ((Map<String, Object>) field(ConfigurationManager.sharedInstance(), "applicationConfiguration")).put(key, value);
    }

    protected static Object field(Object owner, String name)
    {
        try
        {
            Class<?> type = owner.getClass();
            while (true)
            {
                try
                {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(owner);
                }
                catch (NoSuchFieldException e)
                {
                    type = type.getSuperclass();
                    if (type == null) throw e;
                }
            }
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }
}
