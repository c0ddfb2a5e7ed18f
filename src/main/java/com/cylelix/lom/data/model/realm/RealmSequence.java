/*
 * Stores one sequence through Realm. It carries display settings, texts with cached variants,
 * scoring values, per-platform app-launch settings, stored progress counters, and links to cards,
 * profiles, notions, tips, results, unlock conditions and game content. Each accessor reads or
 * writes a single field with no checks, defaults or computed values. Callers must therefore keep
 * related data consistent: counters against lists, raw text against cached text, and these lists
 * against the matching lists in RealmNotion and RealmProfile. Primitive fields read 0 or false
 * until written, and String and to-one link fields read null.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSequence extends RealmObject
{
    /**
     * Realm keeps uid unique among sequences and will not let it change on a managed object, so it
     * must be set before the sequence is first stored.
     */
    @PrimaryKey
    private String uid;
    /**
     * status, type and layout are bare int codes with no range check here, so any value a caller
     * stores is persisted as is.
     */
    private int status;
    private int type;
    private int layout;
    private String title;
    private boolean visible;
    /**
     * position is stored, not computed from any list order, and nothing here stops two sequences
     * from sharing a value.
     */
    private int position;
    /**
     * The image and color fields are plain strings stored verbatim; this class neither parses nor
     * checks them.
     */
    private String picto;
    private String backgroundImage;
    private String cursorImage;
    private String fallingImage;
    private String profilingImage;
    private String color;
    private int duration;

    private String sequenceIntroductionTitle;

    /**
     * This text pairs with cachedAttributedNoRecommandationText. Each has its own setter, so
     * changing one never updates the other.
     */
    private String noRecommandationText;
    /**
     * The launch settings come as Android and iOS pairs: scheme, parameters, download URL and
     * requested application name. There is also an Android-only package name and one shared
     * missing-application message. Each is stored separately, so writing one platform's value
     * leaves the other platform's value as it was.
     */
    private String androidApplicationScheme;
    private String iosApplicationScheme;
    private String androidParameters;
    private String iosParameters;
    private String missingApplicationMessage;
    private String androidDownloadURL;
    private String iosDownloadURL;
    private String androidApplicationPackageName;
    private String androidRequestedApplicationName;
    private String iosRequestedApplicationName;

    /**
     * These flags default to false on a new sequence and are only changed through their setters.
     */
    private boolean updatesTrainingPath;
    private boolean ignoresEmptyProfiles;

    private boolean lastSequence;
    private boolean showsDetailedResult;

    /**
     * The scoring values are independent ints with no range or ordering checks here. For example,
     * startPoints 50 with maxPoints 20 is persisted unchanged.
     */
    private int successThreshold;

    private int startPoints;
    private int maxPoints;
    private int quitThreshold;
    private int categoriesCount;
    /**
     * Three caption strings are stored side by side; picking which one to show is left to callers.
     */
    private String scoreIncreasedCaption;
    private String scoreDecreasedCaption;
    private String scoreUnchangedCaption;

    // tutorial
    private String tutorialFile;
    /**
     * tutorialPassed reads false until set, whether or not tutorialFile holds a value.
     */
    private boolean tutorialPassed;

    // generated steps
    private int generatedStepsPeriod;

    // profiling
    private String profilingResult;

    /**
     * timestamp is a plain long that nothing here updates on change; it reads 0 until a caller
     * writes it.
     */
    private long timestamp;

    /**
     * These are to-one links. If the linked object is deleted from Realm, the link reads null
     * afterwards, so readers must handle null even after a value was set.
     */
    private RealmCard lastDisplayedCard;
    private RealmCoaching coaching;

    private RealmStep step;
    private RealmToolboxCategory toolboxCategory;

    /**
     * On a managed sequence, these getters return a live list that is never null and can only be
     * changed inside a write transaction. On an unmanaged instance, the fields stay null until
     * set.
     */
    private RealmList<RealmTip> tips;

    private RealmList<RealmTrainingGameResult> results;

    private RealmList<RealmCard> cards;
    private RealmList<RealmProfile> profiles;
    private RealmList<RealmSequenceProfile> sequenceProfiles;
    private RealmList<RealmNotion> notions;
    private RealmList<RealmSequenceNotion> sequenceNotions;
    /**
     * unlockConditions and triggeredUnlockConditions are two separate lists of the same type. One
     * condition can sit in both, and deleting it from Realm drops it from every list that holds
     * it.
     */
    private RealmList<RealmUnlockCondition> unlockConditions;
    private RealmList<RealmSequenceGapFillSentence> sentences;
    private RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategories;
    private RealmList<RealmSequenceWordsPickerLevel> levels;
    private RealmList<RealmUnlockCondition> triggeredUnlockConditions;



    /**
     * locked is stored on its own; nothing here derives it from unlockConditions or
     * triggeredUnlockConditions.
     */
    private boolean locked;
    /**
     * These counters are not recomputed from cards. A sequence with 3 cards in its list still
     * reads cardsCount 0 until a caller writes 3.
     */
    private int viewedCardsCount;
    private int cardsCount;
    private int checkedCards;
    private int questionsCount;
    /**
     * totalWordsCount is not the sum of the other two. With 7 correct and 2 wrong, a caller must
     * write 9 itself if the totals are meant to agree.
     */
    private int totalWordsCount;
    private int totalCorrectWordsCount;
    private int totalWrongWordsCount;

    /**
     * Each raw text sits next to a cached string with its own setter. Writing the raw text leaves
     * the cached one unchanged, so both must be updated together.
     */
    private String cachedAttributedSequenceIntroduction;
    private String sequenceIntroduction;

    private String cachedAttributedSequenceCompletion;
    private String sequenceCompletion;

    private String cachedAttributedNoRecommandationText;
    /**
     * completed is independent of the counters and of status; it changes only through
     * setCompleted.
     */
    private boolean completed;


    public String getScoreUnchangedCaption()
    {
        return scoreUnchangedCaption;
    }

    public int getTotalCorrectWordsCount()
    {
        return totalCorrectWordsCount;
    }

    public int getType()
    {
        return type;
    }

    public RealmList<RealmUnlockCondition> getTriggeredUnlockConditions()
    {
        return triggeredUnlockConditions;
    }

    public RealmList<RealmTip> getTips()
    {
        return tips;
    }

    public boolean isLastSequence()
    {
        return lastSequence;
    }

    public String getCursorImage()
    {
        return cursorImage;
    }

    public String getAndroidParameters()
    {
        return androidParameters;
    }

    public String getFallingImage()
    {
        return fallingImage;
    }

    public RealmCoaching getCoaching()
    {
        return coaching;
    }

    public String getIosApplicationScheme()
    {
        return iosApplicationScheme;
    }

    public String getCachedAttributedSequenceIntroduction()
    {
        return cachedAttributedSequenceIntroduction;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public int getViewedCardsCount()
    {
        return viewedCardsCount;
    }

    public String getNoRecommandationText()
    {
        return noRecommandationText;
    }

    public String getProfilingImage()
    {
        return profilingImage;
    }

    public RealmList<RealmTrainingGameResult> getResults()
    {
        return results;
    }

    public RealmCard getLastDisplayedCard()
    {
        return lastDisplayedCard;
    }

    public String getAndroidDownloadURL()
    {
        return androidDownloadURL;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public int getTotalWrongWordsCount()
    {
        return totalWrongWordsCount;
    }

    public String getAndroidApplicationPackageName()
    {
        return androidApplicationPackageName;
    }

    public RealmList<RealmProfile> getProfiles()
    {
        return profiles;
    }

    public String getScoreIncreasedCaption()
    {
        return scoreIncreasedCaption;
    }

    public String getProfilingResult()
    {
        return profilingResult;
    }

    public boolean isCompleted()
    {
        return completed;
    }

    public boolean isShowsDetailedResult()
    {
        return showsDetailedResult;
    }

    public String getAndroidRequestedApplicationName()
    {
        return androidRequestedApplicationName;
    }

    public int getQuitThreshold()
    {
        return quitThreshold;
    }

    public String getSequenceIntroduction()
    {
        return sequenceIntroduction;
    }

    public String getIosDownloadURL()
    {
        return iosDownloadURL;
    }

    public String getCachedAttributedSequenceCompletion()
    {
        return cachedAttributedSequenceCompletion;
    }

    public int getPosition()
    {
        return position;
    }

    public boolean isTutorialPassed()
    {
        return tutorialPassed;
    }

    public String getIosRequestedApplicationName()
    {
        return iosRequestedApplicationName;
    }

    public int getStartPoints()
    {
        return startPoints;
    }

    public int getStatus()
    {
        return status;
    }

    public RealmList<RealmSequenceWordsPoolCategory> getWordsPoolCategories()
    {
        return wordsPoolCategories;
    }

    public String getTutorialFile()
    {
        return tutorialFile;
    }

    public RealmList<RealmCard> getCards()
    {
        return cards;
    }

    public String getColor()
    {
        return color;
    }

    public String getBackgroundImage()
    {
        return backgroundImage;
    }

    public RealmList<RealmSequenceGapFillSentence> getSentences()
    {
        return sentences;
    }

    public int getCardsCount()
    {
        return cardsCount;
    }

    public int getSuccessThreshold()
    {
        return successThreshold;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSequenceIntroductionTitle()
    {
        return sequenceIntroductionTitle;
    }

    public int getDuration()
    {
        return duration;
    }

    public String getUid()
    {
        return uid;
    }

    public int getCategoriesCount()
    {
        return categoriesCount;
    }

    public RealmList<RealmNotion> getNotions()
    {
        return notions;
    }

    public int getMaxPoints()
    {
        return maxPoints;
    }

    public String getScoreDecreasedCaption()
    {
        return scoreDecreasedCaption;
    }

    public boolean isIgnoresEmptyProfiles()
    {
        return ignoresEmptyProfiles;
    }

    public String getPicto()
    {
        return picto;
    }

    public boolean isUpdatesTrainingPath()
    {
        return updatesTrainingPath;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public int getGeneratedStepsPeriod()
    {
        return generatedStepsPeriod;
    }

    public int getQuestionsCount()
    {
        return questionsCount;
    }

    public RealmList<RealmUnlockCondition> getUnlockConditions()
    {
        return unlockConditions;
    }

    public RealmList<RealmSequenceNotion> getSequenceNotions()
    {
        return sequenceNotions;
    }

    public int getLayout()
    {
        return layout;
    }

    public int getTotalWordsCount()
    {
        return totalWordsCount;
    }

    public String getAndroidApplicationScheme()
    {
        return androidApplicationScheme;
    }

    public RealmList<RealmSequenceProfile> getSequenceProfiles()
    {
        return sequenceProfiles;
    }

    public String getCachedAttributedNoRecommandationText()
    {
        return cachedAttributedNoRecommandationText;
    }

    public String getMissingApplicationMessage()
    {
        return missingApplicationMessage;
    }

    public RealmStep getStep()
    {
        return step;
    }

    public RealmToolboxCategory getToolboxCategory()
    {
        return toolboxCategory;
    }

    public String getIosParameters()
    {
        return iosParameters;
    }

    public int getCheckedCards()
    {
        return checkedCards;
    }

    public RealmList<RealmSequenceWordsPickerLevel> getLevels()
    {
        return levels;
    }

    public String getSequenceCompletion()
    {
        return sequenceCompletion;
    }

    public void setScoreUnchangedCaption(String scoreUnchangedCaption)
    {
        this.scoreUnchangedCaption = scoreUnchangedCaption;
    }

    public void setTotalCorrectWordsCount(int totalCorrectWordsCount)
    {
        this.totalCorrectWordsCount = totalCorrectWordsCount;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * On an unmanaged instance this keeps the caller's list object itself, so later edits to that
     * list show through this sequence.
     */
    public void setTriggeredUnlockConditions(RealmList<RealmUnlockCondition> triggeredUnlockConditions)
    {
        this.triggeredUnlockConditions = triggeredUnlockConditions;
    }

    public void setTips(RealmList<RealmTip> tips)
    {
        this.tips = tips;
    }

    public void setLastSequence(boolean lastSequence)
    {
        this.lastSequence = lastSequence;
    }

    public void setCursorImage(String cursorImage)
    {
        this.cursorImage = cursorImage;
    }

    public void setAndroidParameters(String androidParameters)
    {
        this.androidParameters = androidParameters;
    }

    public void setFallingImage(String fallingImage)
    {
        this.fallingImage = fallingImage;
    }

    public void setCoaching(RealmCoaching coaching)
    {
        this.coaching = coaching;
    }

    public void setIosApplicationScheme(String iosApplicationScheme)
    {
        this.iosApplicationScheme = iosApplicationScheme;
    }

    /**
     * This writes only the cached field. setSequenceIntroduction never calls it, so the two can
     * drift apart unless both are set.
     */
    public void setCachedAttributedSequenceIntroduction(String cachedAttributedSequenceIntroduction)
    {
        this.cachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    /**
     * Any int is accepted, including negatives or values above cardsCount; no clamping happens
     * here.
     */
    public void setViewedCardsCount(int viewedCardsCount)
    {
        this.viewedCardsCount = viewedCardsCount;
    }

    public void setNoRecommandationText(String noRecommandationText)
    {
        this.noRecommandationText = noRecommandationText;
    }

    public void setProfilingImage(String profilingImage)
    {
        this.profilingImage = profilingImage;
    }

    public void setResults(RealmList<RealmTrainingGameResult> results)
    {
        this.results = results;
    }

    /**
     * The card is not checked against cards, so it can point at a card that is missing from that
     * list.
     */
    public void setLastDisplayedCard(RealmCard lastDisplayedCard)
    {
        this.lastDisplayedCard = lastDisplayedCard;
    }

    public void setAndroidDownloadURL(String androidDownloadURL)
    {
        this.androidDownloadURL = androidDownloadURL;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void setTotalWrongWordsCount(int totalWrongWordsCount)
    {
        this.totalWrongWordsCount = totalWrongWordsCount;
    }

    public void setAndroidApplicationPackageName(String androidApplicationPackageName)
    {
        this.androidApplicationPackageName = androidApplicationPackageName;
    }

    public void setProfiles(RealmList<RealmProfile> profiles)
    {
        this.profiles = profiles;
    }

    public void setScoreIncreasedCaption(String scoreIncreasedCaption)
    {
        this.scoreIncreasedCaption = scoreIncreasedCaption;
    }

    public void setProfilingResult(String profilingResult)
    {
        this.profilingResult = profilingResult;
    }

    public void setCompleted(boolean completed)
    {
        this.completed = completed;
    }

    public void setShowsDetailedResult(boolean showsDetailedResult)
    {
        this.showsDetailedResult = showsDetailedResult;
    }

    public void setAndroidRequestedApplicationName(String androidRequestedApplicationName)
    {
        this.androidRequestedApplicationName = androidRequestedApplicationName;
    }

    public void setQuitThreshold(int quitThreshold)
    {
        this.quitThreshold = quitThreshold;
    }

    /**
     * cachedAttributedSequenceIntroduction is left as it was; rewrite or clear it alongside this
     * text.
     */
    public void setSequenceIntroduction(String sequenceIntroduction)
    {
        this.sequenceIntroduction = sequenceIntroduction;
    }

    public void setIosDownloadURL(String iosDownloadURL)
    {
        this.iosDownloadURL = iosDownloadURL;
    }

    public void setCachedAttributedSequenceCompletion(String cachedAttributedSequenceCompletion)
    {
        this.cachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setTutorialPassed(boolean tutorialPassed)
    {
        this.tutorialPassed = tutorialPassed;
    }

    public void setIosRequestedApplicationName(String iosRequestedApplicationName)
    {
        this.iosRequestedApplicationName = iosRequestedApplicationName;
    }

    public void setStartPoints(int startPoints)
    {
        this.startPoints = startPoints;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setWordsPoolCategories(RealmList<RealmSequenceWordsPoolCategory> wordsPoolCategories)
    {
        this.wordsPoolCategories = wordsPoolCategories;
    }

    public void setTutorialFile(String tutorialFile)
    {
        this.tutorialFile = tutorialFile;
    }

    /**
     * cardsCount, viewedCardsCount and checkedCards are not touched. After setting a list of 5
     * cards, getCardsCount still returns its previous value.
     */
    public void setCards(RealmList<RealmCard> cards)
    {
        this.cards = cards;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setBackgroundImage(String backgroundImage)
    {
        this.backgroundImage = backgroundImage;
    }

    public void setSentences(RealmList<RealmSequenceGapFillSentence> sentences)
    {
        this.sentences = sentences;
    }

    public void setCardsCount(int cardsCount)
    {
        this.cardsCount = cardsCount;
    }

    public void setSuccessThreshold(int successThreshold)
    {
        this.successThreshold = successThreshold;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle)
    {
        this.sequenceIntroductionTitle = sequenceIntroductionTitle;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    /**
     * This only works before the object is managed, because Realm rejects a change to the primary
     * key of a stored sequence.
     */
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setCategoriesCount(int categoriesCount)
    {
        this.categoriesCount = categoriesCount;
    }

    /**
     * RealmNotion.sequences is not touched; add this sequence on the notion side too if both
     * directions are read.
     */
    public void setNotions(RealmList<RealmNotion> notions)
    {
        this.notions = notions;
    }

    public void setMaxPoints(int maxPoints)
    {
        this.maxPoints = maxPoints;
    }

    public void setScoreDecreasedCaption(String scoreDecreasedCaption)
    {
        this.scoreDecreasedCaption = scoreDecreasedCaption;
    }

    public void setIgnoresEmptyProfiles(boolean ignoresEmptyProfiles)
    {
        this.ignoresEmptyProfiles = ignoresEmptyProfiles;
    }

    public void setPicto(String picto)
    {
        this.picto = picto;
    }

    public void setUpdatesTrainingPath(boolean updatesTrainingPath)
    {
        this.updatesTrainingPath = updatesTrainingPath;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setGeneratedStepsPeriod(int generatedStepsPeriod)
    {
        this.generatedStepsPeriod = generatedStepsPeriod;
    }

    public void setQuestionsCount(int questionsCount)
    {
        this.questionsCount = questionsCount;
    }

    /**
     * triggeredUnlockConditions is not affected, so moving a condition between the lists takes
     * changes to both.
     */
    public void setUnlockConditions(RealmList<RealmUnlockCondition> unlockConditions)
    {
        this.unlockConditions = unlockConditions;
    }

    public void setSequenceNotions(RealmList<RealmSequenceNotion> sequenceNotions)
    {
        this.sequenceNotions = sequenceNotions;
    }

    public void setLayout(int layout)
    {
        this.layout = layout;
    }

    /**
     * totalCorrectWordsCount and totalWrongWordsCount are not adjusted to match the new total.
     */
    public void setTotalWordsCount(int totalWordsCount)
    {
        this.totalWordsCount = totalWordsCount;
    }

    public void setAndroidApplicationScheme(String androidApplicationScheme)
    {
        this.androidApplicationScheme = androidApplicationScheme;
    }

    /**
     * RealmProfile.getSequencesProfiles is not updated, so that side must be written separately.
     */
    public void setSequenceProfiles(RealmList<RealmSequenceProfile> sequenceProfiles)
    {
        this.sequenceProfiles = sequenceProfiles;
    }

    /**
     * noRecommandationText is left as it was; the pair is only consistent if callers write both.
     */
    public void setCachedAttributedNoRecommandationText(String cachedAttributedNoRecommandationText)
    {
        this.cachedAttributedNoRecommandationText = cachedAttributedNoRecommandationText;
    }

    public void setMissingApplicationMessage(String missingApplicationMessage)
    {
        this.missingApplicationMessage = missingApplicationMessage;
    }

    /**
     * Passing null clears the link; the step object itself is not removed from Realm.
     */
    public void setStep(RealmStep step)
    {
        this.step = step;
    }

    public void setToolboxCategory(RealmToolboxCategory toolboxCategory)
    {
        this.toolboxCategory = toolboxCategory;
    }

    public void setIosParameters(String iosParameters)
    {
        this.iosParameters = iosParameters;
    }

    public void setCheckedCards(int checkedCards)
    {
        this.checkedCards = checkedCards;
    }

    public void setLevels(RealmList<RealmSequenceWordsPickerLevel> levels)
    {
        this.levels = levels;
    }

    /**
     * cachedAttributedSequenceCompletion keeps its old value, so a caller changing the completion
     * text must also rewrite or clear it.
     */
    public void setSequenceCompletion(String sequenceCompletion)
    {
        this.sequenceCompletion = sequenceCompletion;
    }
}
