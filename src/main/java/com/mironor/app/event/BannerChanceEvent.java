/*
 * Event that carries an integer chance value, fixed when the event is built.
 */
package com.mironor.app.event;

public class BannerChanceEvent extends BaseEvent {
    private int chance;

    public BannerChanceEvent(int chance) {
        this.chance = chance;
    }

    public int getChance() {
        return chance;
    }
}
