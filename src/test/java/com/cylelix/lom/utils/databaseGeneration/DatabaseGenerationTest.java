package com.cylelix.lom.utils.databaseGeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates the database from the content JSON and reads it back through the model classes.
 * With -Dlom.defaultRealm=src/main/assets/default.realm it also writes the generated file there
 * (the README's command). The app itself starts on that database, so only what the generation
 * uses is started here, on an empty realm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseGenerationTest {

    @Test
    public void generatedDatabaseHoldsTheCoachingsWithTheirSequencesAndCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RealmManager.initRealmManager(context);
        RealmManager.sharedInstance().deleteRealms();
        RealmManager.sharedInstance().openDefaultRealm();
        Training.reloadCurrentTraining();
        AssetsManager.initAssetsManager(context);
        LocalizationManager.initLocalizationManager(context);

        assertTrue(DatabaseGeneration.generateDatabase(context));

        // the generation exports the file and deletes the realm: read the export back
        File generated = new File(context.getExternalFilesDir(null), "default.realm");
        FileUtils.copyFile(generated, new File(context.getFilesDir(), "default.realm"));
        RealmManager.sharedInstance().openDefaultRealm();

        List<String> titles = new ArrayList<>();
        for (Coaching coaching : Coaching.visiblesCoachingsRequest()) {
            titles.add(coaching.getTitle());
        }
        assertEquals("Basics", titles.get(0));
        Coaching basics = Coaching.visiblesCoachingsRequest().get(0);
        Sequence standard = null;
        for (Sequence sequence : basics.getSequences()) {
            if ("seq-standard".equals(sequence.getUid())) standard = sequence;
        }
        assertTrue(standard.getCards().size() > 1);
        for (Card card : standard.getCards()) {
            assertEquals(standard.getUid(), card.getSequence().getUid());
        }

        String target = System.getProperty("lom.defaultRealm");
        if (target != null) {
            FileUtils.copyFile(generated, new File(target));
        }
    }
}
