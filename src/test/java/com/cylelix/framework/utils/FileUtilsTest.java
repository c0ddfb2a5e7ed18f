package com.cylelix.framework.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class FileUtilsTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The update's swap deletes the assets folder first: one that is not there deletes nothing and says so. */
    @Test
    public void deletingAMissingFolderGivesFalse()
    {
        assertFalse(FileUtils.deleteFile(new File(folder.getRoot(), "assets")));
    }
}
