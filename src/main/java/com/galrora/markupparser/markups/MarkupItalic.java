/*
 * Switches the text inside an i tag to the italic variant of the current typeface. When the tag
 * opens, it takes the typeface name from a CustomTypefaceSpan already in the configuration, or the
 * ConfigurationManager default when there is none. It then stores a new span with the italic
 * typeface for that name.
 */
package com.galrora.markupparser.markups;

import com.galrora.markupparser.Markup;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;
import com.cylelix.lom.utils.typefaces.TypefacesManager;

import java.util.Map;

public class MarkupItalic extends Markup {

    public static final String TAG = "i";

    public static final String STYLE_KEY = CustomTypefaceSpan.class.getSimpleName();

    public static MarkupItalic italicMarkup() {
        return new MarkupItalic();
    }

    protected MarkupItalic() {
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

        // The span keeps the family name as well as the typeface, so a nested b or i tag can look
        // up its own variant of the same family.
        configuration.put(STYLE_KEY, new CustomTypefaceSpan(
                TypefacesManager.sharedInstance().italicTypefaceForName(typefaceName), typefaceName));
    }
}
