/*
 * Holds the alerts of a weather answer as title and description pairs. content may be null, which
 * is why HeaderView reads it through orEmpty.
 */
package com.weather.app.bean;

import java.util.List;

/**
 * The weather warnings in force for a location.
 */
public class AlertBean {
    private List<AlertContentBean> content;

    public List<AlertContentBean> getContent() {
        return content;
    }

    public static class AlertContentBean {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
