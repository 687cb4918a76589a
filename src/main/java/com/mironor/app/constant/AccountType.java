/*
 * Declares an empty final class with no fields or methods.
 */
package com.mironor.app.constant;

public final class AccountType {
}
