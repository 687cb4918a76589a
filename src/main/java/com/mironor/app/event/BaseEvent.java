/*
 * Common abstract parent for all event classes in this package, with no members of its own.
 */
package com.mironor.app.event;

public abstract class BaseEvent {}
