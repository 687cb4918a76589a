/*
 * An abstract class with no members, so it declares nothing for subclasses to inherit.
 */
package com.mironor.app.net;

public abstract class BaseClientUsage {
}
