/*
 * Priority values for the job queue, used by BaseTask's default constructor.
 */
package com.mironor.app.task;

public class Priority {
    public static int low = 0;
    public static int medium = 500;
    public static int high = 1000;
}
