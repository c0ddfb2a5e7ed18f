/*
 * Switches the text inside a b tag to the bold variant of the current typeface. When the tag
 * opens, it reads the typeface name from any CustomTypefaceSpan already in the configuration, and
 * falls back to the default name from ConfigurationManager. It then stores a new span that holds
 * the bold typeface for that name together with the name itself.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;
import com.cylelix.lom.utils.typefaces.TypefacesManager;

import java.util.Map;

public class MarkupBold extends Markup {

    public static final String TAG = "b";

    /**
     * MarkupItalic uses the same span class and so the same key. Bold and italic therefore share
     * one slot, and the later tag's span replaces the earlier one.
     */
    public static final String STYLE_KEY = CustomTypefaceSpan.class.getSimpleName();

    public static MarkupBold boldMarkup() {
        return new MarkupBold();
    }

    protected MarkupBold() {
        super(TAG);
    }

    // MARK - Markup API

    @Override
    public void openingMarkupFound(String markupStyleDescription,
                                   Map<String, Object> configuration,
                                   Map<String, Object> context,
                                   Map<String, String> attributes) {
        super.openingMarkupFound(markupStyleDescription, configuration, context, attributes);

        String typefaceName;
        if( configuration.get(STYLE_KEY) != null) {
            CustomTypefaceSpan customTypefaceSpan = (CustomTypefaceSpan)configuration.get(STYLE_KEY);
            typefaceName = customTypefaceSpan.getTypefaceName();
        } else {
            typefaceName = ConfigurationManager.sharedInstance().getDefaultTypefaceName();
        }

        configuration.put(STYLE_KEY, new CustomTypefaceSpan(
                TypefacesManager.sharedInstance().boldTypefaceForName(typefaceName), typefaceName));
    }
}
