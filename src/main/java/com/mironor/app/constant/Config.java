/*
 * Groups two empty nested static classes, App and User, under one holder class.
 */
package com.mironor.app.constant;

public class Config {
	public static class App {
	}

	public static class User {
	}
}
