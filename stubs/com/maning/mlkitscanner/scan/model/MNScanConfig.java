// Stand-in for MNMLKitScanner's MNScanConfig (com.github.maning0303:MNMLKitScanner, not served here): only the members this app calls,
// plus the getters the stand-in scan page reads. It travels as a Serializable intent extra; the custom view callback is not
// serializable, so, as in the library, it is kept aside for the scan page that the config opens.
package com.maning.mlkitscanner.scan.model;

import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;

import java.io.Serializable;

public class MNScanConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum LaserStyle {
        Line, Grid
    }

    private static MNCustomViewBindCallback customViewBindCallback;

    private boolean showBeep;
    private boolean showVibrate;
    private boolean showPhotoAlbum;
    private boolean showLightController;
    private int activityOpenAnime;
    private int activityExitAnime;
    private String scanHintText = "";
    /**
     * From scanColor down to statusBarDarkMode the values are stored but have no getter in this
     * stub, so nothing reads them; in the library the scan page uses them for the scan line, zoom,
     * result points and status bar.
     */
    private String scanColor;
    private boolean supportZoom;
    private LaserStyle laserStyle = LaserStyle.Line;
    private boolean fullScreenScan;
    private int resultPointRadiusCorners;
    private int resultPointRadiusCircle;
    private int resultPointStrokeWidth;
    private String resultPointColor;
    private String resultPointStrokeColor;
    private String statusBarColor;
    private boolean statusBarDarkMode;
    private int customShadeViewLayoutID;

    public boolean isShowBeep() { return showBeep; }
    public boolean isShowVibrate() { return showVibrate; }
    public boolean isShowPhotoAlbum() { return showPhotoAlbum; }
    public boolean isShowLightController() { return showLightController; }
    public int getActivityOpenAnime() { return activityOpenAnime; }
    public int getActivityExitAnime() { return activityExitAnime; }
    public String getScanHintText() { return scanHintText; }
    public int getCustomShadeViewLayoutID() { return customShadeViewLayoutID; }

    public static MNCustomViewBindCallback getCustomViewBindCallback() {
        return customViewBindCallback;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowBeep(boolean show) { config.showBeep = show; return this; }
        public Builder isShowVibrate(boolean show) { config.showVibrate = show; return this; }
        public Builder isShowPhotoAlbum(boolean show) { config.showPhotoAlbum = show; return this; }
        public Builder isShowLightController(boolean show) { config.showLightController = show; return this; }
        public Builder setActivityOpenAnime(int anim) { config.activityOpenAnime = anim; return this; }
        public Builder setActivityExitAnime(int anim) { config.activityExitAnime = anim; return this; }
        public Builder setScanHintText(String text) { config.scanHintText = text; return this; }
        public Builder setScanColor(String color) { config.scanColor = color; return this; }
        public Builder setSupportZoom(boolean support) { config.supportZoom = support; return this; }
        public Builder setLaserStyle(LaserStyle style) { config.laserStyle = style; return this; }
        public Builder setFullScreenScan(boolean full) { config.fullScreenScan = full; return this; }

        public Builder setResultPointConfigs(int radiusCorners, int radiusCircle, int strokeWidth, String color, String strokeColor) {
            config.resultPointRadiusCorners = radiusCorners;
            config.resultPointRadiusCircle = radiusCircle;
            config.resultPointStrokeWidth = strokeWidth;
            config.resultPointColor = color;
            config.resultPointStrokeColor = strokeColor;
            return this;
        }

        public Builder setStatusBarConfigs(String color, boolean darkMode) {
            config.statusBarColor = color;
            config.statusBarDarkMode = darkMode;
            return this;
        }

        public Builder setCustomShadeViewLayoutID(int layoutId, MNCustomViewBindCallback callback) {
            config.customShadeViewLayoutID = layoutId;
            customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
