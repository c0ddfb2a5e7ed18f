/*
 * Builds text spans for one markup tag from its configuration entry, which has already had its
 * variables resolved. ConfigurationManager.markupParserBlocksForConfiguration creates one instance
 * per tag. When the parser finds that tag's opening marker, openingMarkupFound adds alignment,
 * color, size and font spans to the styles map, each under a fixed key, so a later put of the same
 * kind replaces the earlier one. A font span is always added, using the default font when none is
 * configured.
 */
package com.cylelix.lom.utils.configurationManager;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.Markup;
import com.galrora.markupparser.markups.MarkupColor;
import com.cylelix.lom.utils.Consts;
import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;
import com.cylelix.lom.utils.typefaces.TypefacesManager;

import java.util.Map;

public class ConfigurationManagerMarkup extends Markup
{
    public static final String MARKUP_COLOR_KEY                             = "color";
    public static final String MARKUP_FONT_KEY                              = "font";
    public static final String MARKUP_SIZE_KEY                              = "size";
    public static final String MARKUP_ALIGNMENT_KEY                         = "alignment";

    private Map<String, Object> markupConfiguration;

    public static ConfigurationManagerMarkup markup(String tag, Map<String, Object>configuration)
    {
        return new ConfigurationManagerMarkup(tag, configuration);
    }

    protected ConfigurationManagerMarkup(String tag, Map<String, Object>configuration)
    {
        super(tag);
        markupConfiguration = configuration;
    }

    @Override
    public void openingMarkupFound(String tag, Map<String, Object> styles, Map<String, Object> context, Map<String, String> params)
    {
        super.openingMarkupFound(tag, styles, context, params);

        // The alignment string goes through textAlignmentFromString, so an unknown value becomes
        // ALIGN_NORMAL.
        Object value = markupConfiguration.get(MARKUP_ALIGNMENT_KEY);
        if (value != null)
        {
            String key = AlignmentSpan.class.getSimpleName();
            Layout.Alignment alignment = ConfigurationManager.textAlignmentFromString((String)value);
            styles.put(key, new AlignmentSpan.Standard(alignment));
        }

        value = markupConfiguration.get(MARKUP_COLOR_KEY);
        if (value != null)
        {
            String key = MarkupColor.STYLE_KEY;
            int color = ColorUtils.representedColor((String)value);
            styles.put(key, new ForegroundColorSpan(color));

        }

        value = markupConfiguration.get(MARKUP_SIZE_KEY);
        if (value != null)
        {
            String key = AbsoluteSizeSpan.class.getSimpleName();
            // The size must be a numeric string, or Integer.valueOf throws. It is treated as dip,
            // since the span is built with true. On tablets it is scaled and then truncated, not
            // rounded up as in loadFontsSizeConfiguration.
            double size = Integer.valueOf((String)value).intValue();
            float modifier = 1f;
            if (ConfigurationManager.isTablet())
            {
                modifier = Consts.TABLET_TEXT_RATIO;
            }
            styles.put(key, new AbsoluteSizeSpan((int)(size * modifier), true));
        }

        value = markupConfiguration.get(MARKUP_FONT_KEY);
        if (value != null)
        {
            Typeface typeface = TypefacesManager.sharedInstance().typefaceForName((String)value);
            String key = CustomTypefaceSpan.class.getSimpleName();
            styles.put(key, new CustomTypefaceSpan(typeface, (String)value));
        }
        else
        {
            // Without a configured font, the span uses ConfigurationManager's default font name,
            // so the shared instance must already exist.
            Typeface typeface = TypefacesManager.sharedInstance().typefaceForName(ConfigurationManager.sharedInstance().getDefaultTypefaceName());
            String key = CustomTypefaceSpan.class.getSimpleName();
            styles.put(key, new CustomTypefaceSpan(typeface, ConfigurationManager.sharedInstance().getDefaultTypefaceName()));
        }
    }
}
