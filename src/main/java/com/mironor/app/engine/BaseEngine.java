/*
 * Base for engines: keeps the Context given at construction and the default EventBus for posting
 * events.
 */
package com.mironor.app.engine;

import android.content.Context;

import de.greenrobot.event.EventBus;

public abstract class BaseEngine {
	protected EventBus eventBus = EventBus.getDefault();
	protected Context context;

	public BaseEngine(Context context) {
		this.context = context;
	}
}
