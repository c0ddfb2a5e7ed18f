/*
 * Maps banner alignment strings to enum constants through a table filled once in the static block,
 * falling back to AlignmentLeft for anything it does not know.
 */
package com.cylelix.lom.data.types;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum BannerType
{
    AlignmentLeft("left"),
    AlignmentCenter("center"),
    AlignmentRight("right"),
    AlignmentFullSpan("fullspan");

    /**
     * Keyed by getValue(); the static block runs after all constants exist, so all four are in it.
     */
    private static Map<String, BannerType> bannerTypeMap = new HashMap<String, BannerType>();

    static
    {
        for (BannerType banner : values())
        {
            bannerTypeMap.put(banner.getValue(), banner);
        }
    }

    private String value;

    BannerType(String value)
    {
        this.value = value;
    }

    public static BannerType bannerTypeFromString(String value)
    {
        BannerType bannerType;
        // Null and unknown strings such as "top" both give AlignmentLeft; matching is exact, so
        // "Left" also falls back.
        if (value == null)
        {
            bannerType = AlignmentLeft;
        }
        else
        {
            bannerType = bannerTypeMap.get(value);
            if (bannerType == null)
            {
                bannerType = AlignmentLeft;
            }
        }
        return bannerType;
    }

    public String getValue()
    {
        return value;
    }
}
