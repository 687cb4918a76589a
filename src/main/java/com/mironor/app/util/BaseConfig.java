/*
 * Base for preference-backed settings: each subclass opens its own private preferences file, named
 * after the subclass's simple class name, and starts with empty per-type caches. A subclass called
 * UserConfig, for example, reads and writes the file "UserConfig".
 */
package com.mironor.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mironor.app.App;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseConfig 
{
    private SharedPreferences prefs;

    private Map<String, Integer> intCache;

    private Map<String, Boolean> boolCache;

    private Map<String, String> stringCache;

    private Map<String, Long> longCache;

    public BaseConfig() 
    {
    	// getClass() is the runtime subclass, so two subclasses never share a file, but two
    	// subclasses with the same simple name would.
    	prefs = App.getInstance().getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);

		intCache = new HashMap<String, Integer>();
		boolCache = new HashMap<String, Boolean>();
		stringCache = new HashMap<String, String>();
		longCache = new HashMap<String, Long>();
	}
}
