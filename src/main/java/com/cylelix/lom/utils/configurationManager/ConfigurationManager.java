/*
 * Loads a JSON asset once and caches it as lookup maps, then answers queries for style values,
 * fonts, markup tags, application settings and strings, and applies those styles to TextViews,
 * Buttons and DonutProgress views. initConfigurationManager must run first: it sets the tablet
 * flag before building the instance, because the constructor reads that flag to scale font sizes
 * and double radii. The constructor flattens nested JSON objects into dot-joined keys and replaces
 * values that name a variable with that variable's value. Style getters try "key + suffix" first
 * and then the bare key. ConfigurationManagerMarkup uses the per-tag markup maps built here.
 */
package com.cylelix.lom.utils.configurationManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.Markup;
import com.galrora.markupparser.MarkupParser;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.utils.Consts;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;
import com.cylelix.lom.utils.typefaces.TypefacesManager;
import com.cylelix.lom.views.circleProgress.DonutProgress;
import com.cylelix.lom.views.circleProgress.DonutProgressTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConfigurationManager
{
    /**
     * Asset path relative to the assets root, opened through AssetsManager.
     */
    public static final String CONFIGURATION_FILE_NAME = "applicationData" + File.separator + "application_configuration.json";

    /**
     * Suffixes appended to a button configuration key, for example "defaultButton.background" or
     * "defaultButton.text".
     */
    public static final String BUTTON_HIGHLIGHTED_BACKGROUND_KEY            = ".highlightedBackground";
    public static final String BUTTON_BACKGROUND_KEY                        = ".background";
    public static final String BUTTON_BACKGROUND_RADIUS_KEY                 = ".radius";
    public static final String BUTTON_TEXT_KEY                              = ".text";
    public static final String FONTS_KEY                                    = "fonts";
    public static final String COLORS_KEY                                   = "colors";
    public static final String DEFAULT_KEY                                  = "default";
    public static final String STYLE_CONFIGURATION_KEY                      = "styleConfiguration";
    public static final String APP_CONFIGURATION_KEY                        = "appConfiguration";
    public static final String UI_FONT_SIZE_KEY                             = "uiElementsTextSize";
    public static final String TIPS_PERIOD_KEY                              = "tipsPeriod";
    public static final String VARIABLES_KEY                                = "variables";
    public static final String STRINGS_KEY                                  = "strings";
    public static final String NUMBERS_KEY                                  = "numbers";
    public static final String MARKUP_KEY = "markup";
    public static final String MARKUP_ALIGNMENT_KEY                         = "alignment";
    public static final String MARKUP_COLOR_KEY                             = "color";
    public static final String MARKUP_FONT_KEY                              = "font";
    public static final String MARKUP_SIZE_KEY                              = "size";
    public static final String MARKUP_ALIGNMENT_LEFT_VALUE                  = "left";
    public static final String MARKUP_ALIGNMENT_RIGHT_VALUE                 = "right";
    public static final String MARKUP_ALIGNMENT_CENTER_VALUE                = "center";
    public static final String MARKUP_ALIGNMENT_JUSTIFIED_VALUE             = "justified";
    public static final String VALUES_KEY                                   = "values";
    public static final String DEFAULT_BUTTON_KEY                           = "defaultButton";

    /**
     * Suffixes that valueForKey tries before the bare key; resolveValuesWithVariables also uses
     * RADIUS_SUFFIX to pick the values it doubles on tablets.
     */
    public static final String ALIGNMENT_SUFFIX = ".alignment";
    public static final String FONT_SUFFIX = ".font";
    public static final String COLOR_SUFFIX = ".color";
    public static final String RADIUS_SUFFIX = ".radius";

    private Context context;
    private String defaultTypefaceName;

    // Members to cache what is parsed from configuration file
    private Map<String, String> colorsVariables;
    private Map<String, Typeface> typefaces;
    /**
     * Sizes from "uiElementsTextSize", scaled on tablets and rounded up to whole numbers.
     */
    private Map<String, Integer> typefacesSizes;
    /**
     * Configuration name, then tag, then the tag's attributes with their variables already
     * resolved.
     */
    private Map<String, Map<String,Map<String,Object>>> markupsConfiguration;
    private Map<String, Object> applicationConfiguration;
    /**
     * Flattened "values" section with variables resolved; valueForKey reads all style lookups from
     * here.
     */
    private Map<String, Object> styleConfiguration;
    /**
     * Flattened "strings" section in which each two-character "\n" sequence has been turned into a
     * real newline.
     */
    private Map<String, String> stringsConfiguration;

    private static ConfigurationManager sharedInstance;
    private static boolean isTablet = false;
    /**
     * Strings absent from this map, such as "justified", resolve to ALIGN_NORMAL in
     * textAlignmentFromString.
     */
    private static Map<String, Layout.Alignment> mapTextAlignment = new HashMap<>();

    static
    {
        mapTextAlignment.put(MARKUP_ALIGNMENT_LEFT_VALUE, Layout.Alignment.ALIGN_NORMAL);
        mapTextAlignment.put(MARKUP_ALIGNMENT_RIGHT_VALUE, Layout.Alignment.ALIGN_OPPOSITE);
        mapTextAlignment.put(MARKUP_ALIGNMENT_CENTER_VALUE, Layout.Alignment.ALIGN_CENTER);
    }

    /**
     * Must run before sharedInstance is used, which returns null until then. isTablet is assigned
     * first because the constructor reads it.
     */
    public static void initConfigurationManager(Context context)
    {
        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        sharedInstance = new ConfigurationManager(context);
    }

    public static ConfigurationManager sharedInstance()
    {
        return sharedInstance;
    }

    /**
     * Any exception while loading is printed and swallowed. Caches not yet assigned at that point
     * stay null, and later getters that read them throw.
     */
    private ConfigurationManager(Context context)
    {
        this.context = context;

        try
        {
            String JSONContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(CONFIGURATION_FILE_NAME));
            Map<String, Object> configurationData = (Map<String, Object>) JSONUtils.jsonObjectToJavaObject(new JSONObject(JSONContent));
            Map<String, Object> loadedStyleConfiguration = (Map<String, Object>) configurationData.get(STYLE_CONFIGURATION_KEY);

            // When "variables" is missing, empty maps stand in for it, so the later fonts lookup
            // and variable resolution find nothing instead of failing.
            Map<String, Object> variables = (Map<String, Object>) loadedStyleConfiguration.get(VARIABLES_KEY);
            if (variables != null) {
                colorsVariables = (Map<String, String>) variables.get(COLORS_KEY);
            }
            else
            {
                colorsVariables = new HashMap<>();
                variables = new HashMap<>();
            }


            // The default font name comes from variables.fonts.default. Typeface lookups fall back
            // to it when the configured name gives no typeface.
            Map<String, Object> fontsVariables = (Map<String, Object>) variables.get(FONTS_KEY);
            defaultTypefaceName = fontsVariables != null ? (String) fontsVariables.get(DEFAULT_KEY) : null;
            loadFontsSizeConfiguration(loadedStyleConfiguration);
            loadMarkupConfigurationUsingVariables((Map<String, Object>) loadedStyleConfiguration.get(MARKUP_KEY), variables);

            // Application settings are flattened but not resolved against variables.
            applicationConfiguration = flattenMap((Map<String, Object>) configurationData.get(APP_CONFIGURATION_KEY));
            // Flattening happens before resolving, so nested entries are checked as dot keys.
            // Example: {"title":{"color":"primary"}} with colors {"primary":"#FF0000"} becomes
            // "title.color" -> "#FF0000".
            styleConfiguration =  resolveValuesWithVariables(flattenMap((Map<String, Object>) loadedStyleConfiguration.get(VALUES_KEY)), variables);

            loadStringsConfiguration((Map<String, Object>) configurationData.get(STRINGS_KEY));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy, so callers cannot change the cached map.
     */
    public Map<String, String> colorsVariables()
    {
        return new HashMap<>(colorsVariables);
    }

    /**
     * Tries "key.color", then "key". Color.WHITE is passed to ColorUtils as the default.
     */
    public int colorForKey(String key)
    {
        return ColorUtils.representedColorWithDefault((String) valueForKey(key, COLOR_SUFFIX), Color.WHITE);
    }

    /**
     * With an empty suffix, both lookups in valueForKey use the same key, so only an exact match
     * is returned.
     */
    public String stringForKey(String key)
    {
        return (String) valueForKey(key, "");
    }

    public Layout.Alignment alignmentForKey(String key)
    {
        return textAlignmentFromString((String) valueForKey(key, ALIGNMENT_SUFFIX));
    }

    public int integerForKey(String key)
    {
        return ValuesUtils.integerFromObject(valueForKey(key, ""));
    }

    public boolean booleanForKey(String key)
    {
        return ValuesUtils.booleanFromObject(valueForKey(key, ""));
    }

    public double doubleForKey(String key)
    {
        return ValuesUtils.doubleFromObject(valueForKey(key, ""));
    }

    /**
     * Uses the default typeface when TypefacesManager gives none for the configured name,
     * including when no font is configured.
     */
    public Typeface typefaceForKey(String key)
    {
        String fontName = (String) valueForKey(key, FONT_SUFFIX);
        Typeface typeface = TypefacesManager.sharedInstance().typefaceForName(fontName);
        if (typeface == null) {
            typeface = TypefacesManager.sharedInstance().typefaceForName(defaultTypefaceName);
        }
        return typeface;
    }

    /**
     * Returns the default font name instead of the configured one when the configured name does
     * not give a typeface.
     */
    public String typefaceNameForKey(String key)
    {
        String fontName = (String) valueForKey(key, FONT_SUFFIX);
        Typeface typeface = TypefacesManager.sharedInstance().typefaceForName(fontName);
        if (typeface == null) {
            fontName = defaultTypefaceName;
        }
        return fontName;
    }

    /**
     * Falls back to the default font's file name when the configured name has no file.
     */
    public String typefaceFileNameForKey(String key)
    {
        String fontName = (String) valueForKey(key, FONT_SUFFIX);
        String filename = TypefacesManager.sharedInstance().typefaceFileForName(fontName);
        if (filename == null) {
            filename = TypefacesManager.sharedInstance().typefaceFileForName(defaultTypefaceName);
        }
        return filename;
    }

    /**
     * The span holds both the typeface and the name it was resolved from, and falls back to the
     * default pair.
     */
    public CustomTypefaceSpan typefaceSpanForKey(String key)
    {
        String fontName = (String) valueForKey(key, FONT_SUFFIX);
        Typeface typeface = TypefacesManager.sharedInstance().typefaceForName(fontName);
        if (typeface != null) {
            return new CustomTypefaceSpan(typeface, fontName);
        }
        return new CustomTypefaceSpan(TypefacesManager.sharedInstance().typefaceForName(defaultTypefaceName), defaultTypefaceName);
    }

    /**
     * Example: key "title" with suffix ".color" tries "title.color" and then "title". It returns
     * null when neither exists.
     */
    private Object valueForKey(String key, String suffix)
    {
        Object value = styleConfiguration.get(key + suffix);
        if (value == null)
        {
            value = styleConfiguration.get(key);
            if (value == null)
            {
                value = null;
            }
        }
        return value;
    }

    public List<Markup> markupParserBlocksForDefaultConfiguration()
    {
        return markupParserBlocksForConfiguration(DEFAULT_KEY);
    }

    /**
     * Builds one ConfigurationManagerMarkup for each tag in the named configuration. A name
     * missing from markupsConfiguration gives a null map, and the loop then throws a
     * NullPointerException.
     */
    public List<Markup> markupParserBlocksForConfiguration(String configuration)
    {
        Map<String, Map<String, Object>> currentMarkupsConfiguration = markupsConfiguration.get(configuration);
        List<Markup> markups = new ArrayList<>();

        for (String key : currentMarkupsConfiguration.keySet())
        {
            Map<String, Object> markupConfiguration = currentMarkupsConfiguration.get(key);
            Markup markup = ConfigurationManagerMarkup.markup(key, markupConfiguration);
            markups.add(markup);
        }
        return markups;
    }

    /**
     * Keys are flattened dot paths, for example "section.option".
     */
    public Object valueForApplicationConfigurationKey(String key)
    {
        return applicationConfiguration.get(key);
    }

    /**
     * Tries the ".fr" variant of the key first, then the plain key. Returns null when neither
     * exists.
     */
    public String localizedStringForKey(String key)
    {
        String string = stringsConfiguration.get(key + ".fr");
        if (string == null)
        {
            string = stringsConfiguration.get(key);
        }
        return string;
    }

    /**
     * Each variable name is replaced literally wherever it occurs, for example "${STEP_TITLE}" ->
     * a step title. A failing replacement, such as a null value or a null string, is printed and
     * skipped, and the loop moves on to the next variable.
     */
    public String localizedStringForKey(String key, Map<String, String> variables)
    {
        String localizedString = localizedStringForKey(key);
        for (String variable : variables.keySet())
        {
            try
            {
                localizedString = localizedString.replace(variable, variables.get(variable));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return localizedString;
    }

    public void configureLabel(TextView textview, String configurationKey, float fontSize)
    {
        configureLabel(textview, null, configurationKey, fontSize);
    }

    /**
     * fontSize is in sp. A null text keeps the view's current text.
     */
    public void configureLabel(TextView textview, String text, String configurationKey, float fontSize)
    {
        textview.setTextColor(colorForKey(configurationKey));
        configureAlignment(textview, alignmentForKey(configurationKey));
        textview.setTypeface(typefaceForKey(configurationKey));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        if (text != null)
        {
            textview.setText(text);
        }
    }

    public void configureButton(Button button, String configurationKey)
    {
        configureButton(button, null, configurationKey);
    }

    /**
     * Falls back to the "defaultButton" style when the configuration has no "<key>.background"
     * entry. Radius, colors and font are then all read from that chosen key.
     */
    public void configureButton(Button button, String title, String configurationKey)
    {
        String key = configurationKey;
        if (!styleConfiguration.containsKey(key + BUTTON_BACKGROUND_KEY))
        {
            key = DEFAULT_BUTTON_KEY;
        }
        StateListDrawable backgroundCustom = new StateListDrawable();

        GradientDrawable shapePressed = new GradientDrawable();
        GradientDrawable shape = new GradientDrawable();

        // The radius is configured in dp and converted to pixels. On tablets, a radius taken from
        // a variable has already been doubled into a Double, which integerForKey converts back to
        // an int.
        int radius = Utils.dpToPixel(context, integerForKey(key + BUTTON_BACKGROUND_RADIUS_KEY));
        shapePressed.setCornerRadius(radius);
        shape.setCornerRadius(radius);

        shapePressed.setColor(colorForKey(key + BUTTON_HIGHLIGHTED_BACKGROUND_KEY));
        shape.setColor(colorForKey(key + BUTTON_BACKGROUND_KEY));

        // The pressed state is added first because a StateListDrawable uses the first state that
        // matches. WILD_CARD matches every state, so adding it first would hide the pressed shape.
        backgroundCustom.addState(new int[] {android.R.attr.state_pressed}, shapePressed);
        backgroundCustom.addState(StateSet.WILD_CARD, shape);

        button.setBackgroundDrawable(backgroundCustom);

        button.setTypeface(typefaceForKey(key + BUTTON_TEXT_KEY));
        // The title size comes from the "buttonTitle" entry of uiElementsTextSize, not from the
        // button's key.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, applicationUIFontSizeForKey("buttonTitle"));
        button.setTextColor(colorForKey(key + BUTTON_TEXT_KEY));

        if (!TextUtils.isEmpty(title))
        {
            button.setText(title);
        }

        button.setGravity(Gravity.CENTER);
        int padding = button.getResources().getDimensionPixelSize(R.dimen.button_block_horizontal_padding);
        button.setPadding(padding, 0, padding, 0);


        // Removes any transformation method, such as the theme's all-caps transformation, so the
        // title is shown as written.
        button.setTransformationMethod(null);
    }

    /**
     * Colors and font come from the fixed "listProgressIndicator.*" keys.
     */
    public void configureDonutProgressTheme(DonutProgress donutProgress)
    {
        DonutProgressTheme donutProgressTheme = new DonutProgressTheme();
        donutProgressTheme.setUnfinishedStrokeColor(colorForKey("listProgressIndicator.track"));
        donutProgressTheme.setFinishedStrokeColor(colorForKey("listProgressIndicator.progress"));
        donutProgressTheme.setInnerBackgroundColor(colorForKey("listProgressIndicator.background"));
        donutProgressTheme.setTextColor(colorForKey("listProgressIndicator.text"));
        donutProgressTheme.setTextTypeFace(typefaceForKey("listProgressIndicator.text"));
        donutProgress.setTheme(donutProgressTheme);
    }

    /**
     * Unboxing throws a NullPointerException if the key is not in uiElementsTextSize.
     */
    public int applicationUIFontSizeForKey(String key)
    {
        return typefacesSizes.get(key);
    }

    public static Layout.Alignment textAlignmentFromString(String string)
    {
        Layout.Alignment alignment = mapTextAlignment.get(string);
        if (alignment == null) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        return alignment;
    }

    /**
     * Works recursively. Example: {"a":{"b":1,"c":{"d":2}},"e":3} becomes
     * {"a.b":1,"a.c.d":2,"e":3}. The loop reads the original map and changes only the copy, so the
     * map being iterated is never modified.
     */
    public static Map<String, Object> flattenMap(Map<String, Object> map)
    {
        Map<String, Object> res = new HashMap<>(map);
        for (String key : map.keySet())
        {
            Object value = map.get(key);
            if (value instanceof Map)
            {
                Map<String,Object> flattenedMap = flattenMap((Map<String, Object>) value);
                for (String subKey : flattenedMap.keySet())
                {
                    res.put(key + "." + subKey, flattenedMap.get(subKey));
                }
                res.remove(key);
            }
        }
        return res;
    }

    /**
     * Each variable group must be a map. All groups are merged into one lookup, so a name defined
     * in more than one group keeps whichever group is merged last. A value that equals a variable
     * name is replaced by the variable's value; any other value stays as it is.
     */
    public static Map<String, Object> resolveValuesWithVariables(Map<String, Object> values, Map<String, Object> variables)
    {
        Map<String, Object> allVariables = new HashMap<>();
        for (Object mapVariables : variables.values())
        {
            allVariables.putAll((Map<String, Object>) mapVariables);
        }
        Map<String, Object> result = new HashMap<>(values);
        for (String key : values.keySet())
        {
            Object variableValue = allVariables.get(values.get(key));
            if (variableValue != null)
            {
                // Only values resolved from a variable are doubled. Example: a ".radius" variable
                // of 8 becomes 16.0 on a tablet, and a literal radius is left unchanged. The cast
                // requires the variable to be an Integer.
                if (isTablet && key.endsWith(RADIUS_SUFFIX))
                {
                    result.put(key, 2d * (double) ((Integer) variableValue).intValue());
                }
                else
                {
                    result.put(key, variableValue);
                }
            }
        }
        return result;
    }

    /**
     * Each flattened value must be a String, or the cast throws. Example: "Line\\nNext" as it
     * appears in the JSON text becomes two lines.
     */
    public void loadStringsConfiguration(Map<String, Object> configuration)
    {
        stringsConfiguration = new HashMap<>();
        Map<String, Object> flattenedMap = flattenMap(configuration);

        for (String key : flattenedMap.keySet())
        {
            stringsConfiguration.put(key, ((String) flattenedMap.get(key)).replace("\\n", "\n"));
        }
    }

    /**
     * Example: on a phone the modifier is 1, so a size of 14.5 becomes ceil(14.5) = 15. On
     * tablets, each size is multiplied by Consts.TABLET_TEXT_RATIO before rounding up.
     */
    public void loadFontsSizeConfiguration(Map<String, Object> configuration)
    {
        Map<String, Object> mapTypefaceSize = (Map<String, Object>) configuration.get(UI_FONT_SIZE_KEY);
        typefacesSizes = new HashMap<>();
        float modifier = 1f;
        if (isTablet)
        {
            modifier = Consts.TABLET_TEXT_RATIO;
        }
        for (String key : mapTypefaceSize.keySet())
        {
            typefacesSizes.put(key, (int)Math.ceil(ValuesUtils.floatFromObject(mapTypefaceSize.get(key)) * modifier));
        }
    }

    /**
     * Resolves each tag's attributes separately, for example default -> b -> {"color":"primary"}.
     * Tablet radius doubling applies only to attribute keys ending in ".radius".
     */
    public void loadMarkupConfigurationUsingVariables(Map<String, Object> loadedConfiguration, Map<String, Object> variables)
    {
        markupsConfiguration = new HashMap<>();

        for (String configurationName : loadedConfiguration.keySet())
        {
            Map<String, Map<String, Object>> markupConfiguration = new HashMap<>();
            Map<String, Map<String, Object>> configurationTags = (Map<String, Map<String, Object>>) loadedConfiguration.get(configurationName);

            for (String markupTag : configurationTags.keySet())
            {
                Map<String, Object> tagConfiguration = configurationTags.get(markupTag);
                markupConfiguration.put(markupTag, resolveValuesWithVariables(tagConfiguration, variables));
            }
            markupsConfiguration.put(configurationName, markupConfiguration);
        }
    }

    /**
     * A null or empty key leaves that property unchanged. The 1.3 line spacing multiplier is
     * applied whenever the view is not null.
     */
    public void configureTextView(TextView textView, final String fontKey, final String fontSizeKey, String colorKey)
    {
        if (textView != null)
        {
            if (!TextUtils.isEmpty(fontKey))
            {
                textView.setTypeface(typefaceForKey(fontKey));
            }
            if (!TextUtils.isEmpty(fontSizeKey))
            {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, applicationUIFontSizeForKey(fontSizeKey));
            }
            if (!TextUtils.isEmpty(colorKey))
            {
                textView.setTextColor(colorForKey(colorKey));
            }
            textView.setLineSpacing(0, 1.3f);
        }
    }


    /**
     * Sets the parser's spannable output and uses the parser's line spacing as the extra spacing.
     */
    public void configureTextViewWithParser(TextView textView, String html, MarkupParser parser)
    {
        if(textView != null && parser != null)
        {
            textView.setText(parser.spannableString(html), TextView.BufferType.SPANNABLE);
            textView.setLineSpacing(parser.getLineSpacing(), 1.3f);
        }
    }


    /**
     * alignmentForKey never returns null, because textAlignmentFromString falls back to
     * ALIGN_NORMAL, so the switch always receives a value.
     */
    public void configureAlignment(TextView textview, Layout.Alignment alignment)
    {
        switch (alignment)
        {
            case ALIGN_CENTER:
                textview.setGravity(Gravity.CENTER);
                break;
            case ALIGN_NORMAL:
                textview.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case ALIGN_OPPOSITE:
                textview.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

    }

    public static boolean isTablet()
    {
        return isTablet;
    }

    public String getDefaultTypefaceName() {
        return defaultTypefaceName;
    }

    /**
     * Converts a size in sp to pixels for this context.
     */
    public int fontSizeInPixel(int size)
    {
        return Utils.spToPixel(context, size);
    }
}
