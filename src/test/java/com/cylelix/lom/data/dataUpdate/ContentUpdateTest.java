/*
 * Drives the content update end to end after a login. Each test mounts a content folder on the
 * test server with ContentServer, then logs in from the launcher. It then polls with Start.await,
 * completing the download service's pending downloads on each pass, until an UpdateEvent with the
 * expected outcome is found among the recorded events. The outcomes checked are: a full version-2
 * update that changes the strings, the database and the home screen; an MD5 mismatch that fails
 * and keeps version 1; no newer version, so nothing is downloaded; and updates of sequences.json
 * alone.
 */
package com.cylelix.lom.data.dataUpdate;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.cylelix.framework.platform.PlatformUtils;
import com.cylelix.lom.LoginActivity;
import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.events.UpdateEvent;
import com.cylelix.lom.events.login.UserProgressionSyncedEvent;
import com.cylelix.lom.serverConnection.ServerTestSupport;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.stream.Stream;

import de.greenrobot.event.EventBus;
import server.ContentServer;

/**
 * After the login the app asks the content server for a manifest, downloads the new
 * assets through the device's download service, checks them, swaps them in, updates the
 * database and reloads the strings. Content version 2 (stubs/server/content/2) renames the
 * coaching "Basics" and changes a French string; the app ships version 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceDownloadService.class)
public class ContentUpdateTest extends ServerTestSupport
{
    /**
     * The shipped content gives this key "Commencez ici"; content version 2 gives it "Commencez
     * par ici".
     */
    private static final String CAPTION_KEY = "HomeTopViewController.firstSuggestedActivity.caption";
    /**
     * A relative path, resolved from the working directory; the shipped sequences.json is the
     * starting point for the version 2 built by the sequences tests.
     */
    private static final File SEQUENCES = new File("src/main/assets/applicationData/DatabaseGen/sequences.json");

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithDownloadService()
    {
        // Login is made required so that the launch lands on LoginActivity, which
        // logInFromTheStart asserts.
        DeviceDownloadService.install(application);
        setAppConfiguration("loginRequired", true);
    }

    @Test
    public void updateToANewerVersionChangesHomeAndStrings() throws Exception
    {
        ContentServer.mount(server, new File("stubs/server/content"));
        LoginActivity login = logInFromTheStart();

        // Each poll first completes the downloads queued so far. Stopping on failure as well as
        // completion means a failed update shows up at the next assertion instead of as a 10 s
        // timeout.
        await("update downloaded, staged and written to the database", () -> {
            DeviceDownloadService.completeDownloads(application);
            return updateEvent(UpdateEvent.UpdateEventType.UpdateCompleted) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail) != null;
        });
        assertNull(updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail));
        // The login carries on after the update; waiting for the sync lets it go on before its
        // next started activity is read below.
        await("login goes on with the progress sync", () -> events.last(UserProgressionSyncedEvent.class) != null);

        assertEquals(2, Training.currentTraining().getVersion());
        assertNull(Training.currentTraining().getUpdate());
        assertEquals("Commencez par ici", LocalizationManager.sharedInstance().localizedString(CAPTION_KEY));
        assertEquals("First steps", ((Coaching) EntitiesFactory.entityForUID("Coaching", "coaching-basics")).getTitle());

        // The activity the login started is built here, so the home texts come from the updated
        // database and strings.
        Activity next = Start.follow(shadowOf(login).getNextStartedActivity());
        assertTrue(next instanceof MainActivity);
        List<String> home = Start.texts(next.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("First steps"));
        // Both the new title and the absence of the old one are checked, so a home screen still
        // showing stale coaching data fails.
        assertFalse(home.toString(), home.contains("Basics"));
        assertTrue(home.toString(), home.contains("Commencez par ici"));
    }

    @Test
    public void fileFailingItsMd5CheckFailsTheUpdateAndKeepsTheOldContent() throws Exception
    {
        // version 2 again, but the server's coachings.json is not the file its manifest describes
        File content = copy(new File("stubs/server/content"), temporaryFolder.newFolder("content"));
        // The stubs are copied into the temporary folder first, so this edit leaves the shared
        // stub content untouched for other tests.
        File coachings = new File(content, "2/assets/coachings.json");
        // "First steps" and "First stepz" have the same length, so the file size still matches the
        // manifest and only the MD5 check can catch the change.
        String changed = new String(Files.readAllBytes(coachings.toPath()), StandardCharsets.UTF_8).replace("First steps", "First stepz");
        Files.write(coachings.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        ContentServer.mount(server, content);
        logInFromTheStart();

        // UpdateAvailable is accepted as an end state too, so an update that stops without failing
        // ends the wait and then fails the assertion on the reason.
        await("update failed", () -> {
            DeviceDownloadService.completeDownloads(application);
            return updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateAvailable) != null;
        });
        assertEquals(UpdateManagerFailureReason.ProcessingError, updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail).getReason());

        assertEquals(1, Training.currentTraining().getVersion());
        assertNull(Training.currentTraining().getUpdate());
        assertEquals("Commencez ici", LocalizationManager.sharedInstance().localizedString(CAPTION_KEY));
        assertEquals("Basics", ((Coaching) EntitiesFactory.entityForUID("Coaching", "coaching-basics")).getTitle());
        // The file that failed its check must not be left among the assets.
        assertFalse(AssetsManager.sharedInstance().fileExists("coachings.json"));
    }

    @Test
    public void noNewerVersionGivesNoUpdateAvailable() throws Exception
    {
        // the server's newest content is the version the app has
        File content = temporaryFolder.newFolder("content");
        new File(content, "1").mkdir();
        // The manifest's version 1 equals the shipped version, and it lists no assets.
        Files.write(new File(content, "1/manifest.json").toPath(), "{\"version\": 1, \"assets\": []}".getBytes(StandardCharsets.UTF_8));
        ContentServer.mount(server, content);
        logInFromTheStart();

        // Waiting for either event lets the next line fail fast if an update started after all.
        await("no update", () -> updateEvent(UpdateEvent.UpdateEventType.NoUpdateAvailable) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateStarted) != null);
        assertNull(updateEvent(UpdateEvent.UpdateEventType.UpdateStarted));
        await("login goes on with the progress sync", () -> events.last(UserProgressionSyncedEvent.class) != null);
        assertEquals(1, Training.currentTraining().getVersion());
        assertTrue(Training.currentTraining().isAccessible());
        // No newer version means the download service got no request at all.
        assertEquals(0, DeviceDownloadService.requestsCount());
    }

    @Test
    public void updateOfTheSequencesAloneKeepsTheirCards() throws Exception
    {
        // version 2 brings only sequences.json, in which a sequence's title changes
        serveSequencesOnly(new String(Files.readAllBytes(SEQUENCES.toPath()), StandardCharsets.UTF_8).replace("\"Welcome\"", "\"Hello\""));
        Sequence intro = EntitiesFactory.entityForUID("Sequence", "seq-intro");
        Sequence tour = EntitiesFactory.entityForUID("Sequence", "seq-standard");
        // The card counts are taken before the update, and the same Sequence objects are read
        // again afterwards. This checks that rewriting the sequences keeps their cards.
        int introCards = intro.getCardsCount(), tourCards = tour.getCardsCount();
        LoginActivity login = logInFromTheStart();

        await("update written to the database", () -> {
            DeviceDownloadService.completeDownloads(application);
            return updateEvent(UpdateEvent.UpdateEventType.UpdateCompleted) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail) != null;
        });
        assertNull(updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail));
        // The replacement matched the quoted JSON value "Welcome", so only that exact title
        // changed.
        assertEquals("Hello", intro.getTitle());
        assertEquals(introCards, intro.getCardsCount());
        assertEquals(tourCards, tour.getCardsCount());

        // the renamed sequence still plays its first card
        await("login goes on with the progress sync", () -> events.last(UserProgressionSyncedEvent.class) != null);
        Start.follow(shadowOf(login).getNextStartedActivity());
        // A push navigation to the renamed sequence, once the main looper has run, should display
        // its first card.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(intro));
        Start.idle();
        assertEquals(intro.getCards().get(0).getUid(), intro.getLastDisplayedCard().getUid());
    }

    @Test
    public void sequenceLeftOutOfAnUpdateIsDeletedAndUnlockedCoachingsStayOpen() throws Exception
    {
        // version 2 brings only sequences.json, without the bonus sequence; the bonus coaching was unlocked by its PIN
        JSONArray sequences = new JSONArray(new String(Files.readAllBytes(SEQUENCES.toPath()), StandardCharsets.UTF_8));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < sequences.length(); i++)
        {
            // Every sequence except the one with id seq-bonus is copied into kept, so version 2
            // leaves that sequence out.
            if (!"seq-bonus".equals(sequences.getJSONObject(i).getString("id")))
            {
                kept.put(sequences.getJSONObject(i));
            }
        }
        serveSequencesOnly(kept.toString());
        // The unlock writes to the Realm, so it runs inside a write transaction on the default
        // Realm.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        ((UnlockCondition) EntitiesFactory.entityForUID("UnlockCondition", "unlock-bonus-pin")).forceUnlock();
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        logInFromTheStart();

        await("update written to the database", () -> {
            DeviceDownloadService.completeDownloads(application);
            return updateEvent(UpdateEvent.UpdateEventType.UpdateCompleted) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail) != null;
        });
        assertNull(updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail));
        // the update brought no unlock conditions, so it keeps the PIN's unlock (the login's sync then recomputes the locks)
        assertFalse(((Coaching) EntitiesFactory.entityForUID("Coaching", "coaching-bonus")).isLocked());
        await("login goes on with the progress sync", () -> events.last(UserProgressionSyncedEvent.class) != null);
        Start.idle();
        // The left-out sequence is gone after the update, while a kept one is still there.
        assertNull(EntitiesFactory.entityForUID("Sequence", "seq-bonus"));
        assertNotNull(EntitiesFactory.entityForUID("Sequence", "seq-standard"));
    }

    /** Mounts a content version 2 whose only file is the given sequences.json. */
    private void serveSequencesOnly(String sequencesJson) throws Exception
    {
        // TemporaryFolder.newFolder fails if the folder already exists, so a test can build this
        // content only once.
        File content = temporaryFolder.newFolder("content");
        File assets = new File(content, "2/assets");
        assets.mkdirs();
        byte[] sequences = sequencesJson.getBytes(StandardCharsets.UTF_8);
        Files.write(new File(assets, "sequences.json").toPath(), sequences);
        // The MD5 is computed on the exact bytes written above, and the same byte count goes into
        // both size fields, so the manifest describes the served file.
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(sequences));
        Files.write(new File(content, "2/manifest.json").toPath(), ("{\"version\": 2, \"requiredPlatformVersion\": 1, \"updateSize\": "
                + sequences.length + ", \"base\": \"src/main/assets/applicationData/assets_data.json\", \"assets\": [{\"file\": "
                + "\"sequences.json\", \"size\": " + sequences.length + ", \"md5\": \"" + md5 + "\\n\", \"type\": \"data\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        ContentServer.mount(server, content);
    }

    /** From the launcher (a later launch, so no introduction) to the login screen, then logs in there. */
    private LoginActivity logInFromTheStart()
    {
        // Registering a launch makes this a later launch, so the splash goes past the
        // introduction.
        PlatformUtils.registerLaunch(application);
        Activity first = Start.fromLauncher();
        assertTrue(String.valueOf(first), first instanceof LoginActivity);
        ((EditText) first.findViewById(R.id.login_edit_text)).setText(LOGIN);
        ((EditText) first.findViewById(R.id.password_edit_text)).setText(PASSWORD);
        first.findViewById(R.id.login_button).performClick();
        // Failure is accepted as an end state here too, so each test's own assertions decide the
        // outcome.
        await("update started or not needed", () -> updateEvent(UpdateEvent.UpdateEventType.UpdateStarted) != null
                || updateEvent(UpdateEvent.UpdateEventType.NoUpdateAvailable) != null || updateEvent(UpdateEvent.UpdateEventType.UpdateDidFail) != null);
        return (LoginActivity) first;
    }

    /** The last update event of the type posted, or null. */
    private UpdateEvent updateEvent(UpdateEvent.UpdateEventType type)
    {
        // The list is read under its own lock, from the end, so the newest event of the type wins.
        // For example, with Started, Completed and Started recorded, asking for Started returns
        // the third one.
        synchronized (events.received)
        {
            for (int i = events.received.size() - 1; i >= 0; i--)
            {
                Object event = events.received.get(i);
                if (event instanceof UpdateEvent && ((UpdateEvent) event).getEventType() == type)
                {
                    return (UpdateEvent) event;
                }
            }
        }
        return null;
    }

    /**
     * Files.walk lists each directory before its contents, so the mkdirs call runs before the
     * files inside are copied. The root maps to an empty relative path, which resolves to the
     * existing target folder itself. Files.copy throws if a target file already exists.
     */
    private static File copy(File from, File to) throws Exception
    {
        try (Stream<Path> paths = Files.walk(from.toPath()))
        {
            for (Path path : (Iterable<Path>) paths::iterator)
            {
                File target = new File(to, from.toPath().relativize(path).toString());
                if (Files.isDirectory(path))
                {
                    target.mkdirs();
                }
                else
                {
                    Files.copy(path, target.toPath());
                }
            }
        }
        return to;
    }
}
