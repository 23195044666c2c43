/*
 * A video player view that adds a remote-control overlay. Taps on its buttons change zoom, speed
 * mode, preset source and axis visibility, and each tap is reported through ControlClickListener.
 * Two joysticks report directions through ControlShakeListener, each one throttled by its own
 * timer. Which views exist depends on mIfCurrentIsFullscreen, because getLayoutId and init both
 * branch on it, so the setters find the view on getCurrentPlayer and skip it when it is null. The
 * setters also keep their raw values in fields, so startWindowFullscreen can copy them onto the
 * new full-screen player, and resolveNormalVideoShow copies the preset index back on return.
 */
package com.eltalix.tellarix.widget.video;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.eltalix.tellarix.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Player whose controls depend on mIfCurrentIsFullscreen: the landscape layout has zoom buttons, two rockers, scale
 * views and speed and track axes, and the portrait layout has a timer button. Both have the
 * thermometer, location, camera and warning views.
 */
public class ControlVideo extends StandardGSYVideoPlayer {

    /**
     * Receives joystick start, throttled direction and finish events. Both rockers' onStart and
     * onFinish call it without a null check, so it must be set before a full-screen rocker is
     * touched.
     */
    private ControlShakeListener controlShakeListener;

    /**
     * Receives onStartControl and onControlUpdated for taps handled by onClick, and
     * onFinishControl once taps stop for 2 seconds. Every call site checks it for null first.
     */
    private ControlClickListener controlClickListener;

    private Group controlGroup;
    private ImageView addIv;
    private ImageView subtractIv;
    private TextView multipleTv;
    private TextView thermometerTv;
    /**
     * Kept so startWindowFullscreen can pass the last text to the new player.
     */
    private String temperature;

    private HorizontalScaleView horizontalScaleView;
    /**
     * Raw value before the 180 factor in setHorizontal_scale, kept for startWindowFullscreen.
     */
    private float horizontalScale;
    private VerticalScaleView verticalScaleView1;
    private VerticalScaleView2 verticalScaleView2;
    /**
     * Raw values before the 90 factor in the vertical setters, kept for startWindowFullscreen.
     */
    private float verticalScale1;
    private float verticalScale2;
    private RockerView directionRocker;

    private SpeedAxisView speedAxisView;
    private TrackAxisView trackAxisView;
    /**
     * Sources passed to setUp, with selectedIndex picking the entry. The heat button switches
     * between entries 0 and 1, so that button needs a list of at least two.
     */
    private List<String> presetList = new ArrayList<>();
    private int selectedIndex = 0;

    private RockerView trackRocker;
    private List<Float> trackPresets;

    private ImageView locationIv;
    private ImageView cameraIv;
    private ImageView timerIv;
    private ImageView speed1Iv;
    private ImageView speed2Iv;
    private ImageView heatIv;
    private boolean extremeSpeed = false;
    /**
     * Starts at 1. The add and subtract buttons keep it within 1 to 9, but setNowRealZoom stores
     * whatever value it is given.
     */
    private int zoomLevel = 1;
    private TextView warningTv;
    private boolean warning=false;

    private Timer trackTimer;
    /**
     * Set true by the timer started in the track rocker's onStart, and cleared when a track
     * direction is forwarded, so at most one direction goes out per timer tick.
     */
    private boolean trackShake = false;
    private Timer directionTimer;
    /**
     * Set true by the timer started in the direction rocker's onStart, and cleared when a
     * direction is forwarded, so at most one direction goes out per timer tick.
     */
    private boolean directionShake = false;

    public ControlVideo(Context context) {
        super(context);
    }

    public ControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    /**
     * 监听震动响应
     */
    public void setControlShakeListener(ControlShakeListener controlShakeListener) {
        this.controlShakeListener = controlShakeListener;
    }

    /**
     * 监听控制器响应
     */
    public void setControlClickListener(ControlClickListener controlClickListener) {
        this.controlClickListener = controlClickListener;
    }

    @Override
    public int getLayoutId() {
        // init branches on the same mIfCurrentIsFullscreen, so each branch only looks up ids that exist in the layout
        // chosen here.
        if (mIfCurrentIsFullscreen)
            return R.layout.control_video_landscape;
        else
            return R.layout.control_video_portrait;
    }

    @Override
    public int getEnlargeImageRes() {
        // Enlarge and shrink use the same icon, so the button looks the same in both states.
        return R.mipmap.icon_full_screen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.icon_full_screen;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Only the landscape layout has these views. Click listeners set to this route their taps
        // into onClick.
        if (mIfCurrentIsFullscreen) {
            controlGroup = findViewById(R.id.group);
            addIv = findViewById(R.id.add_iv);
            addIv.setOnClickListener(this);
            subtractIv = findViewById(R.id.subtract_iv);
            subtractIv.setOnClickListener(this);
            multipleTv = findViewById(R.id.multiple_tv);

            directionRocker = findViewById(R.id.rock_view_direction);
            trackRocker = findViewById(R.id.rock_view_track);
            trackRocker.setLeftAndRightSides(true);

            horizontalScaleView = findViewById(R.id.horizontal_scale_view);
            verticalScaleView1 = findViewById(R.id.vertical_scale_view_1);
            verticalScaleView2 = findViewById(R.id.vertical_scale_view_2);

            speedAxisView = findViewById(R.id.speed_axis_view);
            speedAxisView.setOnRangeChangedListener(new SpeedAxisView.OnValueChangedListener() {
                @Override
                public void onValueChanged(float value) {
                    // Divides the axis value by 0.0025 and passes the result in the zoomLevel
                    // slot, about 160 for 0.4, with the cast dropping any fraction. This is the
                    // inverse of setSpeed_axis.
                    if (controlClickListener != null)
                        controlClickListener.onControlUpdated(speedAxisView, false, (int) (value / 0.0025F), false);
                }
            });

            trackAxisView = findViewById(R.id.track_axis_view);
            trackAxisView.setOnRangeChangedListener(new TrackAxisView.OnPresetSelectedListener() {
                @Override
                public void onPresetSelected(int presetIndex) {
                    if (controlClickListener != null)
                        controlClickListener.onControlUpdated(trackAxisView, false, presetIndex, false);
                }
            });
            speed1Iv = findViewById(R.id.speed_1_iv);
            // The image shows speed 1 as selected, but its selected state stays false. The first
            // tap on it therefore takes the select branch in onClick rather than toggling extreme
            // speed.
            speed1Iv.setImageResource(R.mipmap.icon_constant_speed_selected);
            speed1Iv.setOnClickListener(this);
            speed2Iv = findViewById(R.id.speed_2_iv);
            speed2Iv.setOnClickListener(this);
            heatIv = findViewById(R.id.heat_iv);
            // Selected here matches selectedIndex 0. onClick flips the state and switches the
            // source with it.
            heatIv.setSelected(true);
            heatIv.setOnClickListener(this);


            directionRocker.setDirectionMode(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnRockerListener() {
                @Override
                public void onStart() {
                    // Each start cancels any earlier timer before making a new one, so only one
                    // timer sets the flag. The first tick runs with no delay, so the first
                    // direction after a touch can be forwarded.
                    if (trackTimer != null)
                        trackTimer.cancel();
                    trackTimer = new Timer();
                    trackTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            directionShake = true;
                        }
                    }, 0, 1000);

                    controlShakeListener.onRockerStart(directionRocker);
                }

                @Override
                public void onDirectionChanged(RockerView.Direction direction) {
                    if (controlShakeListener != null) {
                        switch (direction) {
                            case DIRECTION_DOWN:
                            case DIRECTION_UP:
                                // Up or down swaps scale view 1 out for view 2, and onFinish swaps
                                // them back.
                                verticalScaleView1.fadeOut();
                                verticalScaleView2.fadeIn();
                                // fall through: vertical moves are reported like horizontal ones
                            case DIRECTION_LEFT:
                            case DIRECTION_RIGHT:
                                // Forwards a direction only when a tick has set the flag since the
                                // last forward, so a held stick reports about once per second.
                                if (directionShake) {
                                    directionShake = false;
                                    controlShakeListener.onDirectionChanged(directionRocker, direction);
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Cancelling stops the flag from being set again until the next onStart.
                    if (trackTimer != null)
                        trackTimer.cancel();
                    trackTimer = null;

                    verticalScaleView1.fadeIn();
                    verticalScaleView2.fadeOut();

                    controlShakeListener.onRockerFinish(directionRocker);
                }
            });

            // This rocker works on the horizontal axis only, and its switch forwards just left and
            // right.
            trackRocker.setDirectionMode(RockerView.DirectionMode.DIRECTION_2_HORIZONTAL, new RockerView.OnRockerListener() {
                @Override
                public void onStart() {
                    if (directionTimer != null)
                        directionTimer.cancel();
                    directionTimer = new Timer();
                    directionTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            trackShake = true;
                        }
                    }, 0, 1000);

                    controlShakeListener.onRockerStart(trackRocker);
                }

                @Override
                public void onDirectionChanged(RockerView.Direction direction) {
                    if (controlShakeListener != null) {
                        switch (direction) {
                            case DIRECTION_LEFT:
                            case DIRECTION_RIGHT:
                                if (trackShake) {
                                    trackShake = false;
                                    controlShakeListener.onDirectionChanged(trackRocker, direction);
                                }
                                break;

                        }
                    }

                }

                @Override
                public void onFinish() {
                    if (directionTimer != null)
                        directionTimer.cancel();
                    directionTimer = null;

                    controlShakeListener.onRockerFinish(trackRocker);
                }
            });
        } else {
            // The portrait layout has only the timer button among these controls. The
            // landscape-only fields stay null there, which the setters' null checks rely on.
            timerIv = findViewById(R.id.timer_iv);
            timerIv.setOnClickListener(this);
        }

        // These views exist in both layouts, so they are looked up after the branch.
        thermometerTv = findViewById(R.id.thermometer_tv);
        locationIv = findViewById(R.id.location_iv);
        locationIv.setOnClickListener(this);
        cameraIv = findViewById(R.id.camera_iv);
        cameraIv.setOnClickListener(this);

        warningTv = findViewById(R.id.warning_tv);

        Log.e("", "" + zoomLevel);
    }

    @Override
    public void changeUiToCompleteShow() {
        // Shows only the start button (0 is View.VISIBLE) and does not call super, so it replaces
        // the library's completion UI.
        setViewShowState(mStartButton, 0);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this view.
     */
    private Handler handler = new Handler();
    private Runnable hideControlsRunnable;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (handler == null)
            handler = new Handler();

        // Removing the pending runnable before replacing it means onFinishControl fires once, 2
        // seconds after the last tap, rather than after every tap.
        if (hideControlsRunnable != null)
            handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                if (controlClickListener != null)
                    controlClickListener.onFinishControl(v);
            }
        };

        if (controlClickListener != null)
            controlClickListener.onStartControl(v);

        switch (v.getId()) {
            case R.id.surface_container:
                // Without the group, as in the portrait layout, this returns early. The earlier
                // runnable has already been removed and no new one is posted, so this tap gets
                // onStartControl but neither onControlUpdated nor onFinishControl.
                if (controlGroup == null)
                    return;
                if (controlGroup.getVisibility() == View.INVISIBLE)
                    controlGroup.setVisibility(View.VISIBLE);
                else
                    controlGroup.setVisibility(View.INVISIBLE);
                break;

            case R.id.add_iv:
                zoomLevel += 1;
                // At 9, add gives 10, which is clamped back to 9. At 1, subtract gives 0, which is
                // clamped to 1.
                if (zoomLevel >= 9) {
                    zoomLevel = 9;
                }
                setNowRealZoom(zoomLevel);
                break;
            case R.id.subtract_iv:
                zoomLevel -= 1;
                if (zoomLevel < 1) {
                    zoomLevel = 1;
                }
                setNowRealZoom(zoomLevel);
                break;

            case R.id.heat_iv:
                // A selected heat button means entry 0 is loaded. A tap switches to entry 1, and
                // the next tap goes back to 0. setUp loads the entry and startPlayLogic then
                // starts it.
                if (heatIv.isSelected()) {
                    heatIv.setSelected(false);
                    heatIv.setImageResource(R.mipmap.icon_heat_selected);
                    selectedIndex = 1;
                    setUp(presetList.get(1), mCache, mCachePath, mTitle);
                } else {
                    heatIv.setSelected(true);
                    heatIv.setImageResource(R.mipmap.icon_heat);
                    selectedIndex = 0;
                    setUp(presetList.get(0), mCache, mCachePath, mTitle);
                }
                startPlayLogic();
                break;
            case R.id.location_iv:
                if (trackAxisView != null) {
                    // Alpha 0 counts as hidden, so each tap toggles the axis between shown and
                    // hidden.
                    if (trackAxisView.getAlpha() == 0)
                        trackAxisView.show();
                    else
                        trackAxisView.hide();
                }
                // Flips the selected state, then picks the icon that matches the new state.
                if (locationIv.isSelected())
                    locationIv.setSelected(false);
                else
                    locationIv.setSelected(true);

                if (locationIv.isSelected())
                    locationIv.setImageResource(R.mipmap.icon_location_selected);
                else
                    locationIv.setImageResource(R.mipmap.icon_location);


                break;
            case R.id.speed_1_iv:
                if (speedAxisView != null)
                    speedAxisView.hide();
                // If speed 1 is already selected, a tap toggles between constant and extreme mode.
                // Otherwise the tap selects it and keeps the current mode's icon.
                if (speed1Iv.isSelected()) {
                    if (extremeSpeed) {
                        extremeSpeed = false;
                        speed1Iv.setImageResource(R.mipmap.icon_constant_speed_selected);

                    } else {
                        extremeSpeed = true;
                        speed1Iv.setImageResource(R.mipmap.icon_extreme_speed_selected);

                    }
                } else {
                    speed1Iv.setSelected(true);
                    speed2Iv.setSelected(false);
                    if (extremeSpeed)
                        speed1Iv.setImageResource(R.mipmap.icon_extreme_speed_selected);
                    else
                        speed1Iv.setImageResource(R.mipmap.icon_constant_speed_selected);
                }
                // Speed 2 always shows its unselected icon after a speed 1 tap.
                speed2Iv.setImageResource(R.mipmap.icon_variable_speed);
                break;
            case R.id.speed_2_iv:
                if (speedAxisView != null) {
                    if (speedAxisView.getAlpha() == 0)
                        speedAxisView.show();
                    else
                        speedAxisView.hide();
                }

                // Only a tap while speed 2 is unselected selects it, resets the axis to 0.4 and
                // dims speed 1 with its current mode icon. Later taps just toggle the axis.
                if (!speed2Iv.isSelected()) {
                    speed2Iv.setSelected(true);
                    speed1Iv.setSelected(false);

                    speed2Iv.setImageResource(R.mipmap.icon_variable_speed_selected);
                    if (speedAxisView != null)
                        speedAxisView.setCurrentValue(0.4F);
                    if (extremeSpeed)
                        speed1Iv.setImageResource(R.mipmap.icon_extreme_speed);
                    else
                        speed1Iv.setImageResource(R.mipmap.icon_constant_speed);
                }
                break;
        }
        // Reported for every tap that reaches here, including location and camera. It carries the
        // current zoom and speed mode, and the selected flag comes from the tapped view.
        if (controlClickListener != null)
            controlClickListener.onControlUpdated(v, v.isSelected(), zoomLevel, extremeSpeed);

        // The runnable posted here stays in the field, so removeCallbacks on the next tap can cancel it.
        handler.postDelayed(hideControlsRunnable, 2000);

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);

        // These flags are cleared after super.touchSurfaceMoveFullLogic runs, so any value it set is discarded.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * An empty override that does not call super, so a double tap does not run the library's
     * double-tap handling.
     */
    @Override
    public void touchDoubleUp(MotionEvent event) {

    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();

    }


    /**
     * Copies listeners, presets, index, zoom, temperature, scales, track presets and warning to
     * the returned player. The speed state is not copied: the new player always starts in extreme
     * speed with speed1Iv selected. speed1Iv and speed2Iv must exist on it, which requires the mIfCurrentIsFullscreen
     * branch of init.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context,
                                     boolean fullFlag, boolean actionBar) {
        final ControlVideo sampleGSYVideoPlayer = (ControlVideo) super.startWindowFullscreen(context, fullFlag, actionBar);
        sampleGSYVideoPlayer.setControlShakeListener(controlShakeListener);
        sampleGSYVideoPlayer.setControlClickListener(controlClickListener);
        // Both players share the same list object, so changes to it show in both.
        sampleGSYVideoPlayer.presetList = presetList;
        sampleGSYVideoPlayer.selectedIndex = selectedIndex;
        sampleGSYVideoPlayer.setNowRealZoom(zoomLevel);
        sampleGSYVideoPlayer.setTemperature(temperature);
        // Raw values are passed again so the new player applies its own scaling to its own views.
        sampleGSYVideoPlayer.setHorizontal_scale(horizontalScale);
        sampleGSYVideoPlayer.setVertical_scale_1(verticalScale1);
        sampleGSYVideoPlayer.setVertical_scale_2(verticalScale2);
        sampleGSYVideoPlayer.setTrack_axis(trackPresets);

        sampleGSYVideoPlayer.setWarning(warning);

        sampleGSYVideoPlayer.extremeSpeed = true;
        sampleGSYVideoPlayer.speed1Iv.setSelected(true);
        sampleGSYVideoPlayer.speed2Iv.setSelected(false);
        sampleGSYVideoPlayer.speed1Iv.setImageResource(R.mipmap.icon_extreme_speed_selected);
        sampleGSYVideoPlayer.speed2Iv.setImageResource(R.mipmap.icon_variable_speed);


        // Hides the full-screen button on the full-screen player.
        sampleGSYVideoPlayer.getFullscreenButton().setVisibility(GONE);


        // Runs on this player's handler. After one second it reports the new player's speed 1
        // state to the listener, with the forced extremeSpeed true and this player's zoomLevel.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sampleGSYVideoPlayer.controlClickListener != null)
                    sampleGSYVideoPlayer.controlClickListener.onControlUpdated(sampleGSYVideoPlayer.speed1Iv, sampleGSYVideoPlayer.speed1Iv.isSelected(),
                            zoomLevel, sampleGSYVideoPlayer.extremeSpeed);
            }
        }, 1000);

        return sampleGSYVideoPlayer;
    }


    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            // Takes the index the full-screen player ended with, for example 1 after a heat tap,
            // and loads that entry here.
            this.selectedIndex = ((ControlVideo) gsyVideoPlayer).selectedIndex;

            this.setPresetAndPlay(presetList, mCache, mTitle);
        }
    }

    /**
     * presetList must have more than selectedIndex entries. Returns setUp's result.
     */
    public boolean setPresetAndPlay(List<String> presetList, boolean cacheWithPlay, String title) {
        this.presetList = presetList;
        // Calls setUp on the entry at selectedIndex. Nothing here starts playback.
        return setUp(presetList.get(selectedIndex), cacheWithPlay, title);
    }

    public void setNowRealZoom(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        ((ControlVideo) getCurrentPlayer()).zoomLevel = zoomLevel;
        if (((ControlVideo) getCurrentPlayer()).multipleTv != null)
            ((ControlVideo) getCurrentPlayer()).multipleTv.setText(String.format("x %d 倍", zoomLevel));
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
        if (((ControlVideo) getCurrentPlayer()).thermometerTv != null)
            ((ControlVideo) getCurrentPlayer()).thermometerTv.setText(temperature);
    }

    public HorizontalScaleView getHorizontal_scale_view() {
        return horizontalScaleView;
    }

    public void setHorizontal_scale(float value) {
        this.horizontalScale = value;
        if (((ControlVideo) getCurrentPlayer()).horizontalScaleView != null)
            ((ControlVideo) getCurrentPlayer()).horizontalScaleView.setCurrentValue(Float.parseFloat(String.format(Locale.US, "%.1f",180.0F*value)));
    }

    public void setVertical_scale_1(float value) {
        this.verticalScale1 = value;
        if (((ControlVideo) getCurrentPlayer()).verticalScaleView1 != null)
            ((ControlVideo) getCurrentPlayer()).verticalScaleView1.setCurrentValue(Float.parseFloat(String.format(Locale.US, "%.1f", value * 90)));
    }

    public VerticalScaleView getVertical_scale_view_1() {
        return verticalScaleView1;
    }

    public VerticalScaleView2 getVertical_scale_view_2() {
        return verticalScaleView2;
    }

    public void setVertical_scale_2(float value) {
        this.verticalScale2 = value;
        if (((ControlVideo) getCurrentPlayer()).verticalScaleView2 != null)
            ((ControlVideo) getCurrentPlayer()).verticalScaleView2.setCurrentValue(value * 90);
    }

    public SpeedAxisView getSpeed_axis_view() {
        return speedAxisView;
    }

    /**
     * Inverse of the speed listener: 160 gives 0.4. The value is not stored, so startWindowFullscreen does not carry
     * it over.
     */
    public void setSpeed_axis(float value) {
        if (((ControlVideo) getCurrentPlayer()).speedAxisView != null)
            ((ControlVideo) getCurrentPlayer()).speedAxisView.setCurrentValue(value * 0.0025F);
    }

    public TrackAxisView getTrack_axis_view() {
        return trackAxisView;
    }

    public void setTrack_axis(List<Float> value) {
        // Stored so startWindowFullscreen can pass it to the new player.
        this.trackPresets = value;
        if (((ControlVideo) getCurrentPlayer()).trackAxisView != null)
            ((ControlVideo) getCurrentPlayer()).trackAxisView.setPresetValueList(value);
    }

    public TextView getMultiple_tv() {
        return multipleTv;
    }

    public TextView getThermometer_tv() {
        return thermometerTv;
    }

    public void setWarning(boolean warning) {
        this.warning=warning;
        // The value is stored for startWindowFullscreen. The label is shown, or removed from
        // layout with GONE, on the current player.
        if (((ControlVideo) getCurrentPlayer()).warningTv != null) {
            if (warning)
                ((ControlVideo) getCurrentPlayer()).warningTv.setVisibility(View.VISIBLE);
            else
                ((ControlVideo) getCurrentPlayer()).warningTv.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks around taps. onStartControl comes first and onControlUpdated follows once the tap
     * is handled; the speed and track axes also send it, with their value in the zoomLevel slot.
     * onFinishControl comes 2 seconds after the last tap.
     */
    public interface ControlClickListener {
        void onStartControl(View view);

        void onControlUpdated(View view, boolean selected, int zoomLevel, boolean extremeSpeed);

        void onFinishControl(View view);
    }

    /**
     * Callbacks for the two full-screen joysticks: one on touch start, at most one direction per
     * timer tick while held, and one on finish.
     */
    public interface ControlShakeListener {
        void onRockerStart(RockerView view);

        void onDirectionChanged(RockerView view, RockerView.Direction direction);

        void onRockerFinish(RockerView view);
    }
}
