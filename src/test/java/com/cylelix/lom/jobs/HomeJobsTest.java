package com.cylelix.lom.jobs;

import static org.junit.Assert.assertTrue;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.Start;
import com.cylelix.lom.singleTraining.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Job 7: home lists the visible coachings. */
    @Test
    public void homeListsTheCoachings() {
        MainActivity main = Start.home();
        assertTrue(Start.current(main) instanceof HomeFragment);
        List<String> texts = Start.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Basics"));
    }
}
