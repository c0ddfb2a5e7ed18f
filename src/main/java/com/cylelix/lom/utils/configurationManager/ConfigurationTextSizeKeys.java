/*
 * Defines string constants for text size and spacing entries. Unlike the style keys, each value is
 * a single camel-case word with no dots. As compile-time constants, these values are copied into
 * every class that uses them.
 */
package com.cylelix.lom.utils.configurationManager;

/**
 * Configuration text size keys.
 */
public class ConfigurationTextSizeKeys {

    public static final String BIG_TITLE_FONT_SIZE_KEY = "bigTitle";
    public static final String BANNER_TITLE_FONT_SIZE_KEY = "bannerTitle";
    public static final String TITLE_FONT_SIZE_KEY = "title";
    /**
     * This value names spacing rather than a font size. It sits among the size keys but does not
     * follow their FONT_SIZE naming.
     */
    public static final String LINE_SPACING_KEY = "lineSpacing";

    public static final String BUTTON_TITLE_FONT_SIZE_KEY = "buttonTitle";
    public static final String BUTTON_SMALL_TITLE_FONT_SIZE_KEY = "buttonSmallTitle";
    public static final String BODY_FONT_SIZE_KEY = "body";
    public static final String CELL_TITLE_FONT_SIZE_KEY = "cellTitle";
    public static final String HOME_ACTIVITY_FONT_SIZE_KEY = "homeActivity";
    public static final String INTRODUCTION_FONT_SIZE_KEY = "introduction";
    public static final String SMALL_TEXT_FONT_SIZE_KEY = "smallText";
    public static final String COUNTDOWN_FONT_SIZE_KEY = "countdown";
    public static final String DASHBOARD_TITLE_FONT_SIZE_KEY = "dashboardTitle";
}
