/*
 * The fields have getters but no setters, so they only get values through reflection; getData
 * gives null when nothing filled it.
 */
package com.quabelio.qckj.bean;

import java.util.List;

/** The short-video categories. */
public class VideoCateBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
