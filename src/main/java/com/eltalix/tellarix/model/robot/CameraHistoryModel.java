/*
 * Groups camera pictures under a date: each CameraHistoryModel holds two separate lists of
 * HistoryPicsBean, and each picture carries its own list of AlgorithmDataBean type and value
 * pairs. Every accessor only reads or writes its field, so the lists start null. Getters return
 * the held list reference itself, so changes a caller makes through it show up in the model.
 */
package com.eltalix.tellarix.model.robot;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class CameraHistoryModel extends BaseModel{

    public String date;
    /**
     * pics and historyPics share an element type but are filled independently; nothing here copies
     * or merges one into the other.
     */
    public List<HistoryPicsBean> pics;
    public List<HistoryPicsBean> historyPics;

    public String getDate() {
        return date;
    }

    public List<HistoryPicsBean> getHistoryPics() {
        return historyPics;
    }

    public List<HistoryPicsBean> getPics() {
        return pics;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHistoryPics(List<HistoryPicsBean> historyPics) {
        this.historyPics = historyPics;
    }

    public void setPics(List<HistoryPicsBean> pics) {
        this.pics = pics;
    }

    public static class HistoryPicsBean {

        public String url;
        /**
         * id is a primitive int, so an absent value reads as 0 rather than null.
         */
        public int id;
        public String position;
        /**
         * time and date are kept as unparsed text, separate from the outer model's date.
         */
        public String time;
        public String date;
        public String picType;
        public List<AlgorithmDataBean> algorithmData;

        public List<AlgorithmDataBean> getAlgorithmData() {
            return algorithmData;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getPicType() {
            return picType;
        }

        public String getPosition() {
            return position;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public void setAlgorithmData(List<AlgorithmDataBean> algorithmData) {
            this.algorithmData = algorithmData;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        /**
         * Each entry pairs an algorithm type with a value, both as text; nothing stops a type from
         * appearing more than once for the same picture.
         */
        public static class AlgorithmDataBean{
            public String algorithmType;
            public String val;

            public String getAlgorithmType() {
                return algorithmType;
            }

            public String getVal() {
                return val;
            }

            public void setAlgorithmType(String algorithmType) {
                this.algorithmType = algorithmType;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }


}
