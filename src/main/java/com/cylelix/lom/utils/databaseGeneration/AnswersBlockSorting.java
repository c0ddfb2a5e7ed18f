/*
 * Orders a list of answer blocks in place, picking one of three strategies by what the answers
 * contain. Each block's "text" is reduced to plain, normalised text by cleanedAnswerString before
 * any test or comparison. Numeric order is tried first, then a positive-first yes/no or true/false
 * pair, and alphabetical order is the fallback.
 */
package com.cylelix.lom.utils.databaseGeneration;

import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.StringUtils;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnswersBlockSorting {
    public static final String NBSP_STR = "&nbsp;";
    public static final String NBSP_CHAR = "\u00A0";
    /**
     * Matches an optional sign, digits, then either a dot and digits or more digits; ".5" matches
     * only as "5".
     */
    public static final String NUMBER_REGEX = "[-+]?[0-9]+(\\.[0-9]+|[0-9]*)";
    public static final List<String> POSITIVE_ANSWERS_CAPTIONS = Arrays.asList("globals.true", "globals.yes");
    public static final List<String> NEGATIVE_ANSWERS_CAPTIONS = Arrays.asList("globals.false", "globals.no");

    private static Pattern numberRegex = Pattern.compile(NUMBER_REGEX);

    public static List<Map<String, Object>> sortedAnswersBlocks(List<Map<String, Object>> answersBlocks) {
        // A list that sorts numerically is never tested as yes/no. The list is changed and
        // returned, so it must be modifiable; an empty list counts as numeric and is returned
        // unchanged.
        if (!sortNumberAnswers(answersBlocks) && !sortYesNoAnswers(answersBlocks)) {
            sortAlphabeticalAnswers(answersBlocks);
        }
        return answersBlocks;
    }

    private static boolean sortNumberAnswers(List<Map<String, Object>> answersBlocks) {
        boolean canSort = true;
        // Any answer without a number disables numeric order; find() accepts a digit anywhere, so
        // "Level 3" becomes "Level3" and sorts as 3.
        for (Map<String, Object> block : answersBlocks) {
            if (!hasNumber(cleanedAnswerString(block))) {
                canSort = false;
                break;
            }
        }
        if (canSort) {
            Collections.sort(answersBlocks, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
                    double leftNum = extractNumber(cleanedAnswerString(lhs));
                    double rightNum = extractNumber(cleanedAnswerString(rhs));
                    // Ties return 0 and Collections.sort is stable, so equal values keep their
                    // incoming order.
                    return leftNum < rightNum ? -1 : (leftNum > rightNum ? 1 : 0);
                }
            });
        }
        return canSort;
    }

    private static boolean hasNumber(String string) {
        Matcher matcher = numberRegex.matcher(string);
        return matcher.find();
    }

    private static Double extractNumber(String string) {
        Matcher matcher = numberRegex.matcher(string);
        // Callers check hasNumber first; without a match, group() would throw
        // IllegalStateException. The first match wins, so "10-20" gives 10.
        matcher.find();
        String numberStr = matcher.group();
        return Double.valueOf(numberStr);
    }

    private static boolean sortYesNoAnswers(List<Map<String, Object>> answersBlocks) {
        boolean canSort = true;
        // Only a pair of answers can be a yes/no question
        if (answersBlocks.size() != 2) {
            return false;
        }

        List<String> positiveAnswers = positiveAnswers();
        List<String> negativeAnswers = negativeAnswers();
        String firstAnswer = cleanedAnswerString(answersBlocks.get(0)).toLowerCase();
        String secondAnswer = cleanedAnswerString(answersBlocks.get(1)).toLowerCase();
        if (!positiveAnswers.contains(firstAnswer) && !negativeAnswers.contains(firstAnswer)) {
            canSort = false;
        }

        if (!positiveAnswers.contains(secondAnswer) && !negativeAnswers.contains(secondAnswer)) {
            canSort = false;
        }

        // Positive answer goes first
        if (canSort && !positiveAnswers.contains(firstAnswer)) {
            // Appending the first block and then removing index 0 swaps the pair: [no, yes]
            // becomes [yes, no].
            answersBlocks.add(answersBlocks.get(0));
            answersBlocks.remove(0);
        }
        return canSort;
    }

    private static void sortAlphabeticalAnswers(List<Map<String,Object>> answersBlocks) {
        Collections.sort(answersBlocks, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
                String left = cleanedAnswerString(lhs);
                String right = cleanedAnswerString(rhs);
                return left.compareToIgnoreCase(right);
            }
        });
    }

    private static String cleanedAnswerString(Map<String, Object> answerBlock) {
        // Rendering through the shared parser strips markup; then spaces go, commas become dots
        // and percent signs are dropped, so "12,5 %" yields the number 12.5.
        String resString = MarkupParserManager.sharedParser().spannableString((String) answerBlock.get("text")).toString();
        resString = StringUtils.stringByAddingNonBreakingSpaceCharacters(resString.trim());
        resString = resString.replace(" ", "");
        resString = resString.replace(",", ".");
        resString = resString.replace("%", "");
        return resString;
    }
	
	private static List<String> positiveAnswers() {
		List<String> answers = new ArrayList<>();
		// Captions are fetched and lower-cased on every call, in the current language or "fr" when
		// none is set.
		String languageCode = LocalizationManager.sharedInstance().getCurrentLanguageCode();
		if (languageCode == null) {
			languageCode = "fr";
		}
		for (String key : POSITIVE_ANSWERS_CAPTIONS) {
			answers.add(LocalizationManager.sharedInstance().localizedString(key, languageCode).toLowerCase());
		}
        return answers;
	}

	private static List<String> negativeAnswers() {
        List<String> answers = new ArrayList<>();
		String languageCode = LocalizationManager.sharedInstance().getCurrentLanguageCode();
		if (languageCode == null) {
			languageCode = "fr";
		}
		for (String key : NEGATIVE_ANSWERS_CAPTIONS) {
			answers.add(LocalizationManager.sharedInstance().localizedString(key, languageCode).toLowerCase());
		}
        return answers;
	}

}
