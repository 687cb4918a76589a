/*
 * Declares an empty class with no fields or methods.
 */
package com.mironor.app.constant;

public class Params {
}
