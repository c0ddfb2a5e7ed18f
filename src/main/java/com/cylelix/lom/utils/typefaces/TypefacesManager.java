/*
 * Loads font files from the app's assets as described by a configuration map and looks up
 * typefaces by key, including their bold, italic and bold-italic variants. initTypefacesManager
 * must run before sharedInstance returns an instance. registerTypefaces fills three maps from the
 * "files" list of name and file pairs and from the "traits" map, which gives each typeface name
 * its variant names. It then rebuilds the variant-name sets from every traits entry registered so
 * far. Each variant lookup returns the name's own typeface when the name is already in the
 * matching set, and otherwise follows that name's traits entry.
 */
package com.cylelix.lom.utils.typefaces;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TypefacesManager {
    private static TypefacesManager sharedInstance;
    private Context context;

    private Map<String, Typeface> mapTypefaces;
    private Map<String, String> mapTypefacesFiles;
    private Map<String, Map<String, String>> mapTraits;
    private Set<String> boldTypefacesNames;
    private Set<String> italicTypefacesNames;
    private Set<String> boldItalicTypefacesNames;

    static public final String FILE_KEY = "file";
    static public final String NAME_KEY = "name";
    static public final String FILES_KEY = "files";
    static public final String TRAITS_KEY = "traits";
    static public final String BOLD_KEY = "bold";
    static public final String ITALIC_KEY = "italic";
    static public final String BOLD_ITALIC_KEY = "boldItalic";

    static public TypefacesManager sharedInstance() {
        return sharedInstance;
    }

    static public void initTypefacesManager(Context context) {
        TypefacesManager.sharedInstance = new TypefacesManager(context);
    }

    private TypefacesManager(Context context) {
        this.mapTypefaces = new HashMap<>();
        this.mapTypefacesFiles = new HashMap<>();
        this.mapTraits = new HashMap<>();
        this.boldTypefacesNames = new HashSet<>();
        this.italicTypefacesNames = new HashSet<>();
        this.boldItalicTypefacesNames = new HashSet<>();

        this.context = context;
    }

    public void registerTypefaces(Map<String, Object> typefacesData) {
        // Both the "files" and "traits" entries must be present, because a missing entry makes the
        // loop below throw NullPointerException.
        List<Map<String, String>> typefacesFiles = (List<Map<String, String>>) typefacesData.get(FILES_KEY);
        for(Map<String, String> description: typefacesFiles) {
            String fontKey = description.get(NAME_KEY);
            String fileName = description.get(FILE_KEY);
            // The file name is a path inside the app's assets. A later description with the same
            // name replaces the earlier typeface and file.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), fileName);
            mapTypefaces.put(fontKey, tf);
            mapTypefacesFiles.put(fontKey, fileName);
        }

        Map<String, Map<String, String>> typefacesTraits = (Map<String, Map<String, String>>) typefacesData.get(TRAITS_KEY);
        for(String typefaceName: typefacesTraits.keySet()) {
            Map<String, String> configurationTraits = typefacesTraits.get(typefaceName);
            // The traits are copied into a new map, so later changes to the caller's map do not
            // reach mapTraits.
            Map<String, String> tmpTraits = new HashMap<>();
            for(String key: configurationTraits.keySet()) {
                tmpTraits.put(key, configurationTraits.get(key));
            }
            mapTraits.put(typefaceName, tmpTraits);
        }

        // The sets are rebuilt from all of mapTraits, which still holds traits from earlier calls,
        // so no registered variant name is lost.
        boldTypefacesNames = new HashSet<>();
        italicTypefacesNames = new HashSet<>();
        boldItalicTypefacesNames = new HashSet<>();
        for(Map<String, String> traits: mapTraits.values()) {
            String typefaceName = traits.get(BOLD_KEY);
            if(typefaceName!=null) {
                boldTypefacesNames.add(typefaceName);
                // A bold or italic variant name also goes into the bold-italic set, so
                // isTypefaceBoldItalic is true for it and boldItalicTypefaceForName returns it
                // unchanged.
                boldItalicTypefacesNames.add(typefaceName);
            }
            typefaceName = traits.get(ITALIC_KEY);
            if(typefaceName!=null) {
                italicTypefacesNames.add(typefaceName);
                boldItalicTypefacesNames.add(typefaceName);
            }
            typefaceName = traits.get(BOLD_ITALIC_KEY);
            if(typefaceName!=null) {
                boldItalicTypefacesNames.add(typefaceName);
            }
        }
    }

    public Typeface typefaceForName(String name) {
        return mapTypefaces.get(name);
    }

    public String typefaceFileForName(String name) {
        return mapTypefacesFiles.get(name);
    }

    public Typeface boldTypefaceForName(String name) {
        boolean isBold = isTypefaceBold(name);
        String updatedName = name;
        if(!isBold) {
            // The name must have a traits entry, or this throws NullPointerException. If it has no
            // bold variant, updatedName is null and the result is null. For example, with traits
            // {"Regular": {"bold": "Bold"}}, "Regular" resolves to the "Bold" typeface, and "Bold"
            // resolves to itself because it is in the bold set.
            updatedName = mapTraits.get(name).get(BOLD_KEY);
        }
        return typefaceForName(updatedName);
    }

    public Typeface italicTypefaceForName(String name) {
        boolean isItalic = isTypefaceItalic(name);
        String updatedName = name;
        if(!isItalic) {
            updatedName = mapTraits.get(name).get(ITALIC_KEY);
        }
        return typefaceForName(updatedName);
    }

    public Typeface boldItalicTypefaceForName(String name) {
        boolean isBoldItalic = isTypefaceBoldItalic(name);
        String updatedName = name;
        if(!isBoldItalic) {
            updatedName = mapTraits.get(name).get(BOLD_ITALIC_KEY);
        }
        return typefaceForName(updatedName);
    }

    public boolean isTypefaceBold(String name) {
        return boldTypefacesNames.contains(name);
    }

    public boolean isTypefaceItalic(String name) {
        return italicTypefacesNames.contains(name);
    }

    public boolean isTypefaceBoldItalic(String name) {
        return boldItalicTypefacesNames.contains(name);
    }
}
