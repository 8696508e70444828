/*
 * Holds the precipitation probabilities of the minutely forecast, one float per step.
 */
package com.weather.app.bean;

import java.util.List;

/**
 * Precipitation of the next two hours: the probability of each part of it.
 */
public class MinutelyBean {
    private List<Float> probability;

    public List<Float> getProbability() {
        return probability;
    }
}
