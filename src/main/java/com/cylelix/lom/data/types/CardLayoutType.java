/*
 * Enum with no constants, so it has no values to resolve.
 */
package com.cylelix.lom.data.types;

@SuppressWarnings("unused")
public enum CardLayoutType
{;
}
