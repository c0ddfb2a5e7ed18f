/*
 * Maps RealmSequence objects onto rows of the "class_RealmSequence" table of a Realm file and
 * keeps that table's schema in line with the model. initTable builds the table, its 73 columns and
 * any missing linked tables, while validateTable checks a stored table against the same layout and
 * returns a RealmSequenceColumnInfo of column indices. Each proxy instance takes that ColumnInfo
 * and, with its inherited realm and row, reads and writes every field straight to the row. The
 * static JSON readers and copyOrUpdate, copy and update create or fill managed objects, recursing
 * into linked classes and sharing a cache map so that repeated or cyclic references resolve to one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;
import com.cylelix.lom.data.model.realm.RealmStep;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmTrainingGameResult;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a RealmSequence with a row of table "class_RealmSequence". Every accessor reads
 * or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmSequenceRealmProxy extends RealmSequence implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the same order that initTable adds columns and that
        // RealmSequenceColumnInfo looks them up: 73 names in all, which is also the exact column
        // count validateTable demands. Adding, removing or renaming a persisted field therefore
        // needs the same change here, in initTable, in validateTable, in RealmSequenceColumnInfo
        // and in the accessors, JSON readers and copy methods. If only some of them change, every
        // existing file stops validating or an accessor reads the wrong column.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("status");
        fieldNames.add("type");
        fieldNames.add("layout");
        fieldNames.add("title");
        fieldNames.add("visible");
        fieldNames.add("position");
        fieldNames.add("picto");
        fieldNames.add("backgroundImage");
        fieldNames.add("cursorImage");
        fieldNames.add("fallingImage");
        fieldNames.add("profilingImage");
        fieldNames.add("color");
        fieldNames.add("duration");
        fieldNames.add("sequenceIntroductionTitle");
        fieldNames.add("noRecommandationText");
        fieldNames.add("androidApplicationScheme");
        fieldNames.add("iosApplicationScheme");
        fieldNames.add("androidParameters");
        fieldNames.add("iosParameters");
        fieldNames.add("missingApplicationMessage");
        fieldNames.add("androidDownloadURL");
        fieldNames.add("iosDownloadURL");
        fieldNames.add("androidApplicationPackageName");
        fieldNames.add("androidRequestedApplicationName");
        fieldNames.add("iosRequestedApplicationName");
        fieldNames.add("updatesTrainingPath");
        fieldNames.add("ignoresEmptyProfiles");
        fieldNames.add("lastSequence");
        fieldNames.add("showsDetailedResult");
        fieldNames.add("successThreshold");
        fieldNames.add("startPoints");
        fieldNames.add("maxPoints");
        fieldNames.add("quitThreshold");
        fieldNames.add("categoriesCount");
        fieldNames.add("scoreIncreasedCaption");
        fieldNames.add("scoreDecreasedCaption");
        fieldNames.add("scoreUnchangedCaption");
        fieldNames.add("tutorialFile");
        fieldNames.add("tutorialPassed");
        fieldNames.add("generatedStepsPeriod");
        fieldNames.add("profilingResult");
        fieldNames.add("timestamp");
        fieldNames.add("lastDisplayedCard");
        fieldNames.add("coaching");
        fieldNames.add("step");
        fieldNames.add("toolboxCategory");
        fieldNames.add("tips");
        fieldNames.add("results");
        fieldNames.add("cards");
        fieldNames.add("profiles");
        fieldNames.add("sequenceProfiles");
        fieldNames.add("notions");
        fieldNames.add("sequenceNotions");
        fieldNames.add("unlockConditions");
        fieldNames.add("sentences");
        fieldNames.add("wordsPoolCategories");
        fieldNames.add("levels");
        fieldNames.add("triggeredUnlockConditions");
        fieldNames.add("locked");
        fieldNames.add("viewedCardsCount");
        fieldNames.add("cardsCount");
        fieldNames.add("checkedCards");
        fieldNames.add("questionsCount");
        fieldNames.add("totalWordsCount");
        fieldNames.add("totalCorrectWordsCount");
        fieldNames.add("totalWrongWordsCount");
        fieldNames.add("cachedAttributedSequenceIntroduction");
        fieldNames.add("sequenceIntroduction");
        fieldNames.add("cachedAttributedSequenceCompletion");
        fieldNames.add("sequenceCompletion");
        fieldNames.add("cachedAttributedNoRecommandationText");
        fieldNames.add("completed");
        // Wrapped as unmodifiable because getFieldNames hands out this single static instance to
        // every caller. A caller that tries to add, remove or reorder a name gets
        // UnsupportedOperationException instead of silently changing the schema list that all
        // other callers see.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this class, fixed once when the proxy is built and never reassigned.
     * Every accessor below takes its column index from here instead of looking the name up, so a
     * proxy only reads the right data from a table whose layout produced this ColumnInfo.
     */
    private final RealmSequenceColumnInfo columnInfo;

    /**
     * A proxy starts with only its column indices; realm and row are inherited fields that callers
     * assign right after construction, as createOrUpdateUsingJsonObject and copyOrUpdate do. Until
     * both are set, any accessor fails at its first use of realm or row.
     */
    RealmSequenceRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmSequenceColumnInfo.
        this.columnInfo = (RealmSequenceColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // The owning realm is checked before every row access in this class, so a realm that can
        // no longer be used is reported by Realm itself before the native row is touched; the
        // exact conditions are decided inside checkIfValid.
        realm.checkIfValid();
        // uid is created as a non-nullable STRING column and validateTable rejects a nullable one.
        // This is the same column that copyOrUpdate and createOrUpdateUsingJsonObject search with
        // findFirstString when they look for an existing row to update.
        return row.getString(columnInfo.uidIndex);
    }

    /**
     * uid is the non-nullable primary key, so null is rejected before the row is touched.
     */
    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        // The value goes straight into the primary-key column. This setter does no search for
        // another row already holding the same uid; copyOrUpdate and createOrUpdateUsingJsonObject
        // do their own lookup before they decide whether to reuse a row or create one.
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public int getStatus() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits. Values
        // written through setStatus always fit, but a stored value outside int range would wrap on
        // the way out: 4294967297, which is 2^32 + 1, reads back as 1.
        return (int) row.getLong(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        // The int argument is widened to long for the INTEGER column, so every int value,
        // negatives and zero included, reads back unchanged through getStatus.
        row.setLong(columnInfo.statusIndex, value);
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        // Same storage as status: the INTEGER column is read as a long and narrowed to int. The
        // column is created non-nullable and validateTable rejects a nullable one, so there is no
        // null case to handle here.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        // No range check is made; any int, including zero and negative values, is stored as given.
        // Any limits on the value are left to the callers.
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int getLayout() {
        realm.checkIfValid();
        // Non-nullable INTEGER column. JSON input without a "layout" key never calls setLayout, so
        // the row keeps whatever value it already had, or the value a freshly created row starts
        // with.
        return (int) row.getLong(columnInfo.layoutIndex);
    }

    @Override
    public void setLayout(int value) {
        realm.checkIfValid();
        // Like the other int setters, this stores the value without checks; createUsingJsonStream
        // reaches it through JsonReader.nextInt, which throws for a number that is not an exact
        // int.
        row.setLong(columnInfo.layoutIndex, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // title is a nullable STRING column, so this can return null. toString prints such a null
        // as the text "null".
        return row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            // A null title is stored with setNull rather than passed to setString, which keeps a
            // stored null distinct from an empty string. validateTable requires this column to
            // accept nulls, so in a validated file this branch always has a nullable column to
            // write to.
            row.setNull(columnInfo.titleIndex);
        } else {
            row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public boolean isVisible() {
        realm.checkIfValid();
        // BOOLEAN columns are created non-nullable, so this returns a plain boolean. An explicit
        // JSON null for "visible" is rejected before it reaches the setter.
        return row.getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public void setVisible(boolean value) {
        realm.checkIfValid();
        // The boolean is written as given; the JSON readers reach this only with a real boolean
        // value, since a null throws in both of them first.
        row.setBoolean(columnInfo.visibleIndex, value);
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // position is a plain INTEGER column, read as long and narrowed to int. Nothing in this
        // class keeps positions unique or ordered across rows.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // Stored as given. Because the value passes through an int, any number that reached this
        // setter already fits the column's int range on the way back out.
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public String getPicto() {
        realm.checkIfValid();
        // Nullable STRING column; null comes back when the column holds null, which an explicit
        // JSON null, a copy from an object whose picto is null, or setPicto(null) produces.
        return row.getString(columnInfo.pictoIndex);
    }

    @Override
    public void setPicto(String value) {
        realm.checkIfValid();
        // Same null handling as setTitle: null goes to setNull and anything else, including the
        // empty string, goes to setString unchanged.
        if (value == null) {
            row.setNull(columnInfo.pictoIndex);
        } else {
            row.setString(columnInfo.pictoIndex, value);
        }
    }

    @Override
    public String getBackgroundImage() {
        realm.checkIfValid();
        // Nullable STRING column created by initTable and required to be nullable by
        // validateTable; the value is returned exactly as stored, with no trimming or defaulting.
        return row.getString(columnInfo.backgroundImageIndex);
    }

    @Override
    public void setBackgroundImage(String value) {
        realm.checkIfValid();
        // A null argument clears the column through setNull instead of storing text; the JSON
        // readers call this with null for an explicit JSON null value.
        if (value == null) {
            row.setNull(columnInfo.backgroundImageIndex);
        } else {
            row.setString(columnInfo.backgroundImageIndex, value);
        }
    }

    @Override
    public String getCursorImage() {
        realm.checkIfValid();
        // Returns null for a null column; toString prints that case as the text "null" rather than
        // failing.
        return row.getString(columnInfo.cursorImageIndex);
    }

    @Override
    public void setCursorImage(String value) {
        realm.checkIfValid();
        // The branch on null is needed because the string column distinguishes null from text;
        // setString is only called with a non-null value.
        if (value == null) {
            row.setNull(columnInfo.cursorImageIndex);
        } else {
            row.setString(columnInfo.cursorImageIndex, value);
        }
    }

    @Override
    public String getFallingImage() {
        realm.checkIfValid();
        // Nullable STRING column read directly from the row; there is no cached copy on the proxy,
        // so each call reads the current stored value.
        return row.getString(columnInfo.fallingImageIndex);
    }

    @Override
    public void setFallingImage(String value) {
        realm.checkIfValid();
        // Null clears the column; any other value, including one that is only whitespace, is
        // stored as given.
        if (value == null) {
            row.setNull(columnInfo.fallingImageIndex);
        } else {
            row.setString(columnInfo.fallingImageIndex, value);
        }
    }

    @Override
    public String getProfilingImage() {
        realm.checkIfValid();
        // Nullable STRING column; copy and update pass this value through unchanged, null
        // included, from the source object to the managed row.
        return row.getString(columnInfo.profilingImageIndex);
    }

    @Override
    public void setProfilingImage(String value) {
        realm.checkIfValid();
        // The null branch keeps this setter usable by copy and update for source objects whose
        // profilingImage is null.
        if (value == null) {
            row.setNull(columnInfo.profilingImageIndex);
        } else {
            row.setString(columnInfo.profilingImageIndex, value);
        }
    }

    @Override
    public String getColor() {
        realm.checkIfValid();
        // Nullable STRING column. The text is stored and returned as given; nothing here parses or
        // checks its format.
        return row.getString(columnInfo.colorIndex);
    }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        // Null goes to setNull; other values go to setString without any format check.
        if (value == null) {
            row.setNull(columnInfo.colorIndex);
        } else {
            row.setString(columnInfo.colorIndex, value);
        }
    }

    @Override
    public int getDuration() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read; a missing JSON key leaves the
        // stored value untouched.
        return (int) row.getLong(columnInfo.durationIndex);
    }

    @Override
    public void setDuration(int value) {
        realm.checkIfValid();
        // No unit or range is enforced. createOrUpdateUsingJsonObject feeds this from
        // JSONObject.getInt, which truncates a fractional number, so a JSON value of 90.9 is
        // stored as 90.
        row.setLong(columnInfo.durationIndex, value);
    }

    @Override
    public String getSequenceIntroductionTitle() {
        realm.checkIfValid();
        // Nullable STRING column; this field and sequenceIntroduction are separate columns and
        // nothing in this class keeps them related.
        return row.getString(columnInfo.sequenceIntroductionTitleIndex);
    }

    @Override
    public void setSequenceIntroductionTitle(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable strings: null clears the column, anything else
        // is stored as given.
        if (value == null) {
            row.setNull(columnInfo.sequenceIntroductionTitleIndex);
        } else {
            row.setString(columnInfo.sequenceIntroductionTitleIndex, value);
        }
    }

    @Override
    public String getNoRecommandationText() {
        realm.checkIfValid();
        // Nullable STRING column; it is independent of cachedAttributedNoRecommandationText, and
        // setting one leaves the other as it was.
        return row.getString(columnInfo.noRecommandationTextIndex);
    }

    @Override
    public void setNoRecommandationText(String value) {
        realm.checkIfValid();
        // Null is written as a stored null, not as an empty string, so a later
        // getNoRecommandationText returns null again.
        if (value == null) {
            row.setNull(columnInfo.noRecommandationTextIndex);
        } else {
            row.setString(columnInfo.noRecommandationTextIndex, value);
        }
    }

    @Override
    public String getAndroidApplicationScheme() {
        realm.checkIfValid();
        // Nullable STRING column; the getter returns the stored text without interpreting it.
        return row.getString(columnInfo.androidApplicationSchemeIndex);
    }

    @Override
    public void setAndroidApplicationScheme(String value) {
        realm.checkIfValid();
        // Null clears the column; any other value is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.androidApplicationSchemeIndex);
        } else {
            row.setString(columnInfo.androidApplicationSchemeIndex, value);
        }
    }

    @Override
    public String getIosApplicationScheme() {
        realm.checkIfValid();
        // Nullable STRING column read straight from the row; each call reflects the latest stored
        // value.
        return row.getString(columnInfo.iosApplicationSchemeIndex);
    }

    @Override
    public void setIosApplicationScheme(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.iosApplicationSchemeIndex);
        } else {
            row.setString(columnInfo.iosApplicationSchemeIndex, value);
        }
    }

    @Override
    public String getAndroidParameters() {
        realm.checkIfValid();
        // Nullable STRING column; the text is returned as stored, with no parsing here.
        return row.getString(columnInfo.androidParametersIndex);
    }

    @Override
    public void setAndroidParameters(String value) {
        realm.checkIfValid();
        // Null goes to setNull, other values to setString; nothing is split or validated.
        if (value == null) {
            row.setNull(columnInfo.androidParametersIndex);
        } else {
            row.setString(columnInfo.androidParametersIndex, value);
        }
    }

    @Override
    public String getIosParameters() {
        realm.checkIfValid();
        // Nullable STRING column, independent of androidParameters; the two are stored and read
        // separately.
        return row.getString(columnInfo.iosParametersIndex);
    }

    @Override
    public void setIosParameters(String value) {
        realm.checkIfValid();
        // Null clears the column; any other value is stored as given.
        if (value == null) {
            row.setNull(columnInfo.iosParametersIndex);
        } else {
            row.setString(columnInfo.iosParametersIndex, value);
        }
    }

    @Override
    public String getMissingApplicationMessage() {
        realm.checkIfValid();
        // Nullable STRING column; null comes back for a row whose value was never set to text, or
        // was cleared.
        return row.getString(columnInfo.missingApplicationMessageIndex);
    }

    @Override
    public void setMissingApplicationMessage(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.missingApplicationMessageIndex);
        } else {
            row.setString(columnInfo.missingApplicationMessageIndex, value);
        }
    }

    @Override
    public String getAndroidDownloadURL() {
        realm.checkIfValid();
        // Nullable STRING column. The stored text is returned as is; nothing here checks that it
        // is a well-formed URL.
        return row.getString(columnInfo.androidDownloadURLIndex);
    }

    @Override
    public void setAndroidDownloadURL(String value) {
        realm.checkIfValid();
        // Null clears the column; any text, well-formed or not, is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.androidDownloadURLIndex);
        } else {
            row.setString(columnInfo.androidDownloadURLIndex, value);
        }
    }

    @Override
    public String getIosDownloadURL() {
        realm.checkIfValid();
        // Nullable STRING column, read straight from the row on each call.
        return row.getString(columnInfo.iosDownloadURLIndex);
    }

    @Override
    public void setIosDownloadURL(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.iosDownloadURLIndex);
        } else {
            row.setString(columnInfo.iosDownloadURLIndex, value);
        }
    }

    @Override
    public String getAndroidApplicationPackageName() {
        realm.checkIfValid();
        // Nullable STRING column; the value is returned as stored, without any check of its
        // format.
        return row.getString(columnInfo.androidApplicationPackageNameIndex);
    }

    @Override
    public void setAndroidApplicationPackageName(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.androidApplicationPackageNameIndex);
        } else {
            row.setString(columnInfo.androidApplicationPackageNameIndex, value);
        }
    }

    @Override
    public String getAndroidRequestedApplicationName() {
        realm.checkIfValid();
        // Nullable STRING column; independent of iosRequestedApplicationName.
        return row.getString(columnInfo.androidRequestedApplicationNameIndex);
    }

    @Override
    public void setAndroidRequestedApplicationName(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.androidRequestedApplicationNameIndex);
        } else {
            row.setString(columnInfo.androidRequestedApplicationNameIndex, value);
        }
    }

    @Override
    public String getIosRequestedApplicationName() {
        realm.checkIfValid();
        // Nullable STRING column read directly from the row.
        return row.getString(columnInfo.iosRequestedApplicationNameIndex);
    }

    @Override
    public void setIosRequestedApplicationName(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.iosRequestedApplicationNameIndex);
        } else {
            row.setString(columnInfo.iosRequestedApplicationNameIndex, value);
        }
    }

    @Override
    public boolean isUpdatesTrainingPath() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column; an explicit JSON null for this field throws in both JSON
        // readers instead of storing a default.
        return row.getBoolean(columnInfo.updatesTrainingPathIndex);
    }

    @Override
    public void setUpdatesTrainingPath(boolean value) {
        realm.checkIfValid();
        // Writes the boolean directly; createOrUpdateUsingJsonObject reaches this through
        // getBoolean, which also accepts the strings "true" and "false" in any letter case.
        row.setBoolean(columnInfo.updatesTrainingPathIndex, value);
    }

    @Override
    public boolean isIgnoresEmptyProfiles() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column read straight from the row.
        return row.getBoolean(columnInfo.ignoresEmptyProfilesIndex);
    }

    @Override
    public void setIgnoresEmptyProfiles(boolean value) {
        realm.checkIfValid();
        // Stored as given; there is no null case because the parameter is a primitive boolean.
        row.setBoolean(columnInfo.ignoresEmptyProfilesIndex, value);
    }

    @Override
    public boolean isLastSequence() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column. Nothing in this class checks it against other rows, so any
        // number of rows can hold true.
        return row.getBoolean(columnInfo.lastSequenceIndex);
    }

    @Override
    public void setLastSequence(boolean value) {
        realm.checkIfValid();
        // The flag is written for this row only; no other row is changed.
        row.setBoolean(columnInfo.lastSequenceIndex, value);
    }

    @Override
    public boolean isShowsDetailedResult() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column read directly from the row.
        return row.getBoolean(columnInfo.showsDetailedResultIndex);
    }

    @Override
    public void setShowsDetailedResult(boolean value) {
        realm.checkIfValid();
        // Stored as given.
        row.setBoolean(columnInfo.showsDetailedResultIndex, value);
    }

    @Override
    public int getSuccessThreshold() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int. successThreshold, startPoints, maxPoints
        // and quitThreshold are independent columns; this class never compares one with another.
        return (int) row.getLong(columnInfo.successThresholdIndex);
    }

    @Override
    public void setSuccessThreshold(int value) {
        realm.checkIfValid();
        // No check against maxPoints or any other field is made; the value is stored as given.
        row.setLong(columnInfo.successThresholdIndex, value);
    }

    @Override
    public int getStartPoints() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.startPointsIndex);
    }

    @Override
    public void setStartPoints(int value) {
        realm.checkIfValid();
        // Stored as given; zero and negative values are accepted.
        row.setLong(columnInfo.startPointsIndex, value);
    }

    @Override
    public int getMaxPoints() {
        realm.checkIfValid();
        // Non-nullable INTEGER column; nothing here requires it to be at least startPoints.
        return (int) row.getLong(columnInfo.maxPointsIndex);
    }

    @Override
    public void setMaxPoints(int value) {
        realm.checkIfValid();
        // Stored as given.
        row.setLong(columnInfo.maxPointsIndex, value);
    }

    @Override
    public int getQuitThreshold() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.quitThresholdIndex);
    }

    @Override
    public void setQuitThreshold(int value) {
        realm.checkIfValid();
        // Stored as given, with no check against the other point fields.
        row.setLong(columnInfo.quitThresholdIndex, value);
    }

    @Override
    public int getCategoriesCount() {
        realm.checkIfValid();
        // Non-nullable INTEGER column; it is a stored number and is not derived from
        // wordsPoolCategories or any other list.
        return (int) row.getLong(columnInfo.categoriesCountIndex);
    }

    @Override
    public void setCategoriesCount(int value) {
        realm.checkIfValid();
        // Stored as given; changing the lists does not update this value, and setting it does not
        // change the lists.
        row.setLong(columnInfo.categoriesCountIndex, value);
    }

    @Override
    public String getScoreIncreasedCaption() {
        realm.checkIfValid();
        // Nullable STRING column, independent of the decreased and unchanged captions.
        return row.getString(columnInfo.scoreIncreasedCaptionIndex);
    }

    @Override
    public void setScoreIncreasedCaption(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.scoreIncreasedCaptionIndex);
        } else {
            row.setString(columnInfo.scoreIncreasedCaptionIndex, value);
        }
    }

    @Override
    public String getScoreDecreasedCaption() {
        realm.checkIfValid();
        // Nullable STRING column read straight from the row.
        return row.getString(columnInfo.scoreDecreasedCaptionIndex);
    }

    @Override
    public void setScoreDecreasedCaption(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.scoreDecreasedCaptionIndex);
        } else {
            row.setString(columnInfo.scoreDecreasedCaptionIndex, value);
        }
    }

    @Override
    public String getScoreUnchangedCaption() {
        realm.checkIfValid();
        // Nullable STRING column read straight from the row.
        return row.getString(columnInfo.scoreUnchangedCaptionIndex);
    }

    @Override
    public void setScoreUnchangedCaption(String value) {
        realm.checkIfValid();
        // Same null handling as the other nullable string setters.
        if (value == null) {
            row.setNull(columnInfo.scoreUnchangedCaptionIndex);
        } else {
            row.setString(columnInfo.scoreUnchangedCaptionIndex, value);
        }
    }

    @Override
    public String getTutorialFile() {
        realm.checkIfValid();
        // Nullable STRING column; the stored text is returned as is, and no file is opened or
        // checked here.
        return row.getString(columnInfo.tutorialFileIndex);
    }

    @Override
    public void setTutorialFile(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored without checking that it names anything
        // that exists.
        if (value == null) {
            row.setNull(columnInfo.tutorialFileIndex);
        } else {
            row.setString(columnInfo.tutorialFileIndex, value);
        }
    }

    @Override
    public boolean isTutorialPassed() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column read straight from the row.
        return row.getBoolean(columnInfo.tutorialPassedIndex);
    }

    @Override
    public void setTutorialPassed(boolean value) {
        realm.checkIfValid();
        // Stored as given.
        row.setBoolean(columnInfo.tutorialPassedIndex, value);
    }

    @Override
    public int getGeneratedStepsPeriod() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.generatedStepsPeriodIndex);
    }

    @Override
    public void setGeneratedStepsPeriod(int value) {
        realm.checkIfValid();
        // Stored as given; zero is accepted.
        row.setLong(columnInfo.generatedStepsPeriodIndex, value);
    }

    @Override
    public String getProfilingResult() {
        realm.checkIfValid();
        // Nullable STRING column; the text is returned as stored.
        return row.getString(columnInfo.profilingResultIndex);
    }

    @Override
    public void setProfilingResult(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.profilingResultIndex);
        } else {
            row.setString(columnInfo.profilingResultIndex, value);
        }
    }

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        // Unlike the int fields, timestamp is returned as the full long with no narrowing cast, so
        // any 64-bit value reads back unchanged.
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        // Written as a long to the same INTEGER column type the int fields use; only the accessor
        // types differ.
        row.setLong(columnInfo.timestampIndex, value);
    }

    @Override
    public RealmCard getLastDisplayedCard() {
        realm.checkIfValid();
        // isNullLink is checked first so that an empty link yields null instead of passing an
        // unset link to getLink and realm.get.
        if (row.isNullLink(columnInfo.lastDisplayedCardIndex)) {
            return null;
        }
        // The link column stores a row index into class_RealmCard; realm.get turns that index back
        // into a RealmCard bound to this realm.
        return realm.get(RealmCard.class, row.getLink(columnInfo.lastDisplayedCardIndex));
    }

    @Override
    public void setLastDisplayedCard(RealmCard value) {
        realm.checkIfValid();
        if (value == null) {
            // nullifyLink clears only this link; the RealmCard row it pointed at stays in its
            // table.
            row.nullifyLink(columnInfo.lastDisplayedCardIndex);
            // Returning here keeps the line below from dereferencing value.row on a null argument.
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.lastDisplayedCardIndex, value.row.getIndex());
    }

    @Override
    public RealmCoaching getCoaching() {
        realm.checkIfValid();
        // Empty link gives null, exactly as for lastDisplayedCard.
        if (row.isNullLink(columnInfo.coachingIndex)) {
            return null;
        }
        // The stored row index is resolved against class_RealmCoaching by realm.get.
        return realm.get(RealmCoaching.class, row.getLink(columnInfo.coachingIndex));
    }

    @Override
    public void setCoaching(RealmCoaching value) {
        realm.checkIfValid();
        if (value == null) {
            // Clears the link only; the coaching row itself is not deleted.
            row.nullifyLink(columnInfo.coachingIndex);
            return;
        }
        // Only the row index of value is stored, so value must already be a row of
        // class_RealmCoaching in this realm, as for lastDisplayedCard.
        row.setLink(columnInfo.coachingIndex, value.row.getIndex());
    }

    @Override
    public RealmStep getStep() {
        realm.checkIfValid();
        // Empty link gives null rather than an object.
        if (row.isNullLink(columnInfo.stepIndex)) {
            return null;
        }
        // The stored row index is resolved against class_RealmStep by realm.get.
        return realm.get(RealmStep.class, row.getLink(columnInfo.stepIndex));
    }

    @Override
    public void setStep(RealmStep value) {
        realm.checkIfValid();
        if (value == null) {
            // Clears the link only; the step row is not deleted.
            row.nullifyLink(columnInfo.stepIndex);
            return;
        }
        // Only the row index is stored, so value must already be a row of class_RealmStep in this
        // realm.
        row.setLink(columnInfo.stepIndex, value.row.getIndex());
    }

    @Override
    public RealmToolboxCategory getToolboxCategory() {
        realm.checkIfValid();
        // Empty link gives null rather than an object.
        if (row.isNullLink(columnInfo.toolboxCategoryIndex)) {
            return null;
        }
        // The stored row index is resolved against class_RealmToolboxCategory by realm.get.
        return realm.get(RealmToolboxCategory.class, row.getLink(columnInfo.toolboxCategoryIndex));
    }

    @Override
    public void setToolboxCategory(RealmToolboxCategory value) {
        realm.checkIfValid();
        if (value == null) {
            // Clears the link only; the toolbox category row is not deleted.
            row.nullifyLink(columnInfo.toolboxCategoryIndex);
            return;
        }
        // Only the row index is stored, so value must already be a row of
        // class_RealmToolboxCategory in this realm.
        row.setLink(columnInfo.toolboxCategoryIndex, value.row.getIndex());
    }

    /**
     * Returns the linked objects as a live RealmList. The wrapper is built on the first call and
     * reused afterwards. When the row gives no link view, a shared static empty list is returned
     * and nothing is cached, so a later call tries again.
     */
    @Override
    public RealmList<RealmTip> getTips() {
        realm.checkIfValid();
        // use the cached value if available
        if (tipsRealmList != null) {
            return tipsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.tipsIndex);
            // getLinkList gives no view in this case, so the shared empty list stands in and
            // tipsRealmList stays null for the next call to try again.
            if (linkView == null) {
                return EMPTY_REALM_LIST_TIPS;
            } else {
                // The wrapper is bound to this row's link view and to realm, so reads and changes
                // made through it go to the stored links.
                tipsRealmList = new RealmList<RealmTip>(RealmTip.class, linkView, realm);
                return tipsRealmList;
            }
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so null leaves the list empty.
     * Each element is linked by its row index, so it must already be a row of the RealmTip table in
     * this Realm.
     */
    @Override
    public void setTips(RealmList<RealmTip> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.tipsIndex);
        // Clearing happens before the null check, which is what lets setTips(null) empty the
        // stored list instead of leaving it unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Only each element's row index is taken; elements are appended in iteration order, so
            // an element that appears twice in value is linked twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmTrainingGameResult> getResults() {
        realm.checkIfValid();
        // use the cached value if available
        if (resultsRealmList != null) {
            // Later calls return this same wrapper. createOrUpdateUsingJsonObject calls getResults
            // once per array element, and the cache lets every call reuse one wrapper rather than
            // build a new one.
            return resultsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.resultsIndex);
            if (linkView == null) {
                // The fallback is a RealmList built with no link view, so it is not tied to this
                // row; nothing is cached, and the next call asks for the link view again.
                return EMPTY_REALM_LIST_RESULTS;
            } else {
                // Built once per proxy and kept in resultsRealmList; the RealmTrainingGameResult
                // class is passed so the wrapper can build elements of that type.
                resultsRealmList = new RealmList<RealmTrainingGameResult>(RealmTrainingGameResult.class, linkView, realm);
                return resultsRealmList;
            }
        }
    }

    @Override
    public void setResults(RealmList<RealmTrainingGameResult> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.resultsIndex);
        // Clearing first gives replace semantics: afterwards the column holds exactly the elements
        // of value, in value's order, or none when value is null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element contributes only its row index, so it must already be a row of
            // class_RealmTrainingGameResult in this realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmCard> getCards() {
        realm.checkIfValid();
        // use the cached value if available
        if (cardsRealmList != null) {
            // Returns the cached wrapper; copy and update take this list once into a local and add
            // to it in a loop.
            return cardsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.cardsIndex);
            if (linkView == null) {
                // No link view means the shared empty list is returned and nothing is cached.
                return EMPTY_REALM_LIST_CARDS;
            } else {
                // The wrapper is cached so later calls see the same object and the same links.
                cardsRealmList = new RealmList<RealmCard>(RealmCard.class, linkView, realm);
                return cardsRealmList;
            }
        }
    }

    @Override
    public void setCards(RealmList<RealmCard> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.cardsIndex);
        // Clearing before the null check empties the list for a null argument.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Appends each element's row index in order; the cards already in the table are not
            // changed, only which of them this row links to.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmProfile> getProfiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (profilesRealmList != null) {
            // Cached wrapper from an earlier call.
            return profilesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.profilesIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_PROFILES;
            } else {
                // Built once and cached for this proxy.
                profilesRealmList = new RealmList<RealmProfile>(RealmProfile.class, linkView, realm);
                return profilesRealmList;
            }
        }
    }

    @Override
    public void setProfiles(RealmList<RealmProfile> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.profilesIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmProfile in this realm; only its
            // index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequenceProfile> getSequenceProfiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (sequenceProfilesRealmList != null) {
            // Cached wrapper from an earlier call.
            return sequenceProfilesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequenceProfilesIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_SEQUENCEPROFILES;
            } else {
                // Built once and cached for this proxy.
                sequenceProfilesRealmList = new RealmList<RealmSequenceProfile>(RealmSequenceProfile.class, linkView, realm);
                return sequenceProfilesRealmList;
            }
        }
    }

    @Override
    public void setSequenceProfiles(RealmList<RealmSequenceProfile> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequenceProfilesIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmSequenceProfile in this realm; only
            // its index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmNotion> getNotions() {
        realm.checkIfValid();
        // use the cached value if available
        if (notionsRealmList != null) {
            // Cached wrapper from an earlier call.
            return notionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.notionsIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_NOTIONS;
            } else {
                // Built once and cached for this proxy.
                notionsRealmList = new RealmList<RealmNotion>(RealmNotion.class, linkView, realm);
                return notionsRealmList;
            }
        }
    }

    @Override
    public void setNotions(RealmList<RealmNotion> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.notionsIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmNotion in this realm; only its
            // index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequenceNotion> getSequenceNotions() {
        realm.checkIfValid();
        // use the cached value if available
        if (sequenceNotionsRealmList != null) {
            // Cached wrapper from an earlier call.
            return sequenceNotionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequenceNotionsIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_SEQUENCENOTIONS;
            } else {
                // Built once and cached for this proxy.
                sequenceNotionsRealmList = new RealmList<RealmSequenceNotion>(RealmSequenceNotion.class, linkView, realm);
                return sequenceNotionsRealmList;
            }
        }
    }

    @Override
    public void setSequenceNotions(RealmList<RealmSequenceNotion> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequenceNotionsIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmSequenceNotion in this realm; only
            // its index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmUnlockCondition> getUnlockConditions() {
        realm.checkIfValid();
        // use the cached value if available
        if (unlockConditionsRealmList != null) {
            // Cached wrapper; this list and triggeredUnlockConditions use separate columns and
            // separate caches even though both hold RealmUnlockCondition.
            return unlockConditionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.unlockConditionsIndex);
            if (linkView == null) {
                // No link view: the shared empty list for this field is returned, not cached.
                return EMPTY_REALM_LIST_UNLOCKCONDITIONS;
            } else {
                // Built once and cached for this proxy.
                unlockConditionsRealmList = new RealmList<RealmUnlockCondition>(RealmUnlockCondition.class, linkView, realm);
                return unlockConditionsRealmList;
            }
        }
    }

    @Override
    public void setUnlockConditions(RealmList<RealmUnlockCondition> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.unlockConditionsIndex);
        // Clear first; this changes only the unlockConditions column, never
        // triggeredUnlockConditions.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmUnlockCondition in this realm; the
            // same row may also appear in triggeredUnlockConditions.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequenceGapFillSentence> getSentences() {
        realm.checkIfValid();
        // use the cached value if available
        if (sentencesRealmList != null) {
            // Cached wrapper from an earlier call.
            return sentencesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sentencesIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_SENTENCES;
            } else {
                // Built once and cached for this proxy.
                sentencesRealmList = new RealmList<RealmSequenceGapFillSentence>(RealmSequenceGapFillSentence.class, linkView, realm);
                return sentencesRealmList;
            }
        }
    }

    @Override
    public void setSentences(RealmList<RealmSequenceGapFillSentence> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sentencesIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmSequenceGapFillSentence in this
            // realm; only its index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequenceWordsPoolCategory> getWordsPoolCategories() {
        realm.checkIfValid();
        // use the cached value if available
        if (wordsPoolCategoriesRealmList != null) {
            // Cached wrapper from an earlier call.
            return wordsPoolCategoriesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.wordsPoolCategoriesIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_WORDSPOOLCATEGORIES;
            } else {
                // Built once and cached for this proxy.
                wordsPoolCategoriesRealmList = new RealmList<RealmSequenceWordsPoolCategory>(RealmSequenceWordsPoolCategory.class, linkView, realm);
                return wordsPoolCategoriesRealmList;
            }
        }
    }

    @Override
    public void setWordsPoolCategories(RealmList<RealmSequenceWordsPoolCategory> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.wordsPoolCategoriesIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmSequenceWordsPoolCategory in this
            // realm; categoriesCount is not updated to match.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequenceWordsPickerLevel> getLevels() {
        realm.checkIfValid();
        // use the cached value if available
        if (levelsRealmList != null) {
            // Cached wrapper from an earlier call.
            return levelsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.levelsIndex);
            if (linkView == null) {
                // No link view: the shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_LEVELS;
            } else {
                // Built once and cached for this proxy.
                levelsRealmList = new RealmList<RealmSequenceWordsPickerLevel>(RealmSequenceWordsPickerLevel.class, linkView, realm);
                return levelsRealmList;
            }
        }
    }

    @Override
    public void setLevels(RealmList<RealmSequenceWordsPickerLevel> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.levelsIndex);
        // Clear first, so the stored list ends up equal to value, or empty for null.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmSequenceWordsPickerLevel in this
            // realm; only its index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmUnlockCondition> getTriggeredUnlockConditions() {
        realm.checkIfValid();
        // use the cached value if available
        if (triggeredUnlockConditionsRealmList != null) {
            // Cached wrapper kept apart from unlockConditionsRealmList, though both lists link
            // into class_RealmUnlockCondition.
            return triggeredUnlockConditionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.triggeredUnlockConditionsIndex);
            if (linkView == null) {
                // No link view: this field's own shared empty list is returned, not cached.
                return EMPTY_REALM_LIST_TRIGGEREDUNLOCKCONDITIONS;
            } else {
                // Built once and cached for this proxy.
                triggeredUnlockConditionsRealmList = new RealmList<RealmUnlockCondition>(RealmUnlockCondition.class, linkView, realm);
                return triggeredUnlockConditionsRealmList;
            }
        }
    }

    @Override
    public void setTriggeredUnlockConditions(RealmList<RealmUnlockCondition> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.triggeredUnlockConditionsIndex);
        // Clear first; only the triggeredUnlockConditions column changes.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must already be a row of class_RealmUnlockCondition in this realm; only
            // its index is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public boolean isLocked() {
        realm.checkIfValid();
        // locked comes after the link columns in the table, as in FIELD_NAMES; the accessor finds
        // it through columnInfo, so its position does not matter here.
        return row.getBoolean(columnInfo.lockedIndex);
    }

    @Override
    public void setLocked(boolean value) {
        realm.checkIfValid();
        // Stored as given; nothing else in the row changes with it.
        row.setBoolean(columnInfo.lockedIndex, value);
    }

    @Override
    public int getViewedCardsCount() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int; it is a stored number, not computed from
        // any list.
        return (int) row.getLong(columnInfo.viewedCardsCountIndex);
    }

    @Override
    public void setViewedCardsCount(int value) {
        realm.checkIfValid();
        // Stored as given, with no check against cardsCount or the cards list.
        row.setLong(columnInfo.viewedCardsCountIndex, value);
    }

    @Override
    public int getCardsCount() {
        realm.checkIfValid();
        // cardsCount is its own stored integer; nothing here derives it from the cards link list
        // or keeps the two in step.
        return (int) row.getLong(columnInfo.cardsCountIndex);
    }

    @Override
    public void setCardsCount(int value) {
        realm.checkIfValid();
        // Setting it leaves the cards list unchanged, and changing the list leaves this value
        // unchanged.
        row.setLong(columnInfo.cardsCountIndex, value);
    }

    @Override
    public int getCheckedCards() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.checkedCardsIndex);
    }

    @Override
    public void setCheckedCards(int value) {
        realm.checkIfValid();
        // Stored as given.
        row.setLong(columnInfo.checkedCardsIndex, value);
    }

    @Override
    public int getQuestionsCount() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.questionsCountIndex);
    }

    @Override
    public void setQuestionsCount(int value) {
        realm.checkIfValid();
        // Stored as given.
        row.setLong(columnInfo.questionsCountIndex, value);
    }

    @Override
    public int getTotalWordsCount() {
        realm.checkIfValid();
        // The three word totals are independent INTEGER columns; setting one does not touch the
        // others, so any relation between them is up to the callers.
        return (int) row.getLong(columnInfo.totalWordsCountIndex);
    }

    @Override
    public void setTotalWordsCount(int value) {
        realm.checkIfValid();
        // Stored as given.
        row.setLong(columnInfo.totalWordsCountIndex, value);
    }

    @Override
    public int getTotalCorrectWordsCount() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.totalCorrectWordsCountIndex);
    }

    @Override
    public void setTotalCorrectWordsCount(int value) {
        realm.checkIfValid();
        // Stored as given; it is not checked against totalWordsCount.
        row.setLong(columnInfo.totalCorrectWordsCountIndex, value);
    }

    @Override
    public int getTotalWrongWordsCount() {
        realm.checkIfValid();
        // Non-nullable INTEGER column narrowed to int on read.
        return (int) row.getLong(columnInfo.totalWrongWordsCountIndex);
    }

    @Override
    public void setTotalWrongWordsCount(int value) {
        realm.checkIfValid();
        // Stored as given; it is not checked against totalWordsCount.
        row.setLong(columnInfo.totalWrongWordsCountIndex, value);
    }

    @Override
    public String getCachedAttributedSequenceIntroduction() {
        realm.checkIfValid();
        // This column and sequenceIntroduction are separate nullable strings; nothing here
        // recomputes one when the other changes.
        return row.getString(columnInfo.cachedAttributedSequenceIntroductionIndex);
    }

    @Override
    public void setCachedAttributedSequenceIntroduction(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedSequenceIntroductionIndex);
        } else {
            row.setString(columnInfo.cachedAttributedSequenceIntroductionIndex, value);
        }
    }

    @Override
    public String getSequenceIntroduction() {
        realm.checkIfValid();
        // Nullable STRING column read straight from the row.
        return row.getString(columnInfo.sequenceIntroductionIndex);
    }

    @Override
    public void setSequenceIntroduction(String value) {
        realm.checkIfValid();
        // Writing this leaves cachedAttributedSequenceIntroduction as it was.
        if (value == null) {
            row.setNull(columnInfo.sequenceIntroductionIndex);
        } else {
            row.setString(columnInfo.sequenceIntroductionIndex, value);
        }
    }

    @Override
    public String getCachedAttributedSequenceCompletion() {
        realm.checkIfValid();
        // Separate nullable STRING column from sequenceCompletion.
        return row.getString(columnInfo.cachedAttributedSequenceCompletionIndex);
    }

    @Override
    public void setCachedAttributedSequenceCompletion(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedSequenceCompletionIndex);
        } else {
            row.setString(columnInfo.cachedAttributedSequenceCompletionIndex, value);
        }
    }

    @Override
    public String getSequenceCompletion() {
        realm.checkIfValid();
        // Nullable STRING column read straight from the row.
        return row.getString(columnInfo.sequenceCompletionIndex);
    }

    @Override
    public void setSequenceCompletion(String value) {
        realm.checkIfValid();
        // Writing this leaves cachedAttributedSequenceCompletion as it was.
        if (value == null) {
            row.setNull(columnInfo.sequenceCompletionIndex);
        } else {
            row.setString(columnInfo.sequenceCompletionIndex, value);
        }
    }

    @Override
    public String getCachedAttributedNoRecommandationText() {
        realm.checkIfValid();
        // Separate nullable STRING column from noRecommandationText.
        return row.getString(columnInfo.cachedAttributedNoRecommandationTextIndex);
    }

    @Override
    public void setCachedAttributedNoRecommandationText(String value) {
        realm.checkIfValid();
        // Null clears the column; other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedNoRecommandationTextIndex);
        } else {
            row.setString(columnInfo.cachedAttributedNoRecommandationTextIndex, value);
        }
    }

    @Override
    public boolean isCompleted() {
        realm.checkIfValid();
        // Non-nullable BOOLEAN column; it is the last column of the table and the last name in
        // FIELD_NAMES.
        return row.getBoolean(columnInfo.completedIndex);
    }

    @Override
    public void setCompleted(boolean value) {
        realm.checkIfValid();
        // Stored as given; no other field is derived from it here.
        row.setBoolean(columnInfo.completedIndex, value);
    }

    /**
     * Shared empty lists returned by the list getters when the row gives no link view. Every caller
     * receives the same instance.
     */
    private static RealmList<RealmTip> EMPTY_REALM_LIST_TIPS = new RealmList<RealmTip>();
    /**
     * Each list field has its own empty instance typed to its element class, so every getter can
     * return its declared type even without a link view.
     */
    private static RealmList<RealmTrainingGameResult> EMPTY_REALM_LIST_RESULTS = new RealmList<RealmTrainingGameResult>();
    private static RealmList<RealmCard> EMPTY_REALM_LIST_CARDS = new RealmList<RealmCard>();
    private static RealmList<RealmProfile> EMPTY_REALM_LIST_PROFILES = new RealmList<RealmProfile>();
    private static RealmList<RealmSequenceProfile> EMPTY_REALM_LIST_SEQUENCEPROFILES = new RealmList<RealmSequenceProfile>();
    private static RealmList<RealmNotion> EMPTY_REALM_LIST_NOTIONS = new RealmList<RealmNotion>();
    private static RealmList<RealmSequenceNotion> EMPTY_REALM_LIST_SEQUENCENOTIONS = new RealmList<RealmSequenceNotion>();
    /**
     * unlockConditions and triggeredUnlockConditions share an element type but get separate empty
     * instances, so their getters never hand out the same fallback object.
     */
    private static RealmList<RealmUnlockCondition> EMPTY_REALM_LIST_UNLOCKCONDITIONS = new RealmList<RealmUnlockCondition>();
    private static RealmList<RealmSequenceGapFillSentence> EMPTY_REALM_LIST_SENTENCES = new RealmList<RealmSequenceGapFillSentence>();
    private static RealmList<RealmSequenceWordsPoolCategory> EMPTY_REALM_LIST_WORDSPOOLCATEGORIES = new RealmList<RealmSequenceWordsPoolCategory>();
    private static RealmList<RealmSequenceWordsPickerLevel> EMPTY_REALM_LIST_LEVELS = new RealmList<RealmSequenceWordsPickerLevel>();
    private static RealmList<RealmUnlockCondition> EMPTY_REALM_LIST_TRIGGEREDUNLOCKCONDITIONS = new RealmList<RealmUnlockCondition>();
    /**
     * Per-instance wrappers, built lazily by the list getters and then reused.
     */
    private RealmList<RealmTip> tipsRealmList;
    /**
     * Each stays null until its getter first gets a link view; a new proxy on the same row, such
     * as those built in copyOrUpdate and createOrUpdateUsingJsonObject, starts with all of them
     * null again.
     */
    private RealmList<RealmTrainingGameResult> resultsRealmList;
    private RealmList<RealmCard> cardsRealmList;
    private RealmList<RealmProfile> profilesRealmList;
    private RealmList<RealmSequenceProfile> sequenceProfilesRealmList;
    private RealmList<RealmNotion> notionsRealmList;
    private RealmList<RealmSequenceNotion> sequenceNotionsRealmList;
    private RealmList<RealmUnlockCondition> unlockConditionsRealmList;
    private RealmList<RealmSequenceGapFillSentence> sentencesRealmList;
    private RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategoriesRealmList;
    private RealmList<RealmSequenceWordsPickerLevel> levelsRealmList;
    private RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList;

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable decides between building and reusing; on the build path getTable creates the
        // empty table that the calls below fill with columns.
        if (!transaction.hasTable("class_RealmSequence")) {
            Table table = transaction.getTable("class_RealmSequence");
            // Columns are added in FIELD_NAMES order. The third argument is the nullable flag,
            // false for uid because it becomes the primary key below.
            table.addColumn(ColumnType.STRING, "uid", false);
            // int, boolean and long fields get non-nullable columns, matching validateTable, which
            // rejects a nullable column for any of them.
            table.addColumn(ColumnType.INTEGER, "status", false);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.INTEGER, "layout", false);
            // String fields other than uid get nullable columns; validateTable requires that, and
            // it is what lets the setters store null.
            table.addColumn(ColumnType.STRING, "title", true);
            table.addColumn(ColumnType.BOOLEAN, "visible", false);
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.STRING, "picto", true);
            table.addColumn(ColumnType.STRING, "backgroundImage", true);
            table.addColumn(ColumnType.STRING, "cursorImage", true);
            table.addColumn(ColumnType.STRING, "fallingImage", true);
            table.addColumn(ColumnType.STRING, "profilingImage", true);
            table.addColumn(ColumnType.STRING, "color", true);
            table.addColumn(ColumnType.INTEGER, "duration", false);
            table.addColumn(ColumnType.STRING, "sequenceIntroductionTitle", true);
            table.addColumn(ColumnType.STRING, "noRecommandationText", true);
            table.addColumn(ColumnType.STRING, "androidApplicationScheme", true);
            table.addColumn(ColumnType.STRING, "iosApplicationScheme", true);
            table.addColumn(ColumnType.STRING, "androidParameters", true);
            table.addColumn(ColumnType.STRING, "iosParameters", true);
            table.addColumn(ColumnType.STRING, "missingApplicationMessage", true);
            table.addColumn(ColumnType.STRING, "androidDownloadURL", true);
            table.addColumn(ColumnType.STRING, "iosDownloadURL", true);
            table.addColumn(ColumnType.STRING, "androidApplicationPackageName", true);
            table.addColumn(ColumnType.STRING, "androidRequestedApplicationName", true);
            table.addColumn(ColumnType.STRING, "iosRequestedApplicationName", true);
            table.addColumn(ColumnType.BOOLEAN, "updatesTrainingPath", false);
            table.addColumn(ColumnType.BOOLEAN, "ignoresEmptyProfiles", false);
            table.addColumn(ColumnType.BOOLEAN, "lastSequence", false);
            table.addColumn(ColumnType.BOOLEAN, "showsDetailedResult", false);
            table.addColumn(ColumnType.INTEGER, "successThreshold", false);
            table.addColumn(ColumnType.INTEGER, "startPoints", false);
            table.addColumn(ColumnType.INTEGER, "maxPoints", false);
            table.addColumn(ColumnType.INTEGER, "quitThreshold", false);
            table.addColumn(ColumnType.INTEGER, "categoriesCount", false);
            table.addColumn(ColumnType.STRING, "scoreIncreasedCaption", true);
            table.addColumn(ColumnType.STRING, "scoreDecreasedCaption", true);
            table.addColumn(ColumnType.STRING, "scoreUnchangedCaption", true);
            table.addColumn(ColumnType.STRING, "tutorialFile", true);
            table.addColumn(ColumnType.BOOLEAN, "tutorialPassed", false);
            table.addColumn(ColumnType.INTEGER, "generatedStepsPeriod", false);
            table.addColumn(ColumnType.STRING, "profilingResult", true);
            // timestamp is a Java long but uses the same INTEGER column type as the int fields;
            // only the accessors differ in whether they narrow.
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmCard")) {
                RealmCardRealmProxy.initTable(transaction);
            }
            // A LINK column holds at most one target row index; a link column can only be added
            // once its target table exists, hence the check just above.
            table.addColumnLink(ColumnType.LINK, "lastDisplayedCard", transaction.getTable("class_RealmCard"));
            if (!transaction.hasTable("class_RealmCoaching")) {
                RealmCoachingRealmProxy.initTable(transaction);
            }
            // Points at class_RealmCoaching, created just above if it was missing.
            table.addColumnLink(ColumnType.LINK, "coaching", transaction.getTable("class_RealmCoaching"));
            if (!transaction.hasTable("class_RealmStep")) {
                RealmStepRealmProxy.initTable(transaction);
            }
            // Points at class_RealmStep, created just above if it was missing.
            table.addColumnLink(ColumnType.LINK, "step", transaction.getTable("class_RealmStep"));
            if (!transaction.hasTable("class_RealmToolboxCategory")) {
                RealmToolboxCategoryRealmProxy.initTable(transaction);
            }
            // Points at class_RealmToolboxCategory, created just above if it was missing.
            table.addColumnLink(ColumnType.LINK, "toolboxCategory", transaction.getTable("class_RealmToolboxCategory"));
            if (!transaction.hasTable("class_RealmTip")) {
                RealmTipRealmProxy.initTable(transaction);
            }
            // A LINK_LIST column holds an ordered list of row indices into its target table; the
            // list getters wrap it as a RealmList.
            table.addColumnLink(ColumnType.LINK_LIST, "tips", transaction.getTable("class_RealmTip"));
            if (!transaction.hasTable("class_RealmTrainingGameResult")) {
                RealmTrainingGameResultRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "results", transaction.getTable("class_RealmTrainingGameResult"));
            // class_RealmCard was already ensured for lastDisplayedCard, so this check finds the
            // table and skips creating it; both columns point at the same table.
            if (!transaction.hasTable("class_RealmCard")) {
                RealmCardRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "cards", transaction.getTable("class_RealmCard"));
            if (!transaction.hasTable("class_RealmProfile")) {
                RealmProfileRealmProxy.initTable(transaction);
            }
            // Target table ensured just above; the same check-then-link pattern is used for every
            // link column.
            table.addColumnLink(ColumnType.LINK_LIST, "profiles", transaction.getTable("class_RealmProfile"));
            if (!transaction.hasTable("class_RealmSequenceProfile")) {
                RealmSequenceProfileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequenceProfiles", transaction.getTable("class_RealmSequenceProfile"));
            if (!transaction.hasTable("class_RealmNotion")) {
                RealmNotionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "notions", transaction.getTable("class_RealmNotion"));
            if (!transaction.hasTable("class_RealmSequenceNotion")) {
                RealmSequenceNotionRealmProxy.initTable(transaction);
            }
            // Target table ensured just above.
            table.addColumnLink(ColumnType.LINK_LIST, "sequenceNotions", transaction.getTable("class_RealmSequenceNotion"));
            if (!transaction.hasTable("class_RealmUnlockCondition")) {
                RealmUnlockConditionRealmProxy.initTable(transaction);
            }
            // Target table ensured just above; it is shared with triggeredUnlockConditions.
            table.addColumnLink(ColumnType.LINK_LIST, "unlockConditions", transaction.getTable("class_RealmUnlockCondition"));
            if (!transaction.hasTable("class_RealmSequenceGapFillSentence")) {
                RealmSequenceGapFillSentenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sentences", transaction.getTable("class_RealmSequenceGapFillSentence"));
            if (!transaction.hasTable("class_RealmSequenceWordsPoolCategory")) {
                RealmSequenceWordsPoolCategoryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "wordsPoolCategories", transaction.getTable("class_RealmSequenceWordsPoolCategory"));
            if (!transaction.hasTable("class_RealmSequenceWordsPickerLevel")) {
                RealmSequenceWordsPickerLevelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "levels", transaction.getTable("class_RealmSequenceWordsPickerLevel"));
            // class_RealmUnlockCondition was already ensured for unlockConditions, so this check
            // finds it and the two list columns end up targeting one table.
            if (!transaction.hasTable("class_RealmUnlockCondition")) {
                RealmUnlockConditionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "triggeredUnlockConditions", transaction.getTable("class_RealmUnlockCondition"));
            // The remaining scalar columns follow the link columns, as in FIELD_NAMES, so scalars
            // and links are interleaved in column order.
            table.addColumn(ColumnType.BOOLEAN, "locked", false);
            table.addColumn(ColumnType.INTEGER, "viewedCardsCount", false);
            table.addColumn(ColumnType.INTEGER, "cardsCount", false);
            table.addColumn(ColumnType.INTEGER, "checkedCards", false);
            table.addColumn(ColumnType.INTEGER, "questionsCount", false);
            table.addColumn(ColumnType.INTEGER, "totalWordsCount", false);
            table.addColumn(ColumnType.INTEGER, "totalCorrectWordsCount", false);
            table.addColumn(ColumnType.INTEGER, "totalWrongWordsCount", false);
            table.addColumn(ColumnType.STRING, "cachedAttributedSequenceIntroduction", true);
            table.addColumn(ColumnType.STRING, "sequenceIntroduction", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedSequenceCompletion", true);
            table.addColumn(ColumnType.STRING, "sequenceCompletion", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedNoRecommandationText", true);
            table.addColumn(ColumnType.BOOLEAN, "completed", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            // Returns the table just built; its column indices are still read through
            // validateTable and RealmSequenceColumnInfo, not taken from this order.
            return table;
        }
        return transaction.getTable("class_RealmSequence");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmSequenceColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported as needing migration rather than being created here;
        // creating it is initTable's job.
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequence class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSequence");
        final long columnCount = table.getColumnCount();
        // Requires exactly 73 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 73) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 73 but was " + columnCount);
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Collecting names and types into a map lets each field below be checked by name, so the
        // checks do not depend on column order in the file.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary-key and link checks
        // below read column indices from it.
        final RealmSequenceColumnInfo columnInfo = new RealmSequenceColumnInfo(table, transaction.getPath());

        // Each scalar field goes through up to three checks in turn: the column exists, it has the
        // expected type, and it has the expected nullability. The first failure throws, so later
        // fields are not examined.
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The map holds the stored type for each column name; anything other than STRING for uid
        // fails here.
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // "uid" must be non-nullable, a primary key and indexed, matching what initTable creates.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, compared here with the index of the column named
        // "uid".
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        // Primitive fields must not be nullable: a stored null in this INTEGER column could not be
        // returned by getStatus, which returns int.
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("layout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'layout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("layout") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'layout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.layoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'layout' does support null values in the existing Realm file. Use corresponding boxed type for field 'layout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // The check is inverted for strings: the column must be nullable, so that setTitle(null)
        // has a null to store.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("visible")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'visible' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visible") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'visible' in existing Realm file.");
        }
        // Boolean fields follow the primitive rule: a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.visibleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'visible' does support null values in the existing Realm file. Use corresponding boxed type for field 'visible' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("picto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picto") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'picto' in existing Realm file.");
        }
        // Same inverted rule as title: a non-nullable string column is rejected.
        if (!table.isColumnNullable(columnInfo.pictoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'picto' is required. Either set @Required to field 'picto' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("backgroundImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backgroundImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.backgroundImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundImage' is required. Either set @Required to field 'backgroundImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("cursorImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cursorImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cursorImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cursorImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cursorImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cursorImage' is required. Either set @Required to field 'cursorImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("fallingImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fallingImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fallingImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fallingImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fallingImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fallingImage' is required. Either set @Required to field 'fallingImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("profilingImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profilingImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profilingImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profilingImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profilingImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profilingImage' is required. Either set @Required to field 'profilingImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'color' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.colorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        // Same primitive rule as status.
        if (table.isColumnNullable(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("sequenceIntroductionTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceIntroductionTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequenceIntroductionTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sequenceIntroductionTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sequenceIntroductionTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sequenceIntroductionTitle' is required. Either set @Required to field 'sequenceIntroductionTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("noRecommandationText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'noRecommandationText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("noRecommandationText") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'noRecommandationText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.noRecommandationTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'noRecommandationText' is required. Either set @Required to field 'noRecommandationText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("androidApplicationScheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidApplicationScheme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidApplicationScheme") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidApplicationScheme' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidApplicationSchemeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidApplicationScheme' is required. Either set @Required to field 'androidApplicationScheme' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("iosApplicationScheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iosApplicationScheme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iosApplicationScheme") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iosApplicationScheme' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iosApplicationSchemeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iosApplicationScheme' is required. Either set @Required to field 'iosApplicationScheme' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("androidParameters")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidParameters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidParameters") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidParameters' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidParametersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidParameters' is required. Either set @Required to field 'androidParameters' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("iosParameters")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iosParameters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iosParameters") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iosParameters' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iosParametersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iosParameters' is required. Either set @Required to field 'iosParameters' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("missingApplicationMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'missingApplicationMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("missingApplicationMessage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'missingApplicationMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.missingApplicationMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'missingApplicationMessage' is required. Either set @Required to field 'missingApplicationMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("androidDownloadURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidDownloadURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidDownloadURL") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidDownloadURL' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidDownloadURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidDownloadURL' is required. Either set @Required to field 'androidDownloadURL' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("iosDownloadURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iosDownloadURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iosDownloadURL") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iosDownloadURL' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iosDownloadURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iosDownloadURL' is required. Either set @Required to field 'iosDownloadURL' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("androidApplicationPackageName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidApplicationPackageName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidApplicationPackageName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidApplicationPackageName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidApplicationPackageNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidApplicationPackageName' is required. Either set @Required to field 'androidApplicationPackageName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("androidRequestedApplicationName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidRequestedApplicationName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidRequestedApplicationName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidRequestedApplicationName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidRequestedApplicationNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidRequestedApplicationName' is required. Either set @Required to field 'androidRequestedApplicationName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("iosRequestedApplicationName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iosRequestedApplicationName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iosRequestedApplicationName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iosRequestedApplicationName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iosRequestedApplicationNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iosRequestedApplicationName' is required. Either set @Required to field 'iosRequestedApplicationName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("updatesTrainingPath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatesTrainingPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatesTrainingPath") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'updatesTrainingPath' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updatesTrainingPathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatesTrainingPath' does support null values in the existing Realm file. Use corresponding boxed type for field 'updatesTrainingPath' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("ignoresEmptyProfiles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ignoresEmptyProfiles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ignoresEmptyProfiles") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'ignoresEmptyProfiles' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ignoresEmptyProfilesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ignoresEmptyProfiles' does support null values in the existing Realm file. Use corresponding boxed type for field 'ignoresEmptyProfiles' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("lastSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastSequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastSequence") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'lastSequence' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastSequenceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastSequence' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastSequence' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("showsDetailedResult")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showsDetailedResult' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showsDetailedResult") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'showsDetailedResult' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showsDetailedResultIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showsDetailedResult' does support null values in the existing Realm file. Use corresponding boxed type for field 'showsDetailedResult' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("successThreshold")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'successThreshold' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("successThreshold") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'successThreshold' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.successThresholdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'successThreshold' does support null values in the existing Realm file. Use corresponding boxed type for field 'successThreshold' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("startPoints")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startPoints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startPoints") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'startPoints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startPointsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startPoints' does support null values in the existing Realm file. Use corresponding boxed type for field 'startPoints' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("maxPoints")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxPoints' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxPoints") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxPoints' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxPointsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxPoints' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxPoints' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("quitThreshold")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'quitThreshold' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("quitThreshold") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'quitThreshold' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.quitThresholdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'quitThreshold' does support null values in the existing Realm file. Use corresponding boxed type for field 'quitThreshold' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("categoriesCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categoriesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoriesCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'categoriesCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.categoriesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'categoriesCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'categoriesCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("scoreIncreasedCaption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scoreIncreasedCaption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoreIncreasedCaption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scoreIncreasedCaption' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scoreIncreasedCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scoreIncreasedCaption' is required. Either set @Required to field 'scoreIncreasedCaption' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("scoreDecreasedCaption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scoreDecreasedCaption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoreDecreasedCaption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scoreDecreasedCaption' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scoreDecreasedCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scoreDecreasedCaption' is required. Either set @Required to field 'scoreDecreasedCaption' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("scoreUnchangedCaption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scoreUnchangedCaption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoreUnchangedCaption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scoreUnchangedCaption' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scoreUnchangedCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scoreUnchangedCaption' is required. Either set @Required to field 'scoreUnchangedCaption' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("tutorialFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tutorialFile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tutorialFile") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tutorialFile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tutorialFileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tutorialFile' is required. Either set @Required to field 'tutorialFile' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("tutorialPassed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tutorialPassed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tutorialPassed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'tutorialPassed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tutorialPassedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tutorialPassed' does support null values in the existing Realm file. Use corresponding boxed type for field 'tutorialPassed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("generatedStepsPeriod")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'generatedStepsPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("generatedStepsPeriod") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'generatedStepsPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.generatedStepsPeriodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'generatedStepsPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'generatedStepsPeriod' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("profilingResult")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profilingResult' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profilingResult") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profilingResult' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profilingResultIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profilingResult' is required. Either set @Required to field 'profilingResult' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            // timestamp is checked against INTEGER like the int fields; the message says 'long'
            // because that is the field's Java type.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("lastDisplayedCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastDisplayedCard' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Link fields are checked for column type LINK, for the presence of the target table, and
        // for the column's link target having the same schema as that table.
        if (columnTypes.get("lastDisplayedCard") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCard' for field 'lastDisplayedCard'");
        }
        if (!transaction.hasTable("class_RealmCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCard' for field 'lastDisplayedCard'");
        }
        Table lastDisplayedCardTable = transaction.getTable("class_RealmCard");
        // getLinkTarget gives the table the column actually points at, and hasSameSchema compares
        // it with class_RealmCard, so a link aimed at a table with another schema is caught.
        if (!table.getLinkTarget(columnInfo.lastDisplayedCardIndex).hasSameSchema(lastDisplayedCardTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'lastDisplayedCard': '" + table.getLinkTarget(columnInfo.lastDisplayedCardIndex).getName() + "' expected - was '" + lastDisplayedCardTable.getName() + "'");
        }

        if (!columnTypes.containsKey("coaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coaching' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coaching") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCoaching' for field 'coaching'");
        }
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCoaching' for field 'coaching'");
        }
        Table coachingTable = transaction.getTable("class_RealmCoaching");
        // Same target check as lastDisplayedCard, against class_RealmCoaching.
        if (!table.getLinkTarget(columnInfo.coachingIndex).hasSameSchema(coachingTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'coaching': '" + table.getLinkTarget(columnInfo.coachingIndex).getName() + "' expected - was '" + coachingTable.getName() + "'");
        }

        if (!columnTypes.containsKey("step")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'step' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("step") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmStep' for field 'step'");
        }
        if (!transaction.hasTable("class_RealmStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmStep' for field 'step'");
        }
        Table stepTable = transaction.getTable("class_RealmStep");
        // Same target check, against class_RealmStep.
        if (!table.getLinkTarget(columnInfo.stepIndex).hasSameSchema(stepTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'step': '" + table.getLinkTarget(columnInfo.stepIndex).getName() + "' expected - was '" + stepTable.getName() + "'");
        }

        if (!columnTypes.containsKey("toolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'toolboxCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toolboxCategory") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmToolboxCategory' for field 'toolboxCategory'");
        }
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmToolboxCategory' for field 'toolboxCategory'");
        }
        Table toolboxCategoryTable = transaction.getTable("class_RealmToolboxCategory");
        // Same target check, against class_RealmToolboxCategory.
        if (!table.getLinkTarget(columnInfo.toolboxCategoryIndex).hasSameSchema(toolboxCategoryTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'toolboxCategory': '" + table.getLinkTarget(columnInfo.toolboxCategoryIndex).getName() + "' expected - was '" + toolboxCategoryTable.getName() + "'");
        }

        // List fields go through the same existence, type and target checks, but their column type
        // must be LINK_LIST and their messages carry no migration hint.
        if (!columnTypes.containsKey("tips")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tips'");
        }
        if (columnTypes.get("tips") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTip' for field 'tips'");
        }
        if (!transaction.hasTable("class_RealmTip")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTip' for field 'tips'");
        }
        Table tipsTable = transaction.getTable("class_RealmTip");
        if (!table.getLinkTarget(columnInfo.tipsIndex).hasSameSchema(tipsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'tips': '" + table.getLinkTarget(columnInfo.tipsIndex).getName() + "' expected - was '" + tipsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("results")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'results'");
        }
        if (columnTypes.get("results") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingGameResult' for field 'results'");
        }
        if (!transaction.hasTable("class_RealmTrainingGameResult")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingGameResult' for field 'results'");
        }
        Table resultsTable = transaction.getTable("class_RealmTrainingGameResult");
        if (!table.getLinkTarget(columnInfo.resultsIndex).hasSameSchema(resultsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'results': '" + table.getLinkTarget(columnInfo.resultsIndex).getName() + "' expected - was '" + resultsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("cards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cards'");
        }
        if (columnTypes.get("cards") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCard' for field 'cards'");
        }
        // cards and lastDisplayedCard both resolve class_RealmCard, and each column's target is
        // checked against it separately.
        if (!transaction.hasTable("class_RealmCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCard' for field 'cards'");
        }
        Table cardsTable = transaction.getTable("class_RealmCard");
        if (!table.getLinkTarget(columnInfo.cardsIndex).hasSameSchema(cardsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'cards': '" + table.getLinkTarget(columnInfo.cardsIndex).getName() + "' expected - was '" + cardsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("profiles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profiles'");
        }
        if (columnTypes.get("profiles") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmProfile' for field 'profiles'");
        }
        if (!transaction.hasTable("class_RealmProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmProfile' for field 'profiles'");
        }
        Table profilesTable = transaction.getTable("class_RealmProfile");
        if (!table.getLinkTarget(columnInfo.profilesIndex).hasSameSchema(profilesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'profiles': '" + table.getLinkTarget(columnInfo.profilesIndex).getName() + "' expected - was '" + profilesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("sequenceProfiles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceProfiles'");
        }
        if (columnTypes.get("sequenceProfiles") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceProfile' for field 'sequenceProfiles'");
        }
        if (!transaction.hasTable("class_RealmSequenceProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceProfile' for field 'sequenceProfiles'");
        }
        Table sequenceProfilesTable = transaction.getTable("class_RealmSequenceProfile");
        if (!table.getLinkTarget(columnInfo.sequenceProfilesIndex).hasSameSchema(sequenceProfilesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequenceProfiles': '" + table.getLinkTarget(columnInfo.sequenceProfilesIndex).getName() + "' expected - was '" + sequenceProfilesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("notions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notions'");
        }
        if (columnTypes.get("notions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmNotion' for field 'notions'");
        }
        if (!transaction.hasTable("class_RealmNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmNotion' for field 'notions'");
        }
        Table notionsTable = transaction.getTable("class_RealmNotion");
        if (!table.getLinkTarget(columnInfo.notionsIndex).hasSameSchema(notionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'notions': '" + table.getLinkTarget(columnInfo.notionsIndex).getName() + "' expected - was '" + notionsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("sequenceNotions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceNotions'");
        }
        if (columnTypes.get("sequenceNotions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceNotion' for field 'sequenceNotions'");
        }
        if (!transaction.hasTable("class_RealmSequenceNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceNotion' for field 'sequenceNotions'");
        }
        Table sequenceNotionsTable = transaction.getTable("class_RealmSequenceNotion");
        if (!table.getLinkTarget(columnInfo.sequenceNotionsIndex).hasSameSchema(sequenceNotionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequenceNotions': '" + table.getLinkTarget(columnInfo.sequenceNotionsIndex).getName() + "' expected - was '" + sequenceNotionsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("unlockConditions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unlockConditions'");
        }
        if (columnTypes.get("unlockConditions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUnlockCondition' for field 'unlockConditions'");
        }
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUnlockCondition' for field 'unlockConditions'");
        }
        Table unlockConditionsTable = transaction.getTable("class_RealmUnlockCondition");
        // Checked against class_RealmUnlockCondition; triggeredUnlockConditions below is checked
        // against the same table.
        if (!table.getLinkTarget(columnInfo.unlockConditionsIndex).hasSameSchema(unlockConditionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'unlockConditions': '" + table.getLinkTarget(columnInfo.unlockConditionsIndex).getName() + "' expected - was '" + unlockConditionsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("sentences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentences'");
        }
        if (columnTypes.get("sentences") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceGapFillSentence' for field 'sentences'");
        }
        if (!transaction.hasTable("class_RealmSequenceGapFillSentence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceGapFillSentence' for field 'sentences'");
        }
        Table sentencesTable = transaction.getTable("class_RealmSequenceGapFillSentence");
        if (!table.getLinkTarget(columnInfo.sentencesIndex).hasSameSchema(sentencesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sentences': '" + table.getLinkTarget(columnInfo.sentencesIndex).getName() + "' expected - was '" + sentencesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("wordsPoolCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wordsPoolCategories'");
        }
        if (columnTypes.get("wordsPoolCategories") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceWordsPoolCategory' for field 'wordsPoolCategories'");
        }
        if (!transaction.hasTable("class_RealmSequenceWordsPoolCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceWordsPoolCategory' for field 'wordsPoolCategories'");
        }
        Table wordsPoolCategoriesTable = transaction.getTable("class_RealmSequenceWordsPoolCategory");
        if (!table.getLinkTarget(columnInfo.wordsPoolCategoriesIndex).hasSameSchema(wordsPoolCategoriesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'wordsPoolCategories': '" + table.getLinkTarget(columnInfo.wordsPoolCategoriesIndex).getName() + "' expected - was '" + wordsPoolCategoriesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("levels")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levels'");
        }
        if (columnTypes.get("levels") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceWordsPickerLevel' for field 'levels'");
        }
        if (!transaction.hasTable("class_RealmSequenceWordsPickerLevel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceWordsPickerLevel' for field 'levels'");
        }
        Table levelsTable = transaction.getTable("class_RealmSequenceWordsPickerLevel");
        if (!table.getLinkTarget(columnInfo.levelsIndex).hasSameSchema(levelsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'levels': '" + table.getLinkTarget(columnInfo.levelsIndex).getName() + "' expected - was '" + levelsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("triggeredUnlockConditions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'triggeredUnlockConditions'");
        }
        if (columnTypes.get("triggeredUnlockConditions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUnlockCondition' for field 'triggeredUnlockConditions'");
        }
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUnlockCondition' for field 'triggeredUnlockConditions'");
        }
        Table triggeredUnlockConditionsTable = transaction.getTable("class_RealmUnlockCondition");
        if (!table.getLinkTarget(columnInfo.triggeredUnlockConditionsIndex).hasSameSchema(triggeredUnlockConditionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'triggeredUnlockConditions': '" + table.getLinkTarget(columnInfo.triggeredUnlockConditionsIndex).getName() + "' expected - was '" + triggeredUnlockConditionsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("locked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locked") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'locked' in existing Realm file.");
        }
        // Scalars after the lists follow the same three-step checks as those before them.
        if (table.isColumnNullable(columnInfo.lockedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locked' does support null values in the existing Realm file. Use corresponding boxed type for field 'locked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("viewedCardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'viewedCardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("viewedCardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'viewedCardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.viewedCardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'viewedCardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'viewedCardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("cardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'cardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("checkedCards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'checkedCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checkedCards") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'checkedCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedCardsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'checkedCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkedCards' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("questionsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'questionsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'questionsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.questionsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'questionsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'questionsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("totalWordsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalWordsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalWordsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'totalWordsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalWordsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalWordsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalWordsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("totalCorrectWordsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalCorrectWordsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalCorrectWordsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'totalCorrectWordsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalCorrectWordsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalCorrectWordsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalCorrectWordsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("totalWrongWordsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalWrongWordsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalWrongWordsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'totalWrongWordsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalWrongWordsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalWrongWordsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalWrongWordsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("cachedAttributedSequenceIntroduction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedSequenceIntroduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedSequenceIntroduction") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedSequenceIntroduction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedSequenceIntroductionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedSequenceIntroduction' is required. Either set @Required to field 'cachedAttributedSequenceIntroduction' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sequenceIntroduction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceIntroduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequenceIntroduction") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sequenceIntroduction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sequenceIntroductionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sequenceIntroduction' is required. Either set @Required to field 'sequenceIntroduction' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("cachedAttributedSequenceCompletion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedSequenceCompletion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedSequenceCompletion") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedSequenceCompletion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedSequenceCompletionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedSequenceCompletion' is required. Either set @Required to field 'cachedAttributedSequenceCompletion' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sequenceCompletion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceCompletion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequenceCompletion") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sequenceCompletion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sequenceCompletionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sequenceCompletion' is required. Either set @Required to field 'sequenceCompletion' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("cachedAttributedNoRecommandationText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedNoRecommandationText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedNoRecommandationText") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedNoRecommandationText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedNoRecommandationTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedNoRecommandationText' is required. Either set @Required to field 'cachedAttributedNoRecommandationText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("completed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'completed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("completed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'completed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.completedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'completed' does support null values in the existing Realm file. Use corresponding boxed type for field 'completed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reaching this line means every field passed; proxy constructors cast this object back to
        // RealmSequenceColumnInfo.
        return columnInfo;
    }

    public static String getTableName() {
        // Must match the literal used in initTable and validateTable.
        return "class_RealmSequence";
    }

    public static List<String> getFieldNames() {
        // The shared unmodifiable list, in column order.
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmSequence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj stays null unless update finds a row with the given uid, in which case it becomes a
        // proxy on that row.
        RealmSequence obj = null;
        if (update) {
            Table table = realm.getTable(RealmSequence.class);
            // The primary-key column index is read from the table itself rather than from
            // columnInfo.
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for JSON null, so either case
            // skips the lookup and falls through to creating a new object.
            if (!json.isNull("uid")) {
                // findFirstString searches the key column and returns -1 when no row holds this
                // uid.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy is built by hand on the found row; its accessors can be used only
                    // once realm and row are both assigned, just below.
                    obj = new RealmSequenceRealmProxy(realm.getColumnInfo(RealmSequence.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // createObject is called without a key value here, so the new row's uid is set only if
            // json carries one, in the block below.
            obj = realm.createObject(RealmSequence.class);
        }
        // has is checked before isNull so that a missing key leaves the field untouched, while an
        // explicit null is acted on.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                // On an updated object this writes back the same uid that the row was found by.
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                // getInt accepts a JSON number or a numeric string; a fractional value is
                // truncated, so 3.9 becomes 3, and any other value throws JSONException.
                obj.setStatus(json.getInt("status"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
            } else {
                obj.setLayout(json.getInt("layout"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                // Nullable string fields accept an explicit JSON null and store it as a null.
                obj.setTitle(null);
            } else {
                // getString turns a non-string JSON value into text, so the number 12 would be
                // stored as "12".
                obj.setTitle(json.getString("title"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field visible to null.");
            } else {
                // getBoolean takes a JSON boolean or the strings "true" and "false" in any letter
                // case; other values throw JSONException.
                obj.setVisible(json.getBoolean("visible"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("picto")) {
            if (json.isNull("picto")) {
                obj.setPicto(null);
            } else {
                obj.setPicto(json.getString("picto"));
            }
        }
        if (json.has("backgroundImage")) {
            if (json.isNull("backgroundImage")) {
                obj.setBackgroundImage(null);
            } else {
                obj.setBackgroundImage(json.getString("backgroundImage"));
            }
        }
        if (json.has("cursorImage")) {
            if (json.isNull("cursorImage")) {
                obj.setCursorImage(null);
            } else {
                obj.setCursorImage(json.getString("cursorImage"));
            }
        }
        if (json.has("fallingImage")) {
            if (json.isNull("fallingImage")) {
                obj.setFallingImage(null);
            } else {
                obj.setFallingImage(json.getString("fallingImage"));
            }
        }
        if (json.has("profilingImage")) {
            if (json.isNull("profilingImage")) {
                obj.setProfilingImage(null);
            } else {
                obj.setProfilingImage(json.getString("profilingImage"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                obj.setColor(null);
            } else {
                obj.setColor(json.getString("color"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field duration to null.");
            } else {
                obj.setDuration(json.getInt("duration"));
            }
        }
        if (json.has("sequenceIntroductionTitle")) {
            if (json.isNull("sequenceIntroductionTitle")) {
                obj.setSequenceIntroductionTitle(null);
            } else {
                obj.setSequenceIntroductionTitle(json.getString("sequenceIntroductionTitle"));
            }
        }
        if (json.has("noRecommandationText")) {
            if (json.isNull("noRecommandationText")) {
                obj.setNoRecommandationText(null);
            } else {
                obj.setNoRecommandationText(json.getString("noRecommandationText"));
            }
        }
        if (json.has("androidApplicationScheme")) {
            if (json.isNull("androidApplicationScheme")) {
                obj.setAndroidApplicationScheme(null);
            } else {
                obj.setAndroidApplicationScheme(json.getString("androidApplicationScheme"));
            }
        }
        if (json.has("iosApplicationScheme")) {
            if (json.isNull("iosApplicationScheme")) {
                obj.setIosApplicationScheme(null);
            } else {
                obj.setIosApplicationScheme(json.getString("iosApplicationScheme"));
            }
        }
        if (json.has("androidParameters")) {
            if (json.isNull("androidParameters")) {
                obj.setAndroidParameters(null);
            } else {
                obj.setAndroidParameters(json.getString("androidParameters"));
            }
        }
        if (json.has("iosParameters")) {
            if (json.isNull("iosParameters")) {
                obj.setIosParameters(null);
            } else {
                obj.setIosParameters(json.getString("iosParameters"));
            }
        }
        if (json.has("missingApplicationMessage")) {
            if (json.isNull("missingApplicationMessage")) {
                obj.setMissingApplicationMessage(null);
            } else {
                obj.setMissingApplicationMessage(json.getString("missingApplicationMessage"));
            }
        }
        if (json.has("androidDownloadURL")) {
            if (json.isNull("androidDownloadURL")) {
                obj.setAndroidDownloadURL(null);
            } else {
                obj.setAndroidDownloadURL(json.getString("androidDownloadURL"));
            }
        }
        if (json.has("iosDownloadURL")) {
            if (json.isNull("iosDownloadURL")) {
                obj.setIosDownloadURL(null);
            } else {
                obj.setIosDownloadURL(json.getString("iosDownloadURL"));
            }
        }
        if (json.has("androidApplicationPackageName")) {
            if (json.isNull("androidApplicationPackageName")) {
                obj.setAndroidApplicationPackageName(null);
            } else {
                obj.setAndroidApplicationPackageName(json.getString("androidApplicationPackageName"));
            }
        }
        if (json.has("androidRequestedApplicationName")) {
            if (json.isNull("androidRequestedApplicationName")) {
                obj.setAndroidRequestedApplicationName(null);
            } else {
                obj.setAndroidRequestedApplicationName(json.getString("androidRequestedApplicationName"));
            }
        }
        if (json.has("iosRequestedApplicationName")) {
            if (json.isNull("iosRequestedApplicationName")) {
                obj.setIosRequestedApplicationName(null);
            } else {
                obj.setIosRequestedApplicationName(json.getString("iosRequestedApplicationName"));
            }
        }
        if (json.has("updatesTrainingPath")) {
            if (json.isNull("updatesTrainingPath")) {
                throw new IllegalArgumentException("Trying to set non-nullable field updatesTrainingPath to null.");
            } else {
                obj.setUpdatesTrainingPath(json.getBoolean("updatesTrainingPath"));
            }
        }
        if (json.has("ignoresEmptyProfiles")) {
            if (json.isNull("ignoresEmptyProfiles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ignoresEmptyProfiles to null.");
            } else {
                obj.setIgnoresEmptyProfiles(json.getBoolean("ignoresEmptyProfiles"));
            }
        }
        if (json.has("lastSequence")) {
            if (json.isNull("lastSequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastSequence to null.");
            } else {
                obj.setLastSequence(json.getBoolean("lastSequence"));
            }
        }
        if (json.has("showsDetailedResult")) {
            if (json.isNull("showsDetailedResult")) {
                throw new IllegalArgumentException("Trying to set non-nullable field showsDetailedResult to null.");
            } else {
                obj.setShowsDetailedResult(json.getBoolean("showsDetailedResult"));
            }
        }
        if (json.has("successThreshold")) {
            if (json.isNull("successThreshold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field successThreshold to null.");
            } else {
                obj.setSuccessThreshold(json.getInt("successThreshold"));
            }
        }
        if (json.has("startPoints")) {
            if (json.isNull("startPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field startPoints to null.");
            } else {
                obj.setStartPoints(json.getInt("startPoints"));
            }
        }
        if (json.has("maxPoints")) {
            if (json.isNull("maxPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maxPoints to null.");
            } else {
                obj.setMaxPoints(json.getInt("maxPoints"));
            }
        }
        if (json.has("quitThreshold")) {
            if (json.isNull("quitThreshold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field quitThreshold to null.");
            } else {
                obj.setQuitThreshold(json.getInt("quitThreshold"));
            }
        }
        if (json.has("categoriesCount")) {
            if (json.isNull("categoriesCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field categoriesCount to null.");
            } else {
                obj.setCategoriesCount(json.getInt("categoriesCount"));
            }
        }
        if (json.has("scoreIncreasedCaption")) {
            if (json.isNull("scoreIncreasedCaption")) {
                obj.setScoreIncreasedCaption(null);
            } else {
                obj.setScoreIncreasedCaption(json.getString("scoreIncreasedCaption"));
            }
        }
        if (json.has("scoreDecreasedCaption")) {
            if (json.isNull("scoreDecreasedCaption")) {
                obj.setScoreDecreasedCaption(null);
            } else {
                obj.setScoreDecreasedCaption(json.getString("scoreDecreasedCaption"));
            }
        }
        if (json.has("scoreUnchangedCaption")) {
            if (json.isNull("scoreUnchangedCaption")) {
                obj.setScoreUnchangedCaption(null);
            } else {
                obj.setScoreUnchangedCaption(json.getString("scoreUnchangedCaption"));
            }
        }
        if (json.has("tutorialFile")) {
            if (json.isNull("tutorialFile")) {
                obj.setTutorialFile(null);
            } else {
                obj.setTutorialFile(json.getString("tutorialFile"));
            }
        }
        if (json.has("tutorialPassed")) {
            if (json.isNull("tutorialPassed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field tutorialPassed to null.");
            } else {
                obj.setTutorialPassed(json.getBoolean("tutorialPassed"));
            }
        }
        if (json.has("generatedStepsPeriod")) {
            if (json.isNull("generatedStepsPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field generatedStepsPeriod to null.");
            } else {
                obj.setGeneratedStepsPeriod(json.getInt("generatedStepsPeriod"));
            }
        }
        if (json.has("profilingResult")) {
            if (json.isNull("profilingResult")) {
                obj.setProfilingResult(null);
            } else {
                obj.setProfilingResult(json.getString("profilingResult"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                // getLong keeps the full 64-bit value, unlike the getInt calls used for the int
                // fields.
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        if (json.has("lastDisplayedCard")) {
            if (json.isNull("lastDisplayedCard")) {
                // An explicit null clears the link; the card row it pointed at is not deleted.
                obj.setLastDisplayedCard(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmCard lastDisplayedCardObj = RealmCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastDisplayedCard"), update);
                // The nested object is already managed by the time it is linked, which
                // setLastDisplayedCard needs because it stores only the row index.
                obj.setLastDisplayedCard(lastDisplayedCardObj);
            }
        }
        if (json.has("coaching")) {
            if (json.isNull("coaching")) {
                obj.setCoaching(null);
            } else {
                RealmCoaching coachingObj = RealmCoachingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coaching"), update);
                obj.setCoaching(coachingObj);
            }
        }
        if (json.has("step")) {
            if (json.isNull("step")) {
                obj.setStep(null);
            } else {
                RealmStep stepObj = RealmStepRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("step"), update);
                obj.setStep(stepObj);
            }
        }
        if (json.has("toolboxCategory")) {
            if (json.isNull("toolboxCategory")) {
                obj.setToolboxCategory(null);
            } else {
                RealmToolboxCategory toolboxCategoryObj = RealmToolboxCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("toolboxCategory"), update);
                obj.setToolboxCategory(toolboxCategoryObj);
            }
        }
        if (json.has("tips")) {
            if (json.isNull("tips")) {
                // An explicit null array empties the list through setTips, whose clear runs before
                // its null check.
                obj.setTips(null);
            } else {
                // Clearing first means the JSON array replaces the list rather than extending it,
                // for new and updated objects alike.
                obj.getTips().clear();
                JSONArray array = json.getJSONArray("tips");
                // Elements are processed in array order, so the stored list follows the JSON
                // order; an empty array leaves the list empty.
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through RealmTipRealmProxy with the same update flag, and
                    // the resulting managed object is appended.
                    RealmTip item = RealmTipRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getTips is called on every pass, but after the first call it returns its
                    // cached wrapper.
                    obj.getTips().add(item);
                }
            }
        }
        if (json.has("results")) {
            if (json.isNull("results")) {
                obj.setResults(null);
            } else {
                // Same replace-by-clear as tips.
                obj.getResults().clear();
                JSONArray array = json.getJSONArray("results");
                for (int i = 0; i < array.length(); i++) {
                    RealmTrainingGameResult item = RealmTrainingGameResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getResults().add(item);
                }
            }
        }
        if (json.has("cards")) {
            if (json.isNull("cards")) {
                obj.setCards(null);
            } else {
                // Cards in this array are handled independently of the lastDisplayedCard object
                // above, even when they carry the same data.
                obj.getCards().clear();
                JSONArray array = json.getJSONArray("cards");
                for (int i = 0; i < array.length(); i++) {
                    RealmCard item = RealmCardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCards().add(item);
                }
            }
        }
        if (json.has("profiles")) {
            if (json.isNull("profiles")) {
                obj.setProfiles(null);
            } else {
                obj.getProfiles().clear();
                JSONArray array = json.getJSONArray("profiles");
                for (int i = 0; i < array.length(); i++) {
                    RealmProfile item = RealmProfileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getProfiles().add(item);
                }
            }
        }
        if (json.has("sequenceProfiles")) {
            if (json.isNull("sequenceProfiles")) {
                obj.setSequenceProfiles(null);
            } else {
                obj.getSequenceProfiles().clear();
                JSONArray array = json.getJSONArray("sequenceProfiles");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceProfile item = RealmSequenceProfileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequenceProfiles().add(item);
                }
            }
        }
        if (json.has("notions")) {
            if (json.isNull("notions")) {
                obj.setNotions(null);
            } else {
                obj.getNotions().clear();
                JSONArray array = json.getJSONArray("notions");
                for (int i = 0; i < array.length(); i++) {
                    RealmNotion item = RealmNotionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getNotions().add(item);
                }
            }
        }
        if (json.has("sequenceNotions")) {
            if (json.isNull("sequenceNotions")) {
                obj.setSequenceNotions(null);
            } else {
                obj.getSequenceNotions().clear();
                JSONArray array = json.getJSONArray("sequenceNotions");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequenceNotions().add(item);
                }
            }
        }
        if (json.has("unlockConditions")) {
            if (json.isNull("unlockConditions")) {
                obj.setUnlockConditions(null);
            } else {
                // Same replace-by-clear; triggeredUnlockConditions is handled separately further
                // down.
                obj.getUnlockConditions().clear();
                JSONArray array = json.getJSONArray("unlockConditions");
                for (int i = 0; i < array.length(); i++) {
                    RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getUnlockConditions().add(item);
                }
            }
        }
        if (json.has("sentences")) {
            if (json.isNull("sentences")) {
                obj.setSentences(null);
            } else {
                obj.getSentences().clear();
                JSONArray array = json.getJSONArray("sentences");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceGapFillSentence item = RealmSequenceGapFillSentenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSentences().add(item);
                }
            }
        }
        if (json.has("wordsPoolCategories")) {
            if (json.isNull("wordsPoolCategories")) {
                obj.setWordsPoolCategories(null);
            } else {
                obj.getWordsPoolCategories().clear();
                JSONArray array = json.getJSONArray("wordsPoolCategories");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceWordsPoolCategory item = RealmSequenceWordsPoolCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getWordsPoolCategories().add(item);
                }
            }
        }
        if (json.has("levels")) {
            if (json.isNull("levels")) {
                obj.setLevels(null);
            } else {
                obj.getLevels().clear();
                JSONArray array = json.getJSONArray("levels");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceWordsPickerLevel item = RealmSequenceWordsPickerLevelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getLevels().add(item);
                }
            }
        }
        if (json.has("triggeredUnlockConditions")) {
            if (json.isNull("triggeredUnlockConditions")) {
                obj.setTriggeredUnlockConditions(null);
            } else {
                obj.getTriggeredUnlockConditions().clear();
                JSONArray array = json.getJSONArray("triggeredUnlockConditions");
                for (int i = 0; i < array.length(); i++) {
                    RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTriggeredUnlockConditions().add(item);
                }
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field locked to null.");
            } else {
                // Same primitive rule as the fields above the lists: JSON null throws, a value is
                // stored.
                obj.setLocked(json.getBoolean("locked"));
            }
        }
        if (json.has("viewedCardsCount")) {
            if (json.isNull("viewedCardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field viewedCardsCount to null.");
            } else {
                obj.setViewedCardsCount(json.getInt("viewedCardsCount"));
            }
        }
        if (json.has("cardsCount")) {
            if (json.isNull("cardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
            } else {
                obj.setCardsCount(json.getInt("cardsCount"));
            }
        }
        if (json.has("checkedCards")) {
            if (json.isNull("checkedCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
            } else {
                obj.setCheckedCards(json.getInt("checkedCards"));
            }
        }
        if (json.has("questionsCount")) {
            if (json.isNull("questionsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field questionsCount to null.");
            } else {
                obj.setQuestionsCount(json.getInt("questionsCount"));
            }
        }
        if (json.has("totalWordsCount")) {
            if (json.isNull("totalWordsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field totalWordsCount to null.");
            } else {
                obj.setTotalWordsCount(json.getInt("totalWordsCount"));
            }
        }
        if (json.has("totalCorrectWordsCount")) {
            if (json.isNull("totalCorrectWordsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field totalCorrectWordsCount to null.");
            } else {
                obj.setTotalCorrectWordsCount(json.getInt("totalCorrectWordsCount"));
            }
        }
        if (json.has("totalWrongWordsCount")) {
            if (json.isNull("totalWrongWordsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field totalWrongWordsCount to null.");
            } else {
                obj.setTotalWrongWordsCount(json.getInt("totalWrongWordsCount"));
            }
        }
        if (json.has("cachedAttributedSequenceIntroduction")) {
            if (json.isNull("cachedAttributedSequenceIntroduction")) {
                obj.setCachedAttributedSequenceIntroduction(null);
            } else {
                obj.setCachedAttributedSequenceIntroduction(json.getString("cachedAttributedSequenceIntroduction"));
            }
        }
        if (json.has("sequenceIntroduction")) {
            if (json.isNull("sequenceIntroduction")) {
                obj.setSequenceIntroduction(null);
            } else {
                obj.setSequenceIntroduction(json.getString("sequenceIntroduction"));
            }
        }
        if (json.has("cachedAttributedSequenceCompletion")) {
            if (json.isNull("cachedAttributedSequenceCompletion")) {
                obj.setCachedAttributedSequenceCompletion(null);
            } else {
                obj.setCachedAttributedSequenceCompletion(json.getString("cachedAttributedSequenceCompletion"));
            }
        }
        if (json.has("sequenceCompletion")) {
            if (json.isNull("sequenceCompletion")) {
                obj.setSequenceCompletion(null);
            } else {
                obj.setSequenceCompletion(json.getString("sequenceCompletion"));
            }
        }
        if (json.has("cachedAttributedNoRecommandationText")) {
            if (json.isNull("cachedAttributedNoRecommandationText")) {
                obj.setCachedAttributedNoRecommandationText(null);
            } else {
                obj.setCachedAttributedNoRecommandationText(json.getString("cachedAttributedNoRecommandationText"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field completed to null.");
            } else {
                obj.setCompleted(json.getBoolean("completed"));
            }
        }
        // An exception thrown part way leaves the fields already written on obj in place; this
        // method does not undo them.
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmSequence createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any name is read, so a null primitive later in the stream
        // throws after the row already exists.
        RealmSequence obj = realm.createObject(RealmSequence.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched with equals in one else-if chain, and each branch consumes exactly
            // one value, keeping the reader in step.
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token first, and setUid(null) then throws.
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    // nextString also accepts a number token and returns its text.
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the exception, but the exception still ends the
                    // read with the object half filled.
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    // nextInt accepts a number or numeric string that fits an int exactly; 2.5
                    // throws NumberFormatException instead of being truncated.
                    obj.setStatus(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("layout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
                } else {
                    obj.setLayout(reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Nullable string fields take an explicit null and store it.
                    obj.setTitle(null);
                } else {
                    obj.setTitle(reader.nextString());
                }
            } else if (name.equals("visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field visible to null.");
                } else {
                    // nextBoolean requires a boolean token; a string such as "true" throws.
                    obj.setVisible(reader.nextBoolean());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("picto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPicto(null);
                } else {
                    obj.setPicto(reader.nextString());
                }
            } else if (name.equals("backgroundImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackgroundImage(null);
                } else {
                    obj.setBackgroundImage(reader.nextString());
                }
            } else if (name.equals("cursorImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCursorImage(null);
                } else {
                    obj.setCursorImage(reader.nextString());
                }
            } else if (name.equals("fallingImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFallingImage(null);
                } else {
                    obj.setFallingImage(reader.nextString());
                }
            } else if (name.equals("profilingImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfilingImage(null);
                } else {
                    obj.setProfilingImage(reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColor(null);
                } else {
                    obj.setColor(reader.nextString());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field duration to null.");
                } else {
                    obj.setDuration(reader.nextInt());
                }
            } else if (name.equals("sequenceIntroductionTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceIntroductionTitle(null);
                } else {
                    obj.setSequenceIntroductionTitle(reader.nextString());
                }
            } else if (name.equals("noRecommandationText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNoRecommandationText(null);
                } else {
                    obj.setNoRecommandationText(reader.nextString());
                }
            } else if (name.equals("androidApplicationScheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidApplicationScheme(null);
                } else {
                    obj.setAndroidApplicationScheme(reader.nextString());
                }
            } else if (name.equals("iosApplicationScheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIosApplicationScheme(null);
                } else {
                    obj.setIosApplicationScheme(reader.nextString());
                }
            } else if (name.equals("androidParameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidParameters(null);
                } else {
                    obj.setAndroidParameters(reader.nextString());
                }
            } else if (name.equals("iosParameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIosParameters(null);
                } else {
                    obj.setIosParameters(reader.nextString());
                }
            } else if (name.equals("missingApplicationMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMissingApplicationMessage(null);
                } else {
                    obj.setMissingApplicationMessage(reader.nextString());
                }
            } else if (name.equals("androidDownloadURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidDownloadURL(null);
                } else {
                    obj.setAndroidDownloadURL(reader.nextString());
                }
            } else if (name.equals("iosDownloadURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIosDownloadURL(null);
                } else {
                    obj.setIosDownloadURL(reader.nextString());
                }
            } else if (name.equals("androidApplicationPackageName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidApplicationPackageName(null);
                } else {
                    obj.setAndroidApplicationPackageName(reader.nextString());
                }
            } else if (name.equals("androidRequestedApplicationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidRequestedApplicationName(null);
                } else {
                    obj.setAndroidRequestedApplicationName(reader.nextString());
                }
            } else if (name.equals("iosRequestedApplicationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIosRequestedApplicationName(null);
                } else {
                    obj.setIosRequestedApplicationName(reader.nextString());
                }
            } else if (name.equals("updatesTrainingPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field updatesTrainingPath to null.");
                } else {
                    obj.setUpdatesTrainingPath(reader.nextBoolean());
                }
            } else if (name.equals("ignoresEmptyProfiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ignoresEmptyProfiles to null.");
                } else {
                    obj.setIgnoresEmptyProfiles(reader.nextBoolean());
                }
            } else if (name.equals("lastSequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastSequence to null.");
                } else {
                    obj.setLastSequence(reader.nextBoolean());
                }
            } else if (name.equals("showsDetailedResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field showsDetailedResult to null.");
                } else {
                    obj.setShowsDetailedResult(reader.nextBoolean());
                }
            } else if (name.equals("successThreshold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field successThreshold to null.");
                } else {
                    obj.setSuccessThreshold(reader.nextInt());
                }
            } else if (name.equals("startPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field startPoints to null.");
                } else {
                    obj.setStartPoints(reader.nextInt());
                }
            } else if (name.equals("maxPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maxPoints to null.");
                } else {
                    obj.setMaxPoints(reader.nextInt());
                }
            } else if (name.equals("quitThreshold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field quitThreshold to null.");
                } else {
                    obj.setQuitThreshold(reader.nextInt());
                }
            } else if (name.equals("categoriesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field categoriesCount to null.");
                } else {
                    obj.setCategoriesCount(reader.nextInt());
                }
            } else if (name.equals("scoreIncreasedCaption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScoreIncreasedCaption(null);
                } else {
                    obj.setScoreIncreasedCaption(reader.nextString());
                }
            } else if (name.equals("scoreDecreasedCaption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScoreDecreasedCaption(null);
                } else {
                    obj.setScoreDecreasedCaption(reader.nextString());
                }
            } else if (name.equals("scoreUnchangedCaption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScoreUnchangedCaption(null);
                } else {
                    obj.setScoreUnchangedCaption(reader.nextString());
                }
            } else if (name.equals("tutorialFile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTutorialFile(null);
                } else {
                    obj.setTutorialFile(reader.nextString());
                }
            } else if (name.equals("tutorialPassed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field tutorialPassed to null.");
                } else {
                    obj.setTutorialPassed(reader.nextBoolean());
                }
            } else if (name.equals("generatedStepsPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field generatedStepsPeriod to null.");
                } else {
                    obj.setGeneratedStepsPeriod(reader.nextInt());
                }
            } else if (name.equals("profilingResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfilingResult(null);
                } else {
                    obj.setProfilingResult(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    // nextLong reads the full 64-bit value.
                    obj.setTimestamp(reader.nextLong());
                }
            } else if (name.equals("lastDisplayedCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastDisplayedCard(null);
                } else {
                    // The nested call reads the whole object from the same reader, so the loop
                    // resumes at the next name of this object.
                    RealmCard lastDisplayedCardObj = RealmCardRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLastDisplayedCard(lastDisplayedCardObj);
                }
            } else if (name.equals("coaching")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoaching(null);
                } else {
                    RealmCoaching coachingObj = RealmCoachingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCoaching(coachingObj);
                }
            } else if (name.equals("step")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStep(null);
                } else {
                    RealmStep stepObj = RealmStepRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setStep(stepObj);
                }
            } else if (name.equals("toolboxCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setToolboxCategory(null);
                } else {
                    RealmToolboxCategory toolboxCategoryObj = RealmToolboxCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setToolboxCategory(toolboxCategoryObj);
                }
            } else if (name.equals("tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTips(null);
                } else {
                    // Array items are appended without clearing, since obj was created at the top
                    // of this method.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each item is always a new nested object; no key lookup happens on this
                        // path.
                        RealmTip item = RealmTipRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTips().add(item);
                    }
                    // endArray closes the array so that the next hasNext applies to this object's
                    // remaining names.
                    reader.endArray();
                }
            } else if (name.equals("results")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setResults(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTrainingGameResult item = RealmTrainingGameResultRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getResults().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCards(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmCard item = RealmCardRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCards().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfiles(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmProfile item = RealmProfileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getProfiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sequenceProfiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceProfiles(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceProfile item = RealmSequenceProfileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequenceProfiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("notions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNotions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmNotion item = RealmNotionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getNotions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sequenceNotions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceNotions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequenceNotions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("unlockConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnlockConditions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getUnlockConditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sentences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentences(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceGapFillSentence item = RealmSequenceGapFillSentenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSentences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("wordsPoolCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWordsPoolCategories(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceWordsPoolCategory item = RealmSequenceWordsPoolCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getWordsPoolCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("levels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLevels(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceWordsPickerLevel item = RealmSequenceWordsPickerLevelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getLevels().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("triggeredUnlockConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTriggeredUnlockConditions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTriggeredUnlockConditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field locked to null.");
                } else {
                    obj.setLocked(reader.nextBoolean());
                }
            } else if (name.equals("viewedCardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field viewedCardsCount to null.");
                } else {
                    obj.setViewedCardsCount(reader.nextInt());
                }
            } else if (name.equals("cardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
                } else {
                    obj.setCardsCount(reader.nextInt());
                }
            } else if (name.equals("checkedCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
                } else {
                    obj.setCheckedCards(reader.nextInt());
                }
            } else if (name.equals("questionsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field questionsCount to null.");
                } else {
                    obj.setQuestionsCount(reader.nextInt());
                }
            } else if (name.equals("totalWordsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalWordsCount to null.");
                } else {
                    obj.setTotalWordsCount(reader.nextInt());
                }
            } else if (name.equals("totalCorrectWordsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalCorrectWordsCount to null.");
                } else {
                    obj.setTotalCorrectWordsCount(reader.nextInt());
                }
            } else if (name.equals("totalWrongWordsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalWrongWordsCount to null.");
                } else {
                    obj.setTotalWrongWordsCount(reader.nextInt());
                }
            } else if (name.equals("cachedAttributedSequenceIntroduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedSequenceIntroduction(null);
                } else {
                    obj.setCachedAttributedSequenceIntroduction(reader.nextString());
                }
            } else if (name.equals("sequenceIntroduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceIntroduction(null);
                } else {
                    obj.setSequenceIntroduction(reader.nextString());
                }
            } else if (name.equals("cachedAttributedSequenceCompletion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedSequenceCompletion(null);
                } else {
                    obj.setCachedAttributedSequenceCompletion(reader.nextString());
                }
            } else if (name.equals("sequenceCompletion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceCompletion(null);
                } else {
                    obj.setSequenceCompletion(reader.nextString());
                }
            } else if (name.equals("cachedAttributedNoRecommandationText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedNoRecommandationText(null);
                } else {
                    obj.setCachedAttributedNoRecommandationText(reader.nextString());
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field completed to null.");
                } else {
                    obj.setCompleted(reader.nextBoolean());
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes this object so a caller reading nested objects continues with the correct token.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmSequence copyOrUpdate(Realm realm, RealmSequence object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths treats any Realm on the same file as the same realm; an object from
        // another file, or with no realm, goes on to be copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSequence realmObject = null;
        // canUpdate starts as update and is turned off when no row has the uid, so a missing key
        // falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSequence.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update on, a null uid throws before any lookup; without update this check is
            // skipped.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // The key column is searched for the source object's uid.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSequenceRealmProxy(realm.getColumnInfo(RealmSequence.class));
                realmObject.realm = realm;
                // getUncheckedRow binds the new proxy to the found row.
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No match, so the object is copied as a new row below.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // update overwrites every field of the found row except uid with the values of object.
            return update(realm, realmObject, object, cache);
        } else {
            // copy receives the original update flag, so nested objects can still match existing
            // rows by their own keys.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmSequence copy(Realm realm, RealmSequence newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid passed as its primary-key value.
        RealmSequence realmObject = realm.createObject(RealmSequence.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // uid is written again through the setter, which throws for a null value.
        realmObject.setUid(newObject.getUid());
        // Scalars are copied through newObject's getters; for an object that is not a proxy these
        // are the model class's own methods.
        realmObject.setStatus(newObject.getStatus());
        realmObject.setType(newObject.getType());
        realmObject.setLayout(newObject.getLayout());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setVisible(newObject.isVisible());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setPicto(newObject.getPicto());
        realmObject.setBackgroundImage(newObject.getBackgroundImage());
        realmObject.setCursorImage(newObject.getCursorImage());
        realmObject.setFallingImage(newObject.getFallingImage());
        realmObject.setProfilingImage(newObject.getProfilingImage());
        realmObject.setColor(newObject.getColor());
        realmObject.setDuration(newObject.getDuration());
        realmObject.setSequenceIntroductionTitle(newObject.getSequenceIntroductionTitle());
        realmObject.setNoRecommandationText(newObject.getNoRecommandationText());
        realmObject.setAndroidApplicationScheme(newObject.getAndroidApplicationScheme());
        realmObject.setIosApplicationScheme(newObject.getIosApplicationScheme());
        realmObject.setAndroidParameters(newObject.getAndroidParameters());
        realmObject.setIosParameters(newObject.getIosParameters());
        realmObject.setMissingApplicationMessage(newObject.getMissingApplicationMessage());
        realmObject.setAndroidDownloadURL(newObject.getAndroidDownloadURL());
        realmObject.setIosDownloadURL(newObject.getIosDownloadURL());
        realmObject.setAndroidApplicationPackageName(newObject.getAndroidApplicationPackageName());
        realmObject.setAndroidRequestedApplicationName(newObject.getAndroidRequestedApplicationName());
        realmObject.setIosRequestedApplicationName(newObject.getIosRequestedApplicationName());
        realmObject.setUpdatesTrainingPath(newObject.isUpdatesTrainingPath());
        realmObject.setIgnoresEmptyProfiles(newObject.isIgnoresEmptyProfiles());
        realmObject.setLastSequence(newObject.isLastSequence());
        realmObject.setShowsDetailedResult(newObject.isShowsDetailedResult());
        realmObject.setSuccessThreshold(newObject.getSuccessThreshold());
        realmObject.setStartPoints(newObject.getStartPoints());
        realmObject.setMaxPoints(newObject.getMaxPoints());
        realmObject.setQuitThreshold(newObject.getQuitThreshold());
        realmObject.setCategoriesCount(newObject.getCategoriesCount());
        realmObject.setScoreIncreasedCaption(newObject.getScoreIncreasedCaption());
        realmObject.setScoreDecreasedCaption(newObject.getScoreDecreasedCaption());
        realmObject.setScoreUnchangedCaption(newObject.getScoreUnchangedCaption());
        realmObject.setTutorialFile(newObject.getTutorialFile());
        realmObject.setTutorialPassed(newObject.isTutorialPassed());
        realmObject.setGeneratedStepsPeriod(newObject.getGeneratedStepsPeriod());
        realmObject.setProfilingResult(newObject.getProfilingResult());
        realmObject.setTimestamp(newObject.getTimestamp());

        // Each link is looked up in the cache first, so an object reached twice, or through a
        // cycle, maps to one managed row.
        RealmCard lastDisplayedCardObj = newObject.getLastDisplayedCard();
        if (lastDisplayedCardObj != null) {
            RealmCard cachelastDisplayedCard = (RealmCard) cache.get(lastDisplayedCardObj);
            if (cachelastDisplayedCard != null) {
                realmObject.setLastDisplayedCard(cachelastDisplayedCard);
            } else {
                // Not yet seen: copied or updated by the linked class's proxy with the same update
                // flag.
                realmObject.setLastDisplayedCard(RealmCardRealmProxy.copyOrUpdate(realm, lastDisplayedCardObj, update, cache));
            }
        } else {
            // A null link in the source leaves the new row's link cleared.
            realmObject.setLastDisplayedCard(null);
        }

        RealmCoaching coachingObj = newObject.getCoaching();
        if (coachingObj != null) {
            RealmCoaching cachecoaching = (RealmCoaching) cache.get(coachingObj);
            if (cachecoaching != null) {
                realmObject.setCoaching(cachecoaching);
            } else {
                realmObject.setCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingObj, update, cache));
            }
        } else {
            realmObject.setCoaching(null);
        }

        RealmStep stepObj = newObject.getStep();
        if (stepObj != null) {
            RealmStep cachestep = (RealmStep) cache.get(stepObj);
            if (cachestep != null) {
                realmObject.setStep(cachestep);
            } else {
                realmObject.setStep(RealmStepRealmProxy.copyOrUpdate(realm, stepObj, update, cache));
            }
        } else {
            realmObject.setStep(null);
        }

        RealmToolboxCategory toolboxCategoryObj = newObject.getToolboxCategory();
        if (toolboxCategoryObj != null) {
            RealmToolboxCategory cachetoolboxCategory = (RealmToolboxCategory) cache.get(toolboxCategoryObj);
            if (cachetoolboxCategory != null) {
                realmObject.setToolboxCategory(cachetoolboxCategory);
            } else {
                realmObject.setToolboxCategory(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, toolboxCategoryObj, update, cache));
            }
        } else {
            realmObject.setToolboxCategory(null);
        }

        // A source list can be null on an object that is not a proxy; then the target list is left
        // empty, as created.
        RealmList<RealmTip> tipsList = newObject.getTips();
        if (tipsList != null) {
            // Fetched once and kept in a local for the loop; it is the cached wrapper of the new
            // row.
            RealmList<RealmTip> tipsRealmList = realmObject.getTips();
            for (int i = 0; i < tipsList.size(); i++) {
                RealmTip tipsItem = tipsList.get(i);
                RealmTip cachetips = (RealmTip) cache.get(tipsItem);
                if (cachetips != null) {
                    tipsRealmList.add(cachetips);
                } else {
                    // tipsList.get(i) is the same element as tipsItem above.
                    tipsRealmList.add(RealmTipRealmProxy.copyOrUpdate(realm, tipsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmTrainingGameResult> resultsList = newObject.getResults();
        if (resultsList != null) {
            RealmList<RealmTrainingGameResult> resultsRealmList = realmObject.getResults();
            for (int i = 0; i < resultsList.size(); i++) {
                RealmTrainingGameResult resultsItem = resultsList.get(i);
                RealmTrainingGameResult cacheresults = (RealmTrainingGameResult) cache.get(resultsItem);
                if (cacheresults != null) {
                    resultsRealmList.add(cacheresults);
                } else {
                    resultsRealmList.add(RealmTrainingGameResultRealmProxy.copyOrUpdate(realm, resultsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmCard> cardsList = newObject.getCards();
        if (cardsList != null) {
            RealmList<RealmCard> cardsRealmList = realmObject.getCards();
            for (int i = 0; i < cardsList.size(); i++) {
                RealmCard cardsItem = cardsList.get(i);
                RealmCard cachecards = (RealmCard) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsRealmList.add(cachecards);
                } else {
                    cardsRealmList.add(RealmCardRealmProxy.copyOrUpdate(realm, cardsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmProfile> profilesList = newObject.getProfiles();
        if (profilesList != null) {
            RealmList<RealmProfile> profilesRealmList = realmObject.getProfiles();
            for (int i = 0; i < profilesList.size(); i++) {
                RealmProfile profilesItem = profilesList.get(i);
                RealmProfile cacheprofiles = (RealmProfile) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(RealmProfileRealmProxy.copyOrUpdate(realm, profilesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequenceProfile> sequenceProfilesList = newObject.getSequenceProfiles();
        if (sequenceProfilesList != null) {
            RealmList<RealmSequenceProfile> sequenceProfilesRealmList = realmObject.getSequenceProfiles();
            for (int i = 0; i < sequenceProfilesList.size(); i++) {
                RealmSequenceProfile sequenceProfilesItem = sequenceProfilesList.get(i);
                RealmSequenceProfile cachesequenceProfiles = (RealmSequenceProfile) cache.get(sequenceProfilesItem);
                if (cachesequenceProfiles != null) {
                    sequenceProfilesRealmList.add(cachesequenceProfiles);
                } else {
                    sequenceProfilesRealmList.add(RealmSequenceProfileRealmProxy.copyOrUpdate(realm, sequenceProfilesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmNotion> notionsList = newObject.getNotions();
        if (notionsList != null) {
            RealmList<RealmNotion> notionsRealmList = realmObject.getNotions();
            for (int i = 0; i < notionsList.size(); i++) {
                RealmNotion notionsItem = notionsList.get(i);
                RealmNotion cachenotions = (RealmNotion) cache.get(notionsItem);
                if (cachenotions != null) {
                    notionsRealmList.add(cachenotions);
                } else {
                    notionsRealmList.add(RealmNotionRealmProxy.copyOrUpdate(realm, notionsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequenceNotion> sequenceNotionsList = newObject.getSequenceNotions();
        if (sequenceNotionsList != null) {
            RealmList<RealmSequenceNotion> sequenceNotionsRealmList = realmObject.getSequenceNotions();
            for (int i = 0; i < sequenceNotionsList.size(); i++) {
                RealmSequenceNotion sequenceNotionsItem = sequenceNotionsList.get(i);
                RealmSequenceNotion cachesequenceNotions = (RealmSequenceNotion) cache.get(sequenceNotionsItem);
                if (cachesequenceNotions != null) {
                    sequenceNotionsRealmList.add(cachesequenceNotions);
                } else {
                    sequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, sequenceNotionsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> unlockConditionsList = newObject.getUnlockConditions();
        if (unlockConditionsList != null) {
            RealmList<RealmUnlockCondition> unlockConditionsRealmList = realmObject.getUnlockConditions();
            for (int i = 0; i < unlockConditionsList.size(); i++) {
                RealmUnlockCondition unlockConditionsItem = unlockConditionsList.get(i);
                RealmUnlockCondition cacheunlockConditions = (RealmUnlockCondition) cache.get(unlockConditionsItem);
                if (cacheunlockConditions != null) {
                    unlockConditionsRealmList.add(cacheunlockConditions);
                } else {
                    unlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, unlockConditionsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequenceGapFillSentence> sentencesList = newObject.getSentences();
        if (sentencesList != null) {
            RealmList<RealmSequenceGapFillSentence> sentencesRealmList = realmObject.getSentences();
            for (int i = 0; i < sentencesList.size(); i++) {
                RealmSequenceGapFillSentence sentencesItem = sentencesList.get(i);
                RealmSequenceGapFillSentence cachesentences = (RealmSequenceGapFillSentence) cache.get(sentencesItem);
                if (cachesentences != null) {
                    sentencesRealmList.add(cachesentences);
                } else {
                    sentencesRealmList.add(RealmSequenceGapFillSentenceRealmProxy.copyOrUpdate(realm, sentencesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategoriesList = newObject.getWordsPoolCategories();
        if (wordsPoolCategoriesList != null) {
            RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategoriesRealmList = realmObject.getWordsPoolCategories();
            for (int i = 0; i < wordsPoolCategoriesList.size(); i++) {
                RealmSequenceWordsPoolCategory wordsPoolCategoriesItem = wordsPoolCategoriesList.get(i);
                RealmSequenceWordsPoolCategory cachewordsPoolCategories = (RealmSequenceWordsPoolCategory) cache.get(wordsPoolCategoriesItem);
                if (cachewordsPoolCategories != null) {
                    wordsPoolCategoriesRealmList.add(cachewordsPoolCategories);
                } else {
                    wordsPoolCategoriesRealmList.add(RealmSequenceWordsPoolCategoryRealmProxy.copyOrUpdate(realm, wordsPoolCategoriesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequenceWordsPickerLevel> levelsList = newObject.getLevels();
        if (levelsList != null) {
            RealmList<RealmSequenceWordsPickerLevel> levelsRealmList = realmObject.getLevels();
            for (int i = 0; i < levelsList.size(); i++) {
                RealmSequenceWordsPickerLevel levelsItem = levelsList.get(i);
                RealmSequenceWordsPickerLevel cachelevels = (RealmSequenceWordsPickerLevel) cache.get(levelsItem);
                if (cachelevels != null) {
                    levelsRealmList.add(cachelevels);
                } else {
                    levelsRealmList.add(RealmSequenceWordsPickerLevelRealmProxy.copyOrUpdate(realm, levelsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> triggeredUnlockConditionsList = newObject.getTriggeredUnlockConditions();
        if (triggeredUnlockConditionsList != null) {
            RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList = realmObject.getTriggeredUnlockConditions();
            for (int i = 0; i < triggeredUnlockConditionsList.size(); i++) {
                RealmUnlockCondition triggeredUnlockConditionsItem = triggeredUnlockConditionsList.get(i);
                RealmUnlockCondition cachetriggeredUnlockConditions = (RealmUnlockCondition) cache.get(triggeredUnlockConditionsItem);
                if (cachetriggeredUnlockConditions != null) {
                    triggeredUnlockConditionsRealmList.add(cachetriggeredUnlockConditions);
                } else {
                    triggeredUnlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, triggeredUnlockConditionsList.get(i), update, cache));
                }
            }
        }
        // The scalars that follow the lists are copied last, matching FIELD_NAMES order.
        realmObject.setLocked(newObject.isLocked());
        realmObject.setViewedCardsCount(newObject.getViewedCardsCount());
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setQuestionsCount(newObject.getQuestionsCount());
        realmObject.setTotalWordsCount(newObject.getTotalWordsCount());
        realmObject.setTotalCorrectWordsCount(newObject.getTotalCorrectWordsCount());
        realmObject.setTotalWrongWordsCount(newObject.getTotalWrongWordsCount());
        realmObject.setCachedAttributedSequenceIntroduction(newObject.getCachedAttributedSequenceIntroduction());
        realmObject.setSequenceIntroduction(newObject.getSequenceIntroduction());
        realmObject.setCachedAttributedSequenceCompletion(newObject.getCachedAttributedSequenceCompletion());
        realmObject.setSequenceCompletion(newObject.getSequenceCompletion());
        realmObject.setCachedAttributedNoRecommandationText(newObject.getCachedAttributedNoRecommandationText());
        realmObject.setCompleted(newObject.isCompleted());
        // The new managed object, already recorded in cache for newObject.
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmSequence update(Realm realm, RealmSequence realmObject, RealmSequence newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Starts with status; uid is not written, since the row was found by it.
        realmObject.setStatus(newObject.getStatus());
        realmObject.setType(newObject.getType());
        realmObject.setLayout(newObject.getLayout());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setVisible(newObject.isVisible());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setPicto(newObject.getPicto());
        realmObject.setBackgroundImage(newObject.getBackgroundImage());
        realmObject.setCursorImage(newObject.getCursorImage());
        realmObject.setFallingImage(newObject.getFallingImage());
        realmObject.setProfilingImage(newObject.getProfilingImage());
        realmObject.setColor(newObject.getColor());
        realmObject.setDuration(newObject.getDuration());
        realmObject.setSequenceIntroductionTitle(newObject.getSequenceIntroductionTitle());
        realmObject.setNoRecommandationText(newObject.getNoRecommandationText());
        realmObject.setAndroidApplicationScheme(newObject.getAndroidApplicationScheme());
        realmObject.setIosApplicationScheme(newObject.getIosApplicationScheme());
        realmObject.setAndroidParameters(newObject.getAndroidParameters());
        realmObject.setIosParameters(newObject.getIosParameters());
        realmObject.setMissingApplicationMessage(newObject.getMissingApplicationMessage());
        realmObject.setAndroidDownloadURL(newObject.getAndroidDownloadURL());
        realmObject.setIosDownloadURL(newObject.getIosDownloadURL());
        realmObject.setAndroidApplicationPackageName(newObject.getAndroidApplicationPackageName());
        realmObject.setAndroidRequestedApplicationName(newObject.getAndroidRequestedApplicationName());
        realmObject.setIosRequestedApplicationName(newObject.getIosRequestedApplicationName());
        realmObject.setUpdatesTrainingPath(newObject.isUpdatesTrainingPath());
        realmObject.setIgnoresEmptyProfiles(newObject.isIgnoresEmptyProfiles());
        realmObject.setLastSequence(newObject.isLastSequence());
        realmObject.setShowsDetailedResult(newObject.isShowsDetailedResult());
        realmObject.setSuccessThreshold(newObject.getSuccessThreshold());
        realmObject.setStartPoints(newObject.getStartPoints());
        realmObject.setMaxPoints(newObject.getMaxPoints());
        realmObject.setQuitThreshold(newObject.getQuitThreshold());
        realmObject.setCategoriesCount(newObject.getCategoriesCount());
        realmObject.setScoreIncreasedCaption(newObject.getScoreIncreasedCaption());
        realmObject.setScoreDecreasedCaption(newObject.getScoreDecreasedCaption());
        realmObject.setScoreUnchangedCaption(newObject.getScoreUnchangedCaption());
        realmObject.setTutorialFile(newObject.getTutorialFile());
        realmObject.setTutorialPassed(newObject.isTutorialPassed());
        realmObject.setGeneratedStepsPeriod(newObject.getGeneratedStepsPeriod());
        realmObject.setProfilingResult(newObject.getProfilingResult());
        realmObject.setTimestamp(newObject.getTimestamp());

        RealmCard lastDisplayedCardObj = newObject.getLastDisplayedCard();
        if (lastDisplayedCardObj != null) {
            RealmCard cachelastDisplayedCard = (RealmCard) cache.get(lastDisplayedCardObj);
            if (cachelastDisplayedCard != null) {
                realmObject.setLastDisplayedCard(cachelastDisplayedCard);
            } else {
                // update takes no flag of its own and always passes true, so linked objects also
                // try to match existing rows by key.
                realmObject.setLastDisplayedCard(RealmCardRealmProxy.copyOrUpdate(realm, lastDisplayedCardObj, true, cache));
            }
        } else {
            realmObject.setLastDisplayedCard(null);
        }

        RealmCoaching coachingObj = newObject.getCoaching();
        if (coachingObj != null) {
            RealmCoaching cachecoaching = (RealmCoaching) cache.get(coachingObj);
            if (cachecoaching != null) {
                realmObject.setCoaching(cachecoaching);
            } else {
                realmObject.setCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingObj, true, cache));
            }
        } else {
            realmObject.setCoaching(null);
        }

        RealmStep stepObj = newObject.getStep();
        if (stepObj != null) {
            RealmStep cachestep = (RealmStep) cache.get(stepObj);
            if (cachestep != null) {
                realmObject.setStep(cachestep);
            } else {
                realmObject.setStep(RealmStepRealmProxy.copyOrUpdate(realm, stepObj, true, cache));
            }
        } else {
            realmObject.setStep(null);
        }

        RealmToolboxCategory toolboxCategoryObj = newObject.getToolboxCategory();
        if (toolboxCategoryObj != null) {
            RealmToolboxCategory cachetoolboxCategory = (RealmToolboxCategory) cache.get(toolboxCategoryObj);
            if (cachetoolboxCategory != null) {
                realmObject.setToolboxCategory(cachetoolboxCategory);
            } else {
                realmObject.setToolboxCategory(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, toolboxCategoryObj, true, cache));
            }
        } else {
            realmObject.setToolboxCategory(null);
        }

        RealmList<RealmTip> tipsList = newObject.getTips();
        // The target list is cleared before the source is checked, so a null source list leaves
        // the stored list empty, unlike copy, which leaves it as created.
        RealmList<RealmTip> tipsRealmList = realmObject.getTips();
        tipsRealmList.clear();
        if (tipsList != null) {
            for (int i = 0; i < tipsList.size(); i++) {
                RealmTip tipsItem = tipsList.get(i);
                RealmTip cachetips = (RealmTip) cache.get(tipsItem);
                if (cachetips != null) {
                    tipsRealmList.add(cachetips);
                } else {
                    // Same cache-then-copyOrUpdate order as in copy, with update fixed to true.
                    tipsRealmList.add(RealmTipRealmProxy.copyOrUpdate(realm, tipsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmTrainingGameResult> resultsList = newObject.getResults();
        RealmList<RealmTrainingGameResult> resultsRealmList = realmObject.getResults();
        resultsRealmList.clear();
        if (resultsList != null) {
            for (int i = 0; i < resultsList.size(); i++) {
                RealmTrainingGameResult resultsItem = resultsList.get(i);
                RealmTrainingGameResult cacheresults = (RealmTrainingGameResult) cache.get(resultsItem);
                if (cacheresults != null) {
                    resultsRealmList.add(cacheresults);
                } else {
                    resultsRealmList.add(RealmTrainingGameResultRealmProxy.copyOrUpdate(realm, resultsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmCard> cardsList = newObject.getCards();
        RealmList<RealmCard> cardsRealmList = realmObject.getCards();
        // The old card links are removed first; the card rows themselves stay in their table.
        cardsRealmList.clear();
        if (cardsList != null) {
            for (int i = 0; i < cardsList.size(); i++) {
                RealmCard cardsItem = cardsList.get(i);
                RealmCard cachecards = (RealmCard) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsRealmList.add(cachecards);
                } else {
                    cardsRealmList.add(RealmCardRealmProxy.copyOrUpdate(realm, cardsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmProfile> profilesList = newObject.getProfiles();
        RealmList<RealmProfile> profilesRealmList = realmObject.getProfiles();
        profilesRealmList.clear();
        if (profilesList != null) {
            for (int i = 0; i < profilesList.size(); i++) {
                RealmProfile profilesItem = profilesList.get(i);
                RealmProfile cacheprofiles = (RealmProfile) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(RealmProfileRealmProxy.copyOrUpdate(realm, profilesList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequenceProfile> sequenceProfilesList = newObject.getSequenceProfiles();
        RealmList<RealmSequenceProfile> sequenceProfilesRealmList = realmObject.getSequenceProfiles();
        sequenceProfilesRealmList.clear();
        if (sequenceProfilesList != null) {
            for (int i = 0; i < sequenceProfilesList.size(); i++) {
                RealmSequenceProfile sequenceProfilesItem = sequenceProfilesList.get(i);
                RealmSequenceProfile cachesequenceProfiles = (RealmSequenceProfile) cache.get(sequenceProfilesItem);
                if (cachesequenceProfiles != null) {
                    sequenceProfilesRealmList.add(cachesequenceProfiles);
                } else {
                    sequenceProfilesRealmList.add(RealmSequenceProfileRealmProxy.copyOrUpdate(realm, sequenceProfilesList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmNotion> notionsList = newObject.getNotions();
        RealmList<RealmNotion> notionsRealmList = realmObject.getNotions();
        notionsRealmList.clear();
        if (notionsList != null) {
            for (int i = 0; i < notionsList.size(); i++) {
                RealmNotion notionsItem = notionsList.get(i);
                RealmNotion cachenotions = (RealmNotion) cache.get(notionsItem);
                if (cachenotions != null) {
                    notionsRealmList.add(cachenotions);
                } else {
                    notionsRealmList.add(RealmNotionRealmProxy.copyOrUpdate(realm, notionsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequenceNotion> sequenceNotionsList = newObject.getSequenceNotions();
        RealmList<RealmSequenceNotion> sequenceNotionsRealmList = realmObject.getSequenceNotions();
        sequenceNotionsRealmList.clear();
        if (sequenceNotionsList != null) {
            for (int i = 0; i < sequenceNotionsList.size(); i++) {
                RealmSequenceNotion sequenceNotionsItem = sequenceNotionsList.get(i);
                RealmSequenceNotion cachesequenceNotions = (RealmSequenceNotion) cache.get(sequenceNotionsItem);
                if (cachesequenceNotions != null) {
                    sequenceNotionsRealmList.add(cachesequenceNotions);
                } else {
                    sequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, sequenceNotionsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> unlockConditionsList = newObject.getUnlockConditions();
        RealmList<RealmUnlockCondition> unlockConditionsRealmList = realmObject.getUnlockConditions();
        unlockConditionsRealmList.clear();
        if (unlockConditionsList != null) {
            for (int i = 0; i < unlockConditionsList.size(); i++) {
                RealmUnlockCondition unlockConditionsItem = unlockConditionsList.get(i);
                RealmUnlockCondition cacheunlockConditions = (RealmUnlockCondition) cache.get(unlockConditionsItem);
                if (cacheunlockConditions != null) {
                    unlockConditionsRealmList.add(cacheunlockConditions);
                } else {
                    unlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, unlockConditionsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequenceGapFillSentence> sentencesList = newObject.getSentences();
        RealmList<RealmSequenceGapFillSentence> sentencesRealmList = realmObject.getSentences();
        sentencesRealmList.clear();
        if (sentencesList != null) {
            for (int i = 0; i < sentencesList.size(); i++) {
                RealmSequenceGapFillSentence sentencesItem = sentencesList.get(i);
                RealmSequenceGapFillSentence cachesentences = (RealmSequenceGapFillSentence) cache.get(sentencesItem);
                if (cachesentences != null) {
                    sentencesRealmList.add(cachesentences);
                } else {
                    sentencesRealmList.add(RealmSequenceGapFillSentenceRealmProxy.copyOrUpdate(realm, sentencesList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategoriesList = newObject.getWordsPoolCategories();
        RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategoriesRealmList = realmObject.getWordsPoolCategories();
        wordsPoolCategoriesRealmList.clear();
        if (wordsPoolCategoriesList != null) {
            for (int i = 0; i < wordsPoolCategoriesList.size(); i++) {
                RealmSequenceWordsPoolCategory wordsPoolCategoriesItem = wordsPoolCategoriesList.get(i);
                RealmSequenceWordsPoolCategory cachewordsPoolCategories = (RealmSequenceWordsPoolCategory) cache.get(wordsPoolCategoriesItem);
                if (cachewordsPoolCategories != null) {
                    wordsPoolCategoriesRealmList.add(cachewordsPoolCategories);
                } else {
                    wordsPoolCategoriesRealmList.add(RealmSequenceWordsPoolCategoryRealmProxy.copyOrUpdate(realm, wordsPoolCategoriesList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequenceWordsPickerLevel> levelsList = newObject.getLevels();
        RealmList<RealmSequenceWordsPickerLevel> levelsRealmList = realmObject.getLevels();
        levelsRealmList.clear();
        if (levelsList != null) {
            for (int i = 0; i < levelsList.size(); i++) {
                RealmSequenceWordsPickerLevel levelsItem = levelsList.get(i);
                RealmSequenceWordsPickerLevel cachelevels = (RealmSequenceWordsPickerLevel) cache.get(levelsItem);
                if (cachelevels != null) {
                    levelsRealmList.add(cachelevels);
                } else {
                    levelsRealmList.add(RealmSequenceWordsPickerLevelRealmProxy.copyOrUpdate(realm, levelsList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> triggeredUnlockConditionsList = newObject.getTriggeredUnlockConditions();
        RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList = realmObject.getTriggeredUnlockConditions();
        triggeredUnlockConditionsRealmList.clear();
        if (triggeredUnlockConditionsList != null) {
            for (int i = 0; i < triggeredUnlockConditionsList.size(); i++) {
                RealmUnlockCondition triggeredUnlockConditionsItem = triggeredUnlockConditionsList.get(i);
                RealmUnlockCondition cachetriggeredUnlockConditions = (RealmUnlockCondition) cache.get(triggeredUnlockConditionsItem);
                if (cachetriggeredUnlockConditions != null) {
                    triggeredUnlockConditionsRealmList.add(cachetriggeredUnlockConditions);
                } else {
                    triggeredUnlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, triggeredUnlockConditionsList.get(i), true, cache));
                }
            }
        }
        // Scalars after the lists are overwritten the same way as those before them.
        realmObject.setLocked(newObject.isLocked());
        realmObject.setViewedCardsCount(newObject.getViewedCardsCount());
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setQuestionsCount(newObject.getQuestionsCount());
        realmObject.setTotalWordsCount(newObject.getTotalWordsCount());
        realmObject.setTotalCorrectWordsCount(newObject.getTotalCorrectWordsCount());
        realmObject.setTotalWrongWordsCount(newObject.getTotalWrongWordsCount());
        realmObject.setCachedAttributedSequenceIntroduction(newObject.getCachedAttributedSequenceIntroduction());
        realmObject.setSequenceIntroduction(newObject.getSequenceIntroduction());
        realmObject.setCachedAttributedSequenceCompletion(newObject.getCachedAttributedSequenceCompletion());
        realmObject.setSequenceCompletion(newObject.getSequenceCompletion());
        realmObject.setCachedAttributedNoRecommandationText(newObject.getCachedAttributedNoRecommandationText());
        realmObject.setCompleted(newObject.isCompleted());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is checked first so that an object whose row is gone prints a fixed text instead
        // of failing inside the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output has the form RealmSequence = [{uid:...},{status:...},...], one brace pair per
        // field in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("RealmSequence = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(getLayout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // A null string is printed as the text "null".
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(isVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picto:");
        stringBuilder.append(getPicto() != null ? getPicto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImage:");
        stringBuilder.append(getBackgroundImage() != null ? getBackgroundImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cursorImage:");
        stringBuilder.append(getCursorImage() != null ? getCursorImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fallingImage:");
        stringBuilder.append(getFallingImage() != null ? getFallingImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilingImage:");
        stringBuilder.append(getProfilingImage() != null ? getProfilingImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(getDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceIntroductionTitle:");
        stringBuilder.append(getSequenceIntroductionTitle() != null ? getSequenceIntroductionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noRecommandationText:");
        stringBuilder.append(getNoRecommandationText() != null ? getNoRecommandationText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidApplicationScheme:");
        stringBuilder.append(getAndroidApplicationScheme() != null ? getAndroidApplicationScheme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iosApplicationScheme:");
        stringBuilder.append(getIosApplicationScheme() != null ? getIosApplicationScheme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidParameters:");
        stringBuilder.append(getAndroidParameters() != null ? getAndroidParameters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iosParameters:");
        stringBuilder.append(getIosParameters() != null ? getIosParameters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{missingApplicationMessage:");
        stringBuilder.append(getMissingApplicationMessage() != null ? getMissingApplicationMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidDownloadURL:");
        stringBuilder.append(getAndroidDownloadURL() != null ? getAndroidDownloadURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iosDownloadURL:");
        stringBuilder.append(getIosDownloadURL() != null ? getIosDownloadURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidApplicationPackageName:");
        stringBuilder.append(getAndroidApplicationPackageName() != null ? getAndroidApplicationPackageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidRequestedApplicationName:");
        stringBuilder.append(getAndroidRequestedApplicationName() != null ? getAndroidRequestedApplicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iosRequestedApplicationName:");
        stringBuilder.append(getIosRequestedApplicationName() != null ? getIosRequestedApplicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatesTrainingPath:");
        stringBuilder.append(isUpdatesTrainingPath());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ignoresEmptyProfiles:");
        stringBuilder.append(isIgnoresEmptyProfiles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSequence:");
        stringBuilder.append(isLastSequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showsDetailedResult:");
        stringBuilder.append(isShowsDetailedResult());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{successThreshold:");
        stringBuilder.append(getSuccessThreshold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPoints:");
        stringBuilder.append(getStartPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxPoints:");
        stringBuilder.append(getMaxPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quitThreshold:");
        stringBuilder.append(getQuitThreshold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoriesCount:");
        stringBuilder.append(getCategoriesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreIncreasedCaption:");
        stringBuilder.append(getScoreIncreasedCaption() != null ? getScoreIncreasedCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreDecreasedCaption:");
        stringBuilder.append(getScoreDecreasedCaption() != null ? getScoreDecreasedCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreUnchangedCaption:");
        stringBuilder.append(getScoreUnchangedCaption() != null ? getScoreUnchangedCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialFile:");
        stringBuilder.append(getTutorialFile() != null ? getTutorialFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialPassed:");
        stringBuilder.append(isTutorialPassed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generatedStepsPeriod:");
        stringBuilder.append(getGeneratedStepsPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilingResult:");
        stringBuilder.append(getProfilingResult() != null ? getProfilingResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastDisplayedCard:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getLastDisplayedCard() != null ? "RealmCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coaching:");
        stringBuilder.append(getCoaching() != null ? "RealmCoaching" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{step:");
        stringBuilder.append(getStep() != null ? "RealmStep" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolboxCategory:");
        stringBuilder.append(getToolboxCategory() != null ? "RealmToolboxCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tips:");
        // Lists print only their element type and size; getTips may return the shared empty list,
        // which gives size 0.
        stringBuilder.append("RealmList<RealmTip>[").append(getTips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results:");
        stringBuilder.append("RealmList<RealmTrainingGameResult>[").append(getResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cards:");
        stringBuilder.append("RealmList<RealmCard>[").append(getCards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profiles:");
        stringBuilder.append("RealmList<RealmProfile>[").append(getProfiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceProfiles:");
        stringBuilder.append("RealmList<RealmSequenceProfile>[").append(getSequenceProfiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notions:");
        stringBuilder.append("RealmList<RealmNotion>[").append(getNotions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceNotions:");
        stringBuilder.append("RealmList<RealmSequenceNotion>[").append(getSequenceNotions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlockConditions:");
        stringBuilder.append("RealmList<RealmUnlockCondition>[").append(getUnlockConditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentences:");
        stringBuilder.append("RealmList<RealmSequenceGapFillSentence>[").append(getSentences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wordsPoolCategories:");
        stringBuilder.append("RealmList<RealmSequenceWordsPoolCategory>[").append(getWordsPoolCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levels:");
        stringBuilder.append("RealmList<RealmSequenceWordsPickerLevel>[").append(getLevels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggeredUnlockConditions:");
        stringBuilder.append("RealmList<RealmUnlockCondition>[").append(getTriggeredUnlockConditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(isLocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewedCardsCount:");
        stringBuilder.append(getViewedCardsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardsCount:");
        stringBuilder.append(getCardsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkedCards:");
        stringBuilder.append(getCheckedCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionsCount:");
        stringBuilder.append(getQuestionsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWordsCount:");
        stringBuilder.append(getTotalWordsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCorrectWordsCount:");
        stringBuilder.append(getTotalCorrectWordsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWrongWordsCount:");
        stringBuilder.append(getTotalWrongWordsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedSequenceIntroduction:");
        stringBuilder.append(getCachedAttributedSequenceIntroduction() != null ? getCachedAttributedSequenceIntroduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceIntroduction:");
        stringBuilder.append(getSequenceIntroduction() != null ? getSequenceIntroduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedSequenceCompletion:");
        stringBuilder.append(getCachedAttributedSequenceCompletion() != null ? getCachedAttributedSequenceCompletion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceCompletion:");
        stringBuilder.append(getSequenceCompletion() != null ? getSequenceCompletion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedNoRecommandationText:");
        stringBuilder.append(getCachedAttributedNoRecommandationText() != null ? getCachedAttributedNoRecommandationText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(isCompleted());
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix; no separator follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on the row's identity (realm path, table name, row index), not on field
     * values. This agrees with equals.
     */
    @Override
    public int hashCode() {
        // Only the realm path, table name and row index feed the hash, so two proxies on the same
        // row hash alike whatever their cached lists.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and folds in each part with the multiplier 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to an int by XOR of its high and low halves: index 4294967299,
        // which is 2^32 + 3, gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a RealmSequence that is not a proxy never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceRealmProxy aRealmSequence = (RealmSequenceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequence.realm.getPath();
        // Paths are compared so that two null paths count as equal and a null against a non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequence.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, same table and same row index mean the same stored object.
        if (row.getIndex() != aRealmSequence.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmSequence, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmSequenceColumnInfo extends ColumnInfo {
        /**
         * One index per persisted column, in FIELD_NAMES order; accessors read these instead of
         * looking names up at run time.
         */
        public final long uidIndex;
        public final long statusIndex;
        public final long typeIndex;
        public final long layoutIndex;
        public final long titleIndex;
        public final long visibleIndex;
        public final long positionIndex;
        public final long pictoIndex;
        public final long backgroundImageIndex;
        public final long cursorImageIndex;
        public final long fallingImageIndex;
        public final long profilingImageIndex;
        public final long colorIndex;
        public final long durationIndex;
        public final long sequenceIntroductionTitleIndex;
        public final long noRecommandationTextIndex;
        public final long androidApplicationSchemeIndex;
        public final long iosApplicationSchemeIndex;
        public final long androidParametersIndex;
        public final long iosParametersIndex;
        public final long missingApplicationMessageIndex;
        public final long androidDownloadURLIndex;
        public final long iosDownloadURLIndex;
        public final long androidApplicationPackageNameIndex;
        public final long androidRequestedApplicationNameIndex;
        public final long iosRequestedApplicationNameIndex;
        public final long updatesTrainingPathIndex;
        public final long ignoresEmptyProfilesIndex;
        public final long lastSequenceIndex;
        public final long showsDetailedResultIndex;
        public final long successThresholdIndex;
        public final long startPointsIndex;
        public final long maxPointsIndex;
        public final long quitThresholdIndex;
        public final long categoriesCountIndex;
        public final long scoreIncreasedCaptionIndex;
        public final long scoreDecreasedCaptionIndex;
        public final long scoreUnchangedCaptionIndex;
        public final long tutorialFileIndex;
        public final long tutorialPassedIndex;
        public final long generatedStepsPeriodIndex;
        public final long profilingResultIndex;
        public final long timestampIndex;
        public final long lastDisplayedCardIndex;
        public final long coachingIndex;
        public final long stepIndex;
        public final long toolboxCategoryIndex;
        public final long tipsIndex;
        public final long resultsIndex;
        public final long cardsIndex;
        public final long profilesIndex;
        public final long sequenceProfilesIndex;
        public final long notionsIndex;
        public final long sequenceNotionsIndex;
        public final long unlockConditionsIndex;
        public final long sentencesIndex;
        public final long wordsPoolCategoriesIndex;
        public final long levelsIndex;
        public final long triggeredUnlockConditionsIndex;
        public final long lockedIndex;
        public final long viewedCardsCountIndex;
        public final long cardsCountIndex;
        public final long checkedCardsIndex;
        public final long questionsCountIndex;
        public final long totalWordsCountIndex;
        public final long totalCorrectWordsCountIndex;
        public final long totalWrongWordsCountIndex;
        public final long cachedAttributedSequenceIntroductionIndex;
        public final long sequenceIntroductionIndex;
        public final long cachedAttributedSequenceCompletionIndex;
        public final long sequenceCompletionIndex;
        public final long cachedAttributedNoRecommandationTextIndex;
        public final long completedIndex;

        RealmSequenceColumnInfo(Table table, String path) {
            // The initial capacity is 73, one entry per column, given before any entry is added.
            Map<String, Long> indicesMap = new HashMap<String, Long>(73);
            // getValidColumnIndex looks the column up by name in table, with the realm path and
            // class name passed along beside it.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmSequence");
            // Each index is also recorded in indicesMap under its field name.
            indicesMap.put("uid", uidIndex);
            statusIndex = getValidColumnIndex(table, "status", path, "RealmSequence");
            indicesMap.put("status", statusIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmSequence");
            indicesMap.put("type", typeIndex);
            layoutIndex = getValidColumnIndex(table, "layout", path, "RealmSequence");
            indicesMap.put("layout", layoutIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmSequence");
            indicesMap.put("title", titleIndex);
            visibleIndex = getValidColumnIndex(table, "visible", path, "RealmSequence");
            indicesMap.put("visible", visibleIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmSequence");
            indicesMap.put("position", positionIndex);
            pictoIndex = getValidColumnIndex(table, "picto", path, "RealmSequence");
            indicesMap.put("picto", pictoIndex);
            backgroundImageIndex = getValidColumnIndex(table, "backgroundImage", path, "RealmSequence");
            indicesMap.put("backgroundImage", backgroundImageIndex);
            cursorImageIndex = getValidColumnIndex(table, "cursorImage", path, "RealmSequence");
            indicesMap.put("cursorImage", cursorImageIndex);
            fallingImageIndex = getValidColumnIndex(table, "fallingImage", path, "RealmSequence");
            indicesMap.put("fallingImage", fallingImageIndex);
            profilingImageIndex = getValidColumnIndex(table, "profilingImage", path, "RealmSequence");
            indicesMap.put("profilingImage", profilingImageIndex);
            colorIndex = getValidColumnIndex(table, "color", path, "RealmSequence");
            indicesMap.put("color", colorIndex);
            durationIndex = getValidColumnIndex(table, "duration", path, "RealmSequence");
            indicesMap.put("duration", durationIndex);
            sequenceIntroductionTitleIndex = getValidColumnIndex(table, "sequenceIntroductionTitle", path, "RealmSequence");
            indicesMap.put("sequenceIntroductionTitle", sequenceIntroductionTitleIndex);
            noRecommandationTextIndex = getValidColumnIndex(table, "noRecommandationText", path, "RealmSequence");
            indicesMap.put("noRecommandationText", noRecommandationTextIndex);
            androidApplicationSchemeIndex = getValidColumnIndex(table, "androidApplicationScheme", path, "RealmSequence");
            indicesMap.put("androidApplicationScheme", androidApplicationSchemeIndex);
            iosApplicationSchemeIndex = getValidColumnIndex(table, "iosApplicationScheme", path, "RealmSequence");
            indicesMap.put("iosApplicationScheme", iosApplicationSchemeIndex);
            androidParametersIndex = getValidColumnIndex(table, "androidParameters", path, "RealmSequence");
            indicesMap.put("androidParameters", androidParametersIndex);
            iosParametersIndex = getValidColumnIndex(table, "iosParameters", path, "RealmSequence");
            indicesMap.put("iosParameters", iosParametersIndex);
            missingApplicationMessageIndex = getValidColumnIndex(table, "missingApplicationMessage", path, "RealmSequence");
            indicesMap.put("missingApplicationMessage", missingApplicationMessageIndex);
            androidDownloadURLIndex = getValidColumnIndex(table, "androidDownloadURL", path, "RealmSequence");
            indicesMap.put("androidDownloadURL", androidDownloadURLIndex);
            iosDownloadURLIndex = getValidColumnIndex(table, "iosDownloadURL", path, "RealmSequence");
            indicesMap.put("iosDownloadURL", iosDownloadURLIndex);
            androidApplicationPackageNameIndex = getValidColumnIndex(table, "androidApplicationPackageName", path, "RealmSequence");
            indicesMap.put("androidApplicationPackageName", androidApplicationPackageNameIndex);
            androidRequestedApplicationNameIndex = getValidColumnIndex(table, "androidRequestedApplicationName", path, "RealmSequence");
            indicesMap.put("androidRequestedApplicationName", androidRequestedApplicationNameIndex);
            iosRequestedApplicationNameIndex = getValidColumnIndex(table, "iosRequestedApplicationName", path, "RealmSequence");
            indicesMap.put("iosRequestedApplicationName", iosRequestedApplicationNameIndex);
            updatesTrainingPathIndex = getValidColumnIndex(table, "updatesTrainingPath", path, "RealmSequence");
            indicesMap.put("updatesTrainingPath", updatesTrainingPathIndex);
            ignoresEmptyProfilesIndex = getValidColumnIndex(table, "ignoresEmptyProfiles", path, "RealmSequence");
            indicesMap.put("ignoresEmptyProfiles", ignoresEmptyProfilesIndex);
            lastSequenceIndex = getValidColumnIndex(table, "lastSequence", path, "RealmSequence");
            indicesMap.put("lastSequence", lastSequenceIndex);
            showsDetailedResultIndex = getValidColumnIndex(table, "showsDetailedResult", path, "RealmSequence");
            indicesMap.put("showsDetailedResult", showsDetailedResultIndex);
            successThresholdIndex = getValidColumnIndex(table, "successThreshold", path, "RealmSequence");
            indicesMap.put("successThreshold", successThresholdIndex);
            startPointsIndex = getValidColumnIndex(table, "startPoints", path, "RealmSequence");
            indicesMap.put("startPoints", startPointsIndex);
            maxPointsIndex = getValidColumnIndex(table, "maxPoints", path, "RealmSequence");
            indicesMap.put("maxPoints", maxPointsIndex);
            quitThresholdIndex = getValidColumnIndex(table, "quitThreshold", path, "RealmSequence");
            indicesMap.put("quitThreshold", quitThresholdIndex);
            categoriesCountIndex = getValidColumnIndex(table, "categoriesCount", path, "RealmSequence");
            indicesMap.put("categoriesCount", categoriesCountIndex);
            scoreIncreasedCaptionIndex = getValidColumnIndex(table, "scoreIncreasedCaption", path, "RealmSequence");
            indicesMap.put("scoreIncreasedCaption", scoreIncreasedCaptionIndex);
            scoreDecreasedCaptionIndex = getValidColumnIndex(table, "scoreDecreasedCaption", path, "RealmSequence");
            indicesMap.put("scoreDecreasedCaption", scoreDecreasedCaptionIndex);
            scoreUnchangedCaptionIndex = getValidColumnIndex(table, "scoreUnchangedCaption", path, "RealmSequence");
            indicesMap.put("scoreUnchangedCaption", scoreUnchangedCaptionIndex);
            tutorialFileIndex = getValidColumnIndex(table, "tutorialFile", path, "RealmSequence");
            indicesMap.put("tutorialFile", tutorialFileIndex);
            tutorialPassedIndex = getValidColumnIndex(table, "tutorialPassed", path, "RealmSequence");
            indicesMap.put("tutorialPassed", tutorialPassedIndex);
            generatedStepsPeriodIndex = getValidColumnIndex(table, "generatedStepsPeriod", path, "RealmSequence");
            indicesMap.put("generatedStepsPeriod", generatedStepsPeriodIndex);
            profilingResultIndex = getValidColumnIndex(table, "profilingResult", path, "RealmSequence");
            indicesMap.put("profilingResult", profilingResultIndex);
            timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmSequence");
            indicesMap.put("timestamp", timestampIndex);
            lastDisplayedCardIndex = getValidColumnIndex(table, "lastDisplayedCard", path, "RealmSequence");
            indicesMap.put("lastDisplayedCard", lastDisplayedCardIndex);
            coachingIndex = getValidColumnIndex(table, "coaching", path, "RealmSequence");
            indicesMap.put("coaching", coachingIndex);
            stepIndex = getValidColumnIndex(table, "step", path, "RealmSequence");
            indicesMap.put("step", stepIndex);
            toolboxCategoryIndex = getValidColumnIndex(table, "toolboxCategory", path, "RealmSequence");
            indicesMap.put("toolboxCategory", toolboxCategoryIndex);
            tipsIndex = getValidColumnIndex(table, "tips", path, "RealmSequence");
            indicesMap.put("tips", tipsIndex);
            resultsIndex = getValidColumnIndex(table, "results", path, "RealmSequence");
            indicesMap.put("results", resultsIndex);
            cardsIndex = getValidColumnIndex(table, "cards", path, "RealmSequence");
            indicesMap.put("cards", cardsIndex);
            profilesIndex = getValidColumnIndex(table, "profiles", path, "RealmSequence");
            indicesMap.put("profiles", profilesIndex);
            sequenceProfilesIndex = getValidColumnIndex(table, "sequenceProfiles", path, "RealmSequence");
            indicesMap.put("sequenceProfiles", sequenceProfilesIndex);
            notionsIndex = getValidColumnIndex(table, "notions", path, "RealmSequence");
            indicesMap.put("notions", notionsIndex);
            sequenceNotionsIndex = getValidColumnIndex(table, "sequenceNotions", path, "RealmSequence");
            indicesMap.put("sequenceNotions", sequenceNotionsIndex);
            unlockConditionsIndex = getValidColumnIndex(table, "unlockConditions", path, "RealmSequence");
            indicesMap.put("unlockConditions", unlockConditionsIndex);
            sentencesIndex = getValidColumnIndex(table, "sentences", path, "RealmSequence");
            indicesMap.put("sentences", sentencesIndex);
            wordsPoolCategoriesIndex = getValidColumnIndex(table, "wordsPoolCategories", path, "RealmSequence");
            indicesMap.put("wordsPoolCategories", wordsPoolCategoriesIndex);
            levelsIndex = getValidColumnIndex(table, "levels", path, "RealmSequence");
            indicesMap.put("levels", levelsIndex);
            triggeredUnlockConditionsIndex = getValidColumnIndex(table, "triggeredUnlockConditions", path, "RealmSequence");
            indicesMap.put("triggeredUnlockConditions", triggeredUnlockConditionsIndex);
            lockedIndex = getValidColumnIndex(table, "locked", path, "RealmSequence");
            indicesMap.put("locked", lockedIndex);
            viewedCardsCountIndex = getValidColumnIndex(table, "viewedCardsCount", path, "RealmSequence");
            indicesMap.put("viewedCardsCount", viewedCardsCountIndex);
            cardsCountIndex = getValidColumnIndex(table, "cardsCount", path, "RealmSequence");
            indicesMap.put("cardsCount", cardsCountIndex);
            checkedCardsIndex = getValidColumnIndex(table, "checkedCards", path, "RealmSequence");
            indicesMap.put("checkedCards", checkedCardsIndex);
            questionsCountIndex = getValidColumnIndex(table, "questionsCount", path, "RealmSequence");
            indicesMap.put("questionsCount", questionsCountIndex);
            totalWordsCountIndex = getValidColumnIndex(table, "totalWordsCount", path, "RealmSequence");
            indicesMap.put("totalWordsCount", totalWordsCountIndex);
            totalCorrectWordsCountIndex = getValidColumnIndex(table, "totalCorrectWordsCount", path, "RealmSequence");
            indicesMap.put("totalCorrectWordsCount", totalCorrectWordsCountIndex);
            totalWrongWordsCountIndex = getValidColumnIndex(table, "totalWrongWordsCount", path, "RealmSequence");
            indicesMap.put("totalWrongWordsCount", totalWrongWordsCountIndex);
            cachedAttributedSequenceIntroductionIndex = getValidColumnIndex(table, "cachedAttributedSequenceIntroduction", path, "RealmSequence");
            indicesMap.put("cachedAttributedSequenceIntroduction", cachedAttributedSequenceIntroductionIndex);
            sequenceIntroductionIndex = getValidColumnIndex(table, "sequenceIntroduction", path, "RealmSequence");
            indicesMap.put("sequenceIntroduction", sequenceIntroductionIndex);
            cachedAttributedSequenceCompletionIndex = getValidColumnIndex(table, "cachedAttributedSequenceCompletion", path, "RealmSequence");
            indicesMap.put("cachedAttributedSequenceCompletion", cachedAttributedSequenceCompletionIndex);
            sequenceCompletionIndex = getValidColumnIndex(table, "sequenceCompletion", path, "RealmSequence");
            indicesMap.put("sequenceCompletion", sequenceCompletionIndex);
            cachedAttributedNoRecommandationTextIndex = getValidColumnIndex(table, "cachedAttributedNoRecommandationText", path, "RealmSequence");
            indicesMap.put("cachedAttributedNoRecommandationText", cachedAttributedNoRecommandationTextIndex);
            completedIndex = getValidColumnIndex(table, "completed", path, "RealmSequence");
            indicesMap.put("completed", completedIndex);

            // The name-to-index map is handed to ColumnInfo only after all 73 entries are in
            // place.
            setIndicesMap(indicesMap);
        }
    }
}
