/*
 * Checks that sortedSequences orders a category's sequences by their position field rather than by
 * the order the category returns them in. The category is subclassed so that getSequences returns
 * a fixed list instead of reading stored relations.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList;

import static org.junit.Assert.assertEquals;

import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;
import com.cylelix.lom.data.types.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolboxSequenceListFragmentTest {

    /**
     * Builds an unmanaged RealmSequence that holds only a title and a position, wrapped in the
     * model class.
     */
    private static SequenceToolbox sequence(String title, int position) {
        RealmSequence realmSequence = new RealmSequence();
        realmSequence.setTitle(title);
        realmSequence.setPosition(position);
        return new SequenceToolbox(realmSequence);
    }

    @Test
    public void rowsAreTheCategorySequencesByPosition() {
        // Stored order is 3, 1, 2, so only sorting by position ascending gives first, second,
        // third.
        final List<SequenceToolbox> stored = Arrays.asList(sequence("third", 3), sequence("first", 1), sequence("second", 2));
        // The stored order is the order of the relationship, not the display order.
        ToolboxCategory category = new ToolboxCategory(new RealmToolboxCategory()) {
            @Override
            public ImmutableList<SequenceToolbox> getSequences() {
                return new ImmutableList<SequenceToolbox>(stored);
            }
        };

        List<String> titles = new ArrayList<>();
        for (SequenceToolbox row : ToolboxSequenceListFragment.sortedSequences(category)) {
            titles.add(row.getTitle());
        }

        assertEquals(Arrays.asList("first", "second", "third"), titles);
    }
}
