/*
 * Declares an empty class, with no fields or methods.
 */
package com.cylelix.lom.data.interfaces;

public class CardInterface {
}
