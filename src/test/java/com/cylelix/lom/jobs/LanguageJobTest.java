package com.cylelix.lom.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class LanguageJobTest {

    /**
     * The strings come from database/&lt;lang&gt;/Localizable.strings of the training's
     * language; the device's language is taken when the training offers it.
     */
    @Test
    public void appSpeaksTheTrainingLanguageTheDeviceChoosesAmongItsLanguages() {
        // The shipped training offers only its default, fr: an English device gets French, saved.
        Activity intro = Start.fromLauncher();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Start.idle();
        assertEquals("Commencer", ((Button) intro.findViewById(R.id.continue_button)).getText().toString());
        Training training = Training.currentTraining();
        assertEquals("fr", training.getCurrentLanguageCode());

        // A training that offers en too, with no language saved: the start-up load takes the device's.
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        training.setAvailableLanguagesCodes(new ArchivableList<>(Arrays.asList("fr", "en")));
        training.setCurrentLanguageCode(null);
        realm.commitTransaction();
        LocalizationManager.sharedInstance().loadLocalizablesDataForTraining(training);
        assertNull(training.getCurrentLanguageCode());

        List<String> home = Start.texts(Start.fromLauncher().getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("Start here"));
    }
}
