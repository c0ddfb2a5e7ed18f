package com.cylelix.lom.data.archive;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that ObjectArchiver can store as JSON and rebuild: the class needs a public no-argument
 * constructor, and configureObjectFromArchive must read what archiveObject wrote.
 */
public interface ArchivableObject {

    JSONObject archiveObject() throws JSONException;

    void configureObjectFromArchive(JSONObject archive) throws JSONException;
}
