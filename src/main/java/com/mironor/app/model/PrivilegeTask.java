/*
 * Plain data object for one task row. All counts and amounts stay strings as received, so callers
 * must parse them themselves and handle null.
 */
package com.mironor.app.model;

/**
 * 特权任务
 */
public class PrivilegeTask {
    private String taskName;
    private String taskType;
    private String inviteCount;
    private String buyAmount;
    private String restAmount;
    private String isFinished;// T 已完成

    /**
     * True only for exactly "T"; null or any other value counts as unfinished.
     */
    public boolean isFinished() {
        return "T".equals(isFinished);
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getRestAmount() {
        return restAmount;
    }
}
