/*
 * Wraps a SequenceWordsPoolCategory, keeping its name and a hash set copy of its words so contains
 * can test membership without going back to the model object.
 */
package com.cylelix.lom.sequences.single.wordspool;

import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;

import java.util.Collection;
import java.util.HashSet;

public class Category
{
    private final String name;
    private final HashSet<String> words;

    private final SequenceWordsPoolCategory category;

    public Category(final SequenceWordsPoolCategory category)
    {
        this.name = category.getName();
        // The raw Collection cast lets the words be copied into a HashSet<String>; duplicate words
        // collapse into one entry.
        this.words = new HashSet<String>((Collection) category.getWords());
        this.category = category;
    }

    public String getName()
    {
        return name;
    }

    public boolean contains(final String word)
    {
        return words.contains(word);
    }

    public SequenceWordsPoolCategory getCategory()
    {
        return category;
    }
}
