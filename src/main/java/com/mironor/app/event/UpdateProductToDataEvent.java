/*
 * Event with no fields or constructor arguments; only its type carries meaning.
 */
package com.mironor.app.event;

public class UpdateProductToDataEvent extends BaseEvent {
}
