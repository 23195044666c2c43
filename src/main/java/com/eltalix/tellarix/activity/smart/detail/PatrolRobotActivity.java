package com.eltalix.tellarix.activity.smart.detail;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import butterknife.BindView;

import com.google.android.exoplayer2.SeekParameters;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.robot.CameraPicCollectionModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel.DeviceItemsBean;
import com.eltalix.tellarix.widget.video.ControlVideo;
import com.eltalix.tellarix.widget.video.RockerView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.api.core.ApiClient;
import app.ui.span.RoundTagSpan;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

@ContentView(R.layout.activity_patrol_robot)
public class PatrolRobotActivity extends BaseSmartEquipmentActivity implements View.OnClickListener, ControlVideo.ControlClickListener, ControlVideo.ControlShakeListener {

    /**
     * Copied from equipment in beforeSetContentView. loadCameraPics requests the saved camera
     * positions by this id.
     */
    public String deviceCim;


    /**
     * Also draws the control overlay (track marks, speed axis, pan/tilt scales) and reports
     * control gestures; initPlayer registers this activity as its listener.
     */
    @BindView
    public ControlVideo videoPlayer;

    /**
     * Set in onPrepared. Until then snapshots, rotation handling and release in onDestroy are
     * skipped.
     */
    public boolean prepared;

    /**
     * Mirrors onPause/onResume so that onConfigurationChanged is ignored while the screen is
     * paused.
     */
    public boolean paused;

    //屏幕方向控制
    public OrientationUtils orientationHelper;

    /**
     * Configured and applied to videoPlayer once in initPlayer.
     */
    public GSYVideoOptionBuilder videoOption;

    /**
     * 步长
     */
    public float stepSize;

    /**
     * 当前轨道 num
     */
    public int targetPosition;
    /**
     * Reported track position. Each applied poll resets targetPosition to it, and rocker moves
     * then shift targetPosition in steps.
     */
    public int actualPosition;
    /**
     * Track length from polling. It is 0 until the first applied poll, which makes loadCameraPics
     * skip the marks and clamps rocker moves to 0.
     */
    public int maxPosition;

    /**
     * 当前速度值
     */
    public int targetSpeed;
    /**
     * Reported speed. It scales each rocker track step, and targetSpeed is sent first whenever it
     * differs.
     */
    public int actualSpeed;

    /**
     * 当前垂直角度
     */
    public float targetTilt, actualTilt;

    /**
     * 当前水平角度
     */
    public float targetPan, actualPan;

    /**
     * 当前缩放值
     */
    public float targetZoom, actualZoom;

    /**
     * 当前温度
     */
    public String temperature;

    /**
     * Assigned inside initPlayer to the first stream URL, which is also given to the option
     * builder.
     */
    public String rtmpUrl;

    /**
     * Derived from actualZoom as ceil(actualZoom*31)+1, giving 1 to 32 for zoom 0 to 1. It selects
     * the pan/tilt step size in onDirectionChanged.
     */
    public int zoomLevel = 1;

    /**
     * True between the start and finish of a control gesture. While set, updateDetailOnlineStatus
     * keeps the current targets instead of loading reported values.
     */
    public boolean controlling = false;

    public SpannableString titleSpan;

    /**
     * Empty until the first status update builds the title. The empty check makes the title and
     * loadCameraPics run only once.
     */
    public String titleText = "";

    /**
     * Index 0 is a blank placeholder followed by the saved positions in ascending order, so track
     * mark i maps to cameraPics.get(i + 1).
     */
    public List<CameraPicCollectionModel> cameraPics = new ArrayList<>();

    @Override
    public void onClick(View v) {
    }

    /**
     * deviceCim is set here, before the layout, because later position requests use it.
     */
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        deviceCim = equipment.getCim();
        loadDeviceDetail();
    }

    /**
     * Fetches the saved camera positions for deviceCim, sorts them and rebuilds cameraPics. It
     * also passes each position to the overlay as a fraction of maxPosition. Called from the first
     * status update and after each picType 2 upload.
     */
    public final void loadCameraPics() {
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchCameraPicCollections(deviceCim),
                new HttpSubscriber<List<CameraPicCollectionModel>>(this) {

                    @Override
                    public void onNext(List<CameraPicCollectionModel> models) {
                        super.onNext(models);
                        Collections.sort(models, new Comparator<CameraPicCollectionModel>() {
                            @Override
                            public int compare(CameraPicCollectionModel cameraPicCollectionModel, CameraPicCollectionModel t1) {
                                // Positions are parsed as integers, so a non-numeric value throws
                                // here. Example: "300" against "1200" gives -900, so 300 sorts
                                // first.
                                return Integer.valueOf(cameraPicCollectionModel.getTargetPosition()) - Integer.valueOf(t1.getTargetPosition());
                            }
                        });


                        cameraPics.clear();
                        // The placeholder keeps the overlay's zero-based mark index one behind
                        // cameraPics, which onControlUpdated offsets with value + 1.
                        cameraPics.add(new CameraPicCollectionModel());
                        cameraPics.addAll(models);



                        List<Float> postions = new ArrayList<>();
                        // With maxPosition 0 an empty list is passed and no marks appear, avoiding
                        // division by zero. Example: position 16384 with maxPosition 65536 gives
                        // 0.25.
                        if (maxPosition != 0) {
                            for (CameraPicCollectionModel picCollectionModel : models) {
                                postions.add(Integer.valueOf(picCollectionModel.getTargetPosition()) * 1.0f / maxPosition);
                            }
                        }

                        ((ControlVideo) videoPlayer.getCurrentPlayer()).setTrack_axis(postions);
                    }
                }.setShow(true).setErrorUIReference(this)
        );
    }


    /**
     * Ignored until the stream is prepared. picType 1 comes from the camera button; an upload with
     * picType 2 reloads the saved positions afterwards.
     */
    public final void captureSnapshot(final int picType) {
        if (!prepared) {
            return;
        }

        videoPlayer.taskShotPic(new SnapshotCallback(this, picType), true);
    }


    /**
     * Writes to the app's external files directory under "TellaRix", with the current time in the
     * name. Returns null if the file cannot be opened. The bitmap is recycled here, so callers
     * must not use it afterwards.
     */
    public final File saveBitmapToFile(Bitmap bitmap) {
        try {
            getContext();
            String path = getExternalFilesDir("TellaRix").getAbsolutePath() + File.separator + System.currentTimeMillis()
                    + "_cameraPic.png";
            File file = new File(path);
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bitmap.recycle();
            stream.close();
            return file;
        } catch (IOException e) {
            // SnapshotCallback drops the snapshot when it gets null here.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Prefers the fullscreen window player when one exists, so onDestroy releases the player that
     * is actually playing.
     */
    public final GSYVideoPlayer getActivePlayer() {

        GSYVideoPlayer activePlayer = videoPlayer;

        if (videoPlayer.getFullWindowPlayer() != null) {
            activePlayer = videoPlayer.getFullWindowPlayer();
        }

        return activePlayer;
    }

    /**
     * The meaning of value depends on the view: a speed for the speed axis, a mark index for the
     * track axis, and a zoom level for the zoom buttons. Nothing runs until equipmentDetail has
     * loaded.
     */
    @Override
    public void onControlUpdated(View v, boolean isZoom, int value, boolean isReverse) {

        if (equipmentDetail == null) {
            return;
        }

        switch (v.getId()) {

            case R.id.camera_iv:
                captureSnapshot(1);
                break;
            //轨道伸缩（速度）
            case R.id.speed_1_iv:

                // Only stores one of two preset speeds, 90 when isReverse and 60 otherwise. The
                // device receives it before the next track move.
                if (isReverse){
                    targetSpeed = 90;
                }else{
                    targetSpeed = 60;
                }

                break;
            case R.id.speed_axis_view:
                // Like the presets, this speed is only sent before the next track move.
                targetSpeed = value;
                Logger.info("multiple 速度  " + value);
                break;
            //轨道尺杆
            case R.id.track_axis_view:
                Logger.info("multiple选中索引  " + value);

                // Commands go out in order: speed (only if it differs from the reported speed),
                // then position, tilt, pan and zoom of the chosen saved view.
                if (Math.abs(actualSpeed - targetSpeed) > 0) {
                    DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("电机速度");
                    deviceItemsBean.setDeviceItemId(equipment.getCim());
                    sendItemPowerCommand(deviceItemsBean, targetSpeed + "");
                }

                DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("电机目标位置");
                deviceItemsBean.setDeviceItemId(equipment.getCim());
                // Example: mark 0 selects cameraPics.get(1), the lowest saved position. An index
                // past the list end throws.
                deviceItemsBean.setValue(cameraPics.get(value + 1).getTargetPosition());

                sendItemPowerCommand(deviceItemsBean, deviceItemsBean.getValue());


                DeviceItemsBean itemsBean_tilt = equipmentDetail.getDetailModelByFunction("目标垂直位置");
                itemsBean_tilt.setDeviceItemId(equipment.getCim());
                itemsBean_tilt.setValue(cameraPics.get(value + 1).getTargetTilt());

                sendItemPowerCommand(itemsBean_tilt, itemsBean_tilt.getValue());

                DeviceItemsBean itemsBean_pan = equipmentDetail.getDetailModelByFunction("目标水平位置");
                itemsBean_pan.setDeviceItemId(equipment.getCim());
                itemsBean_pan.setValue(cameraPics.get(value + 1).getTargetPan());

                sendItemPowerCommand(itemsBean_pan, itemsBean_pan.getValue());


                DeviceItemsBean itemsBean_zoom = equipmentDetail.getDetailModelByFunction("目标缩放比例");
                itemsBean_zoom.setDeviceItemId(equipment.getCim());
                itemsBean_zoom.setValue(cameraPics.get(value + 1).getTargetZoom());

                sendItemPowerCommand(itemsBean_zoom, itemsBean_zoom.getValue());
                break;
            case R.id.subtract_iv:
            case R.id.add_iv:
                DeviceItemsBean itemsBean_add = equipmentDetail.getDetailModelByFunction("目标缩放比例");
                // Maps zoom level 1 to 32 onto 0 to 1, the reverse of the zoomLevel formula.
                // Example: value 17 gives 16/31, about 0.516.
                targetZoom = (value - 1) / 31f;
                itemsBean_add.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(itemsBean_add, String.valueOf(targetZoom));
                Logger.debug("targetReal =  操纵倍数  " + "nowRealZoom  = " + actualZoom + " targetRealZoom = " + targetZoom);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the player manager and the show and render types, builds two stream URLs and configures
     * the player. It then starts playback and opens fullscreen at once. Later lookups through
     * getCurrentPlayer therefore reach the fullscreen copy.
     */
    public final void initPlayer() {

        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        GSYVideoType.setShowType(4);
        GSYVideoType.setRenderType(2);

        List<String> urls = new ArrayList<>();
        // The stream base comes from the system property tellarix.robot.stream, with a built-in
        // default. The agent id and a stream suffix are appended.
        urls.add((rtmpUrl = System.getProperty("tellarix.robot.stream", "rtmp://10.88.33.136:1935/guide/") + equipment.getAgentId() + "_videoStream1"));
        urls.add(System.getProperty("tellarix.robot.stream", "rtmp://10.88.33.136:1935/guide/") + equipment.getAgentId() + "_videoStream2");
        videoPlayer.setPresetAndPlay(urls, true, "");

        //外部辅助的旋转，帮助全屏
        orientationHelper = new OrientationUtils(this, videoPlayer, null);
        // Starts disabled; the lock listener below enables it while the screen is unlocked.
        orientationHelper.setEnable(false);

        videoOption = new GSYVideoOptionBuilder();
        videoPlayer.setIfCurrentIsFullscreen(true);

        GSYVideoOptionBuilder option = videoOption;
        option.setIsTouchWiget(true);
        option.setRotateViewAuto(false);
        option.setShowFullAnimation(false);
        option.setLockLand(true);
        option.setCacheWithPlay(true);
        option.setShowPauseCover(false);
        option.setNeedLockFull(true);
        option.setUrl(rtmpUrl);
        option.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {

                Debuger.printfError("***** onPrepared **** " + objects[0]);
                Debuger.printfError("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);
                // Set before the null check, so snapshots and release are enabled even if
                // videoPlayer is gone.
                prepared = true;

                if (videoPlayer == null) {
                    return;
                }

                // Only applies when the active manager is Exo2PlayerManager, while the factory
                // above selects IjkPlayerManager.
                if (videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {

                    ((Exo2PlayerManager) videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                    Debuger.printfError("***** setSeekParameter **** ");
                }
            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                super.onAutoComplete(s, objects);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
            }
        });
        option.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {

                if (orientationHelper != null) {
                    // Locking the screen stops orientation changes; unlocking allows them again.
                    orientationHelper.setEnable(!lock);
                }
            }
        });
        // Options must be applied before playback starts below.
        option.build(videoPlayer);
        videoPlayer.setControlClickListener(this);
        videoPlayer.setControlShakeListener(this);

        videoPlayer.startPlayLogic();
        videoPlayer.startWindowFullscreen(this, true, true);
        //隐藏全屏按钮
        if (videoPlayer.getCurrentPlayer().getFullscreenButton() != null) {
            videoPlayer.getCurrentPlayer().getFullscreenButton().setVisibility(View.GONE);
        }

        // The back button on the fullscreen copy closes the whole activity rather than just
        // leaving fullscreen.
        videoPlayer.getCurrentPlayer().getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The player starts only after the base view setup.
        initPlayer();
    }

    @Override
    public void onRockerStart(RockerView rockerView) {
        // Polling stops for the whole rocker gesture so reported values cannot reset the targets
        // being adjusted.
        stopPolling();
        controlling = true;
    }

    @Override
    public void onDirectionChanged(RockerView view, RockerView.Direction direction) {
        if (equipmentDetail == null) {
            return;
        }

        DeviceItemsBean deviceItemsBean = null;

        switch (view.getId()) {

            case R.id.rock_view_track:
                //轨道伸缩

                if (Math.abs(actualSpeed - targetSpeed) > 0) {
                    DeviceItemsBean deviceItemsBean2 = equipmentDetail.getDetailModelByFunction("电机速度");
                    deviceItemsBean2.setDeviceItemId(equipment.getCim());
                    sendItemPowerCommand(deviceItemsBean2, targetSpeed + "");
                }
                if (direction == RockerView.Direction.DIRECTION_LEFT) {
                    // The step is actualSpeed/60*32768 position units, truncated. Example: speed
                    // 60 gives 32768 and speed 90 gives 49152. The reported speed sets the step,
                    // not targetSpeed.
                    targetPosition -= (int) (actualSpeed / 60f * 32768);
                } else {
                    targetPosition += (int) (actualSpeed / 60f * 32768);
                }

                // Clamped to 0 through maxPosition, so before any applied poll every move clamps
                // to 0.
                if (targetPosition < 0) {
                    targetPosition = 0;
                }
                if (targetPosition > maxPosition) {
                    targetPosition = maxPosition;
                }

                DeviceItemsBean deviceItemsBean3 = equipmentDetail.getDetailModelByFunction("电机目标位置");
                deviceItemsBean3.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(deviceItemsBean3, targetPosition + "");
                Logger.debug("targetReal =  操纵轨道" + "  nowRealPosition  " + actualPosition + "   targetPosition=  " + targetPosition + "   currentSpeed / 60f * 32768=  " + actualSpeed / 60f * 32768);
                break;
            case R.id.rock_view_direction:

                // Higher zoom levels give finer steps: 1 to 3 gives 0.05, 4 to 9 gives 0.025, 10
                // to 19 gives 0.0125 and 20 to 32 gives 0.005. A level outside 0 to 32 keeps the
                // previous stepSize.
                if (zoomLevel >= 0 && zoomLevel <= 3) {
                    stepSize = 0.05f;
                } else if (zoomLevel > 3 && zoomLevel <= 9) {
                    stepSize = 0.025f;
                } else if (zoomLevel > 9 && zoomLevel <= 19) {
                    stepSize = 0.0125f;
                } else if (zoomLevel > 19 && zoomLevel <= 32) {
                    stepSize = 0.005f;
                }

                if (direction == RockerView.Direction.DIRECTION_UP) {
                    //垂直位置
                    deviceItemsBean = equipmentDetail.getDetailModelByFunction("目标垂直位置");
                    // Tilt moves half a step. Example: zoomLevel 17 gives a 0.0125 step, so
                    // 0.00625.
                    targetTilt += (stepSize / 2f);
                    deviceItemsBean.setValue(targetTilt + "");
                } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                    //垂直位置
                    deviceItemsBean = equipmentDetail.getDetailModelByFunction("目标垂直位置");
                    targetTilt -= (stepSize / 2f);
                    deviceItemsBean.setValue(targetTilt + "");
                } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
                    //水平位置
                    deviceItemsBean = equipmentDetail.getDetailModelByFunction("目标水平位置");
                    // LEFT raises pan and RIGHT lowers it.
                    targetPan += stepSize;
                    deviceItemsBean.setValue(targetPan + "");
                } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                    //水平位置
                    deviceItemsBean = equipmentDetail.getDetailModelByFunction("目标水平位置");
                    targetPan -= stepSize;
                    deviceItemsBean.setValue(targetPan + "");
                }


                // Keeps the stored targets within -1 to 1 for later steps and for the overlay.
                if (targetTilt < -1) {
                    targetTilt = -1;
                } else if (targetTilt > 1) {
                    targetTilt = 1;
                }
                if (targetPan < -1) {
                    targetPan = -1;
                } else if (targetPan > 1) {
                    targetPan = 1;
                }

                // The overlay is redrawn only when the target differs from the last reported
                // value.
                if (targetPan != actualPan) {
                    videoPlayer.setHorizontal_scale(targetPan);
                }
                if (targetTilt != actualTilt) {
                    videoPlayer.setVertical_scale_1(targetTilt);
                    videoPlayer.setVertical_scale_2(targetTilt);
                }
                // Sends the value already written into whichever item the direction selected.
                deviceItemsBean.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(deviceItemsBean, String.valueOf(deviceItemsBean.getValue()));
                Logger.debug("targetReal =  操纵角度" + deviceItemsBean.getValue() + "方向 = " + direction);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRockerFinish(RockerView rockerView) {
        // Polling resumes and controlling clears, so the next status update loads the reported
        // state again.
        startPolling();
        controlling = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (!prepared || paused) {
            return;
        }

        videoPlayer.onConfigurationChanged(this, newConfig, orientationHelper, true, true);
    }

    @Override
    public void onDestroy() {

        // Releases the player only if it reached prepared, choosing the fullscreen copy when
        // present.
        if (prepared) {
            getActivePlayer().release();
        }

        if (orientationHelper != null) {
            orientationHelper.releaseListener();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (orientationHelper != null) {
            orientationHelper.setIsPause(true);
        }
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationHelper != null) {
            orientationHelper.setIsPause(false);
        }
        paused = false;
    }

    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        // The title is the space name plus the agent id, with the agent id part drawn as a rounded
        // tag.
        if ("".equals(titleText)) {
            titleText = equipmentDetail.getSpaceName() + equipment.getAgentId();
            titleSpan = new SpannableString(titleText);
            titleSpan.setSpan(new RoundTagSpan(Color.parseColor("#2654D2A0"), Color.parseColor("#FF54D2A0")), equipmentDetail.getSpaceName().length(), titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            videoPlayer.getCurrentPlayer().getTitleTextView().setText(titleSpan);

            loadCameraPics();
        }


        // Returning here keeps targets the user is changing from being reset to reported values.
        if (controlling) {
            return;
        }

        // Each item value is parsed directly, so a missing or non-numeric value throws.
        maxPosition = Integer.parseInt(equipmentDetail.getDetailModelByFunction("电机最大运动值").getValue());

        // Assigning target = actual makes every applied poll the new baseline for the next control
        // step.
        targetSpeed = actualSpeed = Integer.parseInt(equipmentDetail.getDetailModelByFunction("电机速度").getValue());
        targetTilt = actualTilt = Float.parseFloat(equipmentDetail.getDetailModelByFunction("实际垂直位置").getValue());
        targetPan = actualPan = Float.parseFloat(equipmentDetail.getDetailModelByFunction("实际水平位置").getValue());
        actualZoom = Float.parseFloat(equipmentDetail.getDetailModelByFunction("实际缩放比例").getValue());
        // Example: actualZoom 0 gives 1, 0.1 gives ceil(3.1)+1 = 5, and 1 gives 32.
        zoomLevel = (int) (Math.ceil(actualZoom * 31) + 1);
        // Keeps two decimals. This string also goes into the HighTempAlarm entry of snapshot
        // requests.
        temperature = String.format("%.2f", Double.valueOf(equipmentDetail.getDetailModelByFunction("实时温度").getValue()));
        DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("电机故障");
        // A fault value of "3" turns on the overlay warning.
        boolean isWarning = "3".equals(deviceItemsBean.getValue());
        DeviceItemsBean deviceItemsBean2;
        // A fault value of "4" takes the position from the actual position item; any other value
        // uses the target position item.
        if ("4".equals(deviceItemsBean.getValue())) {
            //取实际位置值
            deviceItemsBean2 = equipmentDetail.getDetailModelByFunction("电机实际位置");
        } else {
            deviceItemsBean2 = equipmentDetail.getDetailModelByFunction("电机目标位置");
        }
        targetPosition = actualPosition = Integer.parseInt(deviceItemsBean2.getValue());
        videoPlayer.setWarning(isWarning);
        videoPlayer.setTemperature(temperature);
        videoPlayer.setNowRealZoom(zoomLevel);
        // targetPan equals actualPan at this point, so the overlay shows the reported pan.
        videoPlayer.setHorizontal_scale(targetPan);
        videoPlayer.setVertical_scale_1(actualTilt);
        videoPlayer.setVertical_scale_2(actualTilt);
        videoPlayer.setSpeed_axis(actualSpeed);
    }

    @Override
    public void onStartControl(View v) {
        controlling = true;
    }

    @Override
    public void onFinishControl(View v) {
        controlling = false;
    }
}
