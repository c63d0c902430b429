/*
 * Holds four boolean flags, sound, touch, quick_stop and results_order, each with an is-getter and
 * a setter. Primitive booleans default to false, so a fresh instance reports every flag off until
 * its setter is called.
 */
package com.example.decision.model.json;

public class AppConfigData {

    private boolean sound;
    private boolean touch;

    private boolean quick_stop;

    private boolean results_order;

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isTouch() {
        return touch;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public boolean isQuick_stop() {
        return quick_stop;
    }

    public void setQuick_stop(boolean quick_stop) {
        this.quick_stop = quick_stop;
    }

    public boolean isResults_order() {
        return results_order;
    }

    public void setResults_order(boolean results_order) {
        this.results_order = results_order;
    }
}
