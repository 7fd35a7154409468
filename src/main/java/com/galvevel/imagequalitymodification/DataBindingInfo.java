/*
 * Declares an empty class with no fields or methods.
 */
package com.galvevel.imagequalitymodification;

public class DataBindingInfo {
}
