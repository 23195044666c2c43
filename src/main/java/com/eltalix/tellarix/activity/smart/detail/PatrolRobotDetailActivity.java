/*
 * Screen for a device with a motor position range plus pan, tilt and zoom, shown through two live
 * video streams. The player's buttons and rockers change target values, and each change goes out
 * as a device item command through sendItemPowerCommand. updateDetailOnlineStatus copies the
 * latest readings into the now/target fields and the player overlays, but not while controlling is
 * set. Saved viewpoints (presets) are fetched from the server, sorted by target position, and
 * shown as a horizontal list and as marks on the track axis; picking one sends its stored
 * position, tilt, pan and zoom. Snapshots go through BitmapSaveCallback and UploadTask, which call
 * back into saveSnapshotFile and loadPresets.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.exoplayer2.SeekParameters;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.robot.CameraPicCollectionModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.video.ControlVideo;
import com.eltalix.tellarix.widget.video.RockerView;
import com.eltalix.tellarix.widget.video.TrackAxisView2;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.api.core.ApiClient;
import app.dialog.timepicker.StatusBarUtil;
import app.ui.adapter.VisualAngleAdapter;
import app.ui.span.RoundTagSpan;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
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

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 巡逻机器人
 */
@ContentView(R.layout.activity_patrol_robot_detail)
public class PatrolRobotDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener, ControlVideo.ControlClickListener, ControlVideo.ControlShakeListener {

    /**
     * Set from equipment before the layout is built; it is the device id for preset requests and
     * for the records screen.
     */
    public String deviceCim;

    @BindView(R.id.all_tv)
    public TextViewDrawable all_tv;
    @BindView(R.id.history_tv)
    public ImageView history_tv;
    @BindView(R.id.group)
    public Group group;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.track_axis_view)
    public TrackAxisView2 track_axis_view;
    @BindView(R.id.videoPlayer)
    public ControlVideo videoPlayer;

    /**
     * Holds the first of the two stream URLs, which is also given to the option builder.
     */
    public String streamUrl;
    /**
     * Starts disabled; the lock button turns it on only while the player is unlocked, and the
     * lifecycle methods pause, resume and release it.
     */
    public OrientationUtils streamController;
    public GSYVideoOptionBuilder optionBuilder;
    /**
     * Set only in the player's prepared callback. Until then, snapshots are ignored and
     * configuration changes are not forwarded.
     */
    public boolean videoPrepared;
    /**
     * True from onPause until onResume; configuration changes are not forwarded to the player
     * while it is set.
     */
    public boolean paused;

    /**
     * Target values are what the controls last sent, and now values are the last readings. Pan and
     * tilt targets are kept within -1..1 by the rocker, and zoom targets are 0..1 fractions.
     */
    public float targetRealZoom;
    public float nowRealZoom;
    public float targetRealPan;
    public float nowRealPan;
    public float targetRealTilt;
    public float nowRealTilt;
    /**
     * Integer zoom level derived from nowRealZoom; the direction rocker picks its step size from
     * it.
     */
    public int zoom = 1;
    /**
     * True while a player control or rocker is held; status updates stop after the title step
     * while it is set.
     */
    public boolean controlling = false;
    /**
     * Cleared by the first status update that has a nonzero maxPosition and places the track axis
     * at the current position.
     */
    public boolean isFirst = true;
    /**
     * Track positions in the device's units. The track rocker clamps targetPosition to
     * 0..maxPosition, and while maxPosition is 0 no track-axis fraction is computed.
     */
    public int nowRealPosition;
    public int targetPosition;
    public int nowSpeed;
    public int targetSpeed;
    public int maxPosition;
    public String temperature;

    @BindView(R.id.constraint_layout)
    public ConstraintLayout constraint_layout;

    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<CameraPicCollectionModel> presetList = new ArrayList<>();
    public VisualAngleAdapter visualAngleAdapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        deviceCim = equipment.getCim();
    }

    /**
     * Type 1 is a plain snapshot and type 2 saves the current view as a preset. The type travels
     * with the callback to the upload and its observer, which picks the follow-up from it.
     */
    public final void capturePicture(int type) {
        //视频准备好后才能抓拍
        if (!videoPrepared) {
            return;
        }
        videoPlayer.taskShotPic(new BitmapSaveCallback(this, type), true);
    }

    /**
     * Writes the bitmap to a new file and then recycles it, so the caller must not use the bitmap
     * after a successful save.
     */
    public final File saveSnapshotFile(Bitmap bitmap) {
        try {
            // The file name is the capture time in milliseconds, followed by "_cameraPic.png",
            // inside the app-specific external "TellaRix" directory.
            File file = new File(getContext().getExternalFilesDir("TellaRix").getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cameraPic" + ".png");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            bitmap.recycle();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the file cannot be opened or written, and the caller then skips the upload.
            return null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        all_tv.setOnClickListener(this);
        history_tv.setOnClickListener(this);
        constraint_layout.setOnClickListener(this);
        // Both callbacks send commands at once, with the device CIM as the item id.
        track_axis_view.setOnRangeChangedListener(new TrackAxisView2.OnRangeChangedListener() {
            @Override
            public void onPresetSelected(int select) {
                // Scrolls the list to the preset and marks it selected, then sends its stored
                // position, tilt, pan and zoom as four separate commands in that order.
                recyclerView.smoothScrollToPosition(select);
                visualAngleAdapter.setSelectedPosition(select);
                visualAngleAdapter.notifyDataSetChanged();
                SmartHardEquipmentDetailModel.DeviceItemsBean item = equipmentDetail.getDetailModelByFunction("电机目标位置");
                item.setDeviceItemId(equipment.getCim());
                // The item's value is set first and then passed again as the command value, so the
                // item keeps the last value sent.
                item.setValue(presetList.get(select).getTargetPosition());
                sendItemPowerCommand(item, item.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item02 = equipmentDetail.getDetailModelByFunction("目标垂直位置");
                item02.setDeviceItemId(equipment.getCim());
                item02.setValue(presetList.get(select).getTargetTilt());
                sendItemPowerCommand(item02, item02.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item03 = equipmentDetail.getDetailModelByFunction("目标水平位置");
                item03.setDeviceItemId(equipment.getCim());
                item03.setValue(presetList.get(select).getTargetPan());
                sendItemPowerCommand(item03, item03.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item04 = equipmentDetail.getDetailModelByFunction("目标缩放比例");
                item04.setDeviceItemId(equipment.getCim());
                item04.setValue(presetList.get(select).getTargetZoom());
                sendItemPowerCommand(item04, item04.getValue());
            }

            @Override
            public void onValueChanged(float f) {
                Logger.debug(" onRangeChanged  f     " + f);
                SmartHardEquipmentDetailModel.DeviceItemsBean item = equipmentDetail.getDetailModelByFunction("电机目标位置");
                item.setDeviceItemId(equipment.getCim());
                // f is a fraction of the track, truncated toward zero after scaling: f = 0.25 with
                // maxPosition 40000 sends "10000".
                item.setValue(String.valueOf((int) (f * maxPosition)));
                sendItemPowerCommand(item, item.getValue());
            }
        });

    }

    public final void loadPresets() {
        // Fetches the saved viewpoints with a loading indicator. It sorts them by target position,
        // replaces presetList, and maps each position to a fraction of maxPosition for both the
        // track axis and the player's marks.
        RequestHelper.subscribeWithLoading(ApiClient.getInstance()
                .fetchCameraPicCollections(deviceCim), new HttpSubscriber<List<CameraPicCollectionModel>>(this) {
            @Override
            public void onNext(List<CameraPicCollectionModel> cameraPicCollectionModel) {
                super.onNext(cameraPicCollectionModel);
                Collections.sort(cameraPicCollectionModel, new Comparator<CameraPicCollectionModel>() {
                    @Override
                    public int compare(CameraPicCollectionModel o1, CameraPicCollectionModel o2) {
                        // Positions arrive as strings and are compared as parsed integers, so
                        // "900" sorts before "1200", unlike a string comparison. A non-numeric
                        // position throws.
                        return Integer.valueOf(o1.getTargetPosition()) - Integer.valueOf(o2.getTargetPosition());
                    }
                });
                PatrolRobotDetailActivity.this.presetList.clear();
                PatrolRobotDetailActivity.this.presetList.addAll(cameraPicCollectionModel);
                visualAngleAdapter.notifyDataSetChanged();

                List<Float> presetValueList = new ArrayList<>();
                // The check runs when the response arrives, so it uses whatever maxPosition the
                // status updates have set by then. With 0 the list stays empty and no marks are
                // drawn; otherwise, for example, position 5000 of 20000 gives 0.25.
                if (PatrolRobotDetailActivity.this.maxPosition != 0) {
                    for (CameraPicCollectionModel model : cameraPicCollectionModel) {
                        presetValueList.add((Integer.valueOf(model.getTargetPosition())) * 1.0f / PatrolRobotDetailActivity.this.maxPosition);
                    }
                }
                track_axis_view.setPresetValueList(presetValueList);
                ((ControlVideo) (videoPlayer.getCurrentPlayer())).setTrack_axis(presetValueList);
            }
        }.setShow(true).setErrorUIReference(PatrolRobotDetailActivity.this));
    }

    public final void deletePreset(CameraPicCollectionModel model, int position) {
        // Sends the preset id through fetchText without a loading indicator. On success it removes
        // the row, then reloads all presets so the list and track marks follow the server.
        RequestHelper.subscribeAsync(ApiClient.getInstance()
                .fetchText(String.valueOf(model.getId())), new HttpSubscriber<CernoHttpCommonResponse<String>>(PatrolRobotDetailActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> s) {
                super.onNext(s);
                visualAngleAdapter.removeItem(position);

                loadPresets();
            }
        }.setShow(false).setErrorUIReference(PatrolRobotDetailActivity.this));
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparentStatusBar(this);
        // Creates the adapter and configures the player, both used by loadPresets and
        // updateDetailOnlineStatus, before loadDeviceDetail runs.
        setupPresetList();
        setupVideoPlayer();
        loadDeviceDetail();
    }

    public final void setupPresetList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        visualAngleAdapter = new VisualAngleAdapter(this, presetList);
        recyclerView.setAdapter(visualAngleAdapter);

        visualAngleAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View v, int position) {
                // The delete handler is attached only when a row is clicked, so a row's delete
                // icon has no handler from here until that row has been clicked once.
                track_axis_view.setCurrentValue(position);

                holder.setOnClickListener(R.id.delete_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the row's adapter position at click time rather than the captured
                        // one, since removals shift positions. NO_POSITION means the row is no
                        // longer bound, so nothing is deleted.
                        int current = recyclerView.getChildAdapterPosition(recyclerView.findContainingItemView(view));
                        if (current == RecyclerView.NO_POSITION) {
                            return;
                        }
                        deletePreset(presetList.get(current), current);
                    }
                });
            }
        });

    }

    /**
     * Builds two stream URLs, each from a base (the tellarix.robot.stream system property, or a
     * built-in default), the first item's agent code and a stream suffix. It starts them through
     * setPresetAndPlay, then sets up the option builder, fullscreen and back buttons, and starts
     * playback.
     */
    public final void setupVideoPlayer() {
        List<String> urls = new ArrayList<>();
        // The player engine and the show and render types are set globally before any player is
        // built.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        GSYVideoType.setShowType(4);
        GSYVideoType.setRenderType(2);
        urls.add(streamUrl = System.getProperty("tellarix.robot.stream", "rtmp://10.88.33.136:1935/guide/") + equipment.getItems().get(0).getAgentCode() + "_videoStream1");
        urls.add(System.getProperty("tellarix.robot.stream", "rtmp://10.88.33.136:1935/guide/") + equipment.getItems().get(0).getAgentCode() + "_videoStream2");
        videoPlayer.setPresetAndPlay(urls, true, "");

        streamController = new OrientationUtils(this, videoPlayer, null);
        streamController.setEnable(false);

        optionBuilder = new GSYVideoOptionBuilder();
        optionBuilder.setIsTouchWiget(true);
        optionBuilder.setRotateViewAuto(false);
        optionBuilder.setShowFullAnimation(false);
        optionBuilder.setLockLand(true);
        optionBuilder.setCacheWithPlay(true);
        optionBuilder.setShowPauseCover(false);
        optionBuilder.setNeedLockFull(true);
        optionBuilder.setUrl(streamUrl);
        optionBuilder.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Debuger.printfLog("***** onPrepared **** " + objects[0]);
                Debuger.printfLog("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);
                // From this point on, snapshots and configuration forwarding take effect.
                videoPrepared = true;

                if (videoPlayer != null) {
                    // The seek setting applies only when the active engine is the Exo2 manager;
                    // with any other engine it is left unchanged.
                    if (videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                        ((Exo2PlayerManager) videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                        Debuger.printfLog("***** setSeekParameter **** ");
                    }
                }

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfLog("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfLog("***** onQuitFullscreen **** " + objects[1]);
                // The title is set again on leaving and entering fullscreen, because
                // getCurrentPlayer returns a different player instance while fullscreen.
                videoPlayer.getCurrentPlayer().getTitleTextView().setText(titleText);
                if (streamController != null) {
                    // Leaving fullscreen also returns the orientation handler to portrait.
                    streamController.backToProtVideo();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                Debuger.printfLog("***** onEnterFullscreen **** " + objects[0]);
                Debuger.printfLog("***** onEnterFullscreen **** " + objects[1]);

                videoPlayer.getCurrentPlayer().getTitleTextView().setText(titleText);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }
        });
        optionBuilder.setLockClickListener(new LockClickListener() {


            @Override
            public void onClick(View view, boolean lock) {
                if (streamController != null) {
                    // Locking the player turns orientation handling off, and unlocking turns it
                    // back on.
                    streamController.setEnable(!lock);
                }
            }


        });

        optionBuilder.build(videoPlayer);
        videoPlayer.setControlClickListener(this);
        videoPlayer.setControlShakeListener(this);

        if (videoPlayer.getCurrentPlayer().getFullscreenButton() != null) {

            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //直接横屏
                    streamController.resolveByClick();
                    // Rotates first, then opens the fullscreen player with the action bar and
                    // status bar hidden.
                    videoPlayer.startWindowFullscreen(PatrolRobotDetailActivity.this, true, true);

                }
            });
        }

        //返回按键功能处理
        videoPlayer.getCurrentPlayer().getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        videoPlayer.startPlayLogic();
    }


    /**
     * Pan step per direction-rocker event, chosen from zoom; tilt moves half of it.
     */
    public float stepSize;

    @Override
    public void onStartControl(View v) {
        // Unlike the rocker callbacks, these two only toggle controlling and do not stop or
        // restart polling.
        controlling = true;
    }

    @Override
    public void onFinishControl(View v) {
        controlling = false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.constraint_layout) {
            //收藏当前点位 最多7个
            if (presetList.size() < 7) {
                capturePicture(2);
            } else {
                ToastUtils.makeText(App.getInstance(), "最多收藏7个点位").show();
            }
        } else if (id == R.id.history_tv) {
            Intent recordsIntent = new Intent(this, PatrolRobotRecordsActivity.class);
            Bundle recordsBundle = new Bundle();
            // The records screen receives the device CIM under the "deviceId" key.
            recordsBundle.putString("deviceId", deviceCim);
            recordsIntent.putExtras(recordsBundle);
            startActivity(recordsIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was fullscreen, backFromWindowFull leaves
        // fullscreen and the back press ends there without closing the activity.
        if (streamController != null) {
            streamController.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (streamController != null) {
            streamController.setIsPause(true);
        }
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (streamController != null) {
            streamController.setIsPause(false);
        }
        paused = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPrepared && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, streamController, true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Releases whichever player is showing, fullscreen or windowed, before the base teardown.
        getActivePlayer().release();
        if (streamController != null) {
            streamController.releaseListener();
        }
        super.onDestroy();
    }

    public final GSYVideoPlayer getActivePlayer() {
        // The fullscreen player, when one exists, is the one playing, so it takes precedence over
        // the embedded view.
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    @Override
    public void onControlUpdated(View v, boolean up, int value, boolean fine) {
        // Nothing happens until equipmentDetail has loaded, the timer button included.
        if (equipmentDetail == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.timer_iv:
                //定时

                Intent goIntent = new Intent(getContext(), TimerRobotActivity.class);
                Bundle goBundle = new Bundle();
                goBundle.putString("string_key", equipment.getCim());
                goIntent.putExtras(goBundle);
                startActivity(goIntent);
                break;
            case R.id.subtract_iv:
            case R.id.add_iv: {
                //缩放
                SmartHardEquipmentDetailModel.DeviceItemsBean item = equipmentDetail.getDetailModelByFunction("目标缩放比例");
                // Maps the control's zoom level to a 0..1 fraction: value 1 gives 0, 32 gives 1,
                // and 11 gives 10/31 ≈ 0.32. Only the command carries it; the item's value is not
                // changed.
                targetRealZoom = (value - 1) / 31f;
                item.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(item, String.valueOf(targetRealZoom));
                Logger.info("targetReal =  操纵倍数" + "  nowRealZoom  = " + nowRealZoom + " targetRealZoom = " + targetRealZoom);
                break;
            }
            case R.id.speed_1_iv:
                // The speed button only stores targetSpeed. It is sent with the next track move,
                // and only if it differs from the last reading.
                if (fine) {
                    targetSpeed = 90;//高速
                } else {
                    targetSpeed = 60;//低速
                }
                break;
            case R.id.camera_iv://抓拍
                capturePicture(1);
                break;
            case R.id.location_iv:
                //如果全屏了 就不可以点击
                if (videoPlayer.getFullWindowPlayer() != null) {
                    return;
                }
                if (group.getVisibility() == View.GONE) {
                    group.setVisibility(View.VISIBLE);
                    if (maxPosition == 0) {
                        return;
                    }
                    track_axis_view.setCurrentValue(nowRealPosition * 1.0f / maxPosition);
                } else {
                    group.setVisibility(View.GONE);
                }
                break;
            case R.id.speed_axis_view:
                //转速
                targetSpeed = value;
                Logger.debug("multiple 速度  " + value);
                break;
            case R.id.track_axis_view:
                //选中点位 发送目标位置
                Logger.debug("multiple选中索引  " + value);
                //转速
                if (Math.abs(nowSpeed - targetSpeed) > 0) {
                    SmartHardEquipmentDetailModel.DeviceItemsBean item01 = equipmentDetail.getDetailModelByFunction("电机速度");
                    item01.setDeviceItemId(equipment.getCim());
                    sendItemPowerCommand(item01, String.valueOf(targetSpeed));
                }

                SmartHardEquipmentDetailModel.DeviceItemsBean item02 = equipmentDetail.getDetailModelByFunction("电机目标位置");
                item02.setDeviceItemId(equipment.getCim());
                // value is an index into presetList, which has the same sorted order as the track
                // marks built in loadPresets.
                item02.setValue(presetList.get(value).getTargetPosition());
                sendItemPowerCommand(item02, item02.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item03 = equipmentDetail.getDetailModelByFunction("目标垂直位置");
                item03.setDeviceItemId(equipment.getCim());
                item03.setValue(presetList.get(value).getTargetTilt());
                sendItemPowerCommand(item03, item03.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item04 = equipmentDetail.getDetailModelByFunction("目标水平位置");
                item04.setDeviceItemId(equipment.getCim());
                item04.setValue(presetList.get(value).getTargetPan());
                sendItemPowerCommand(item04, item04.getValue());

                SmartHardEquipmentDetailModel.DeviceItemsBean item05 = equipmentDetail.getDetailModelByFunction("目标缩放比例");
                item05.setDeviceItemId(equipment.getCim());
                item05.setValue(presetList.get(value).getTargetZoom());
                sendItemPowerCommand(item05, item05.getValue());
                break;
        }

    }

    @Override
    public void onDirectionChanged(final RockerView mRockerView, RockerView.Direction direction) {
        if (equipmentDetail == null) {
            return;
        }
        SmartHardEquipmentDetailModel.DeviceItemsBean item = null;
        switch (mRockerView.getId()) {
            case R.id.rock_view_direction:
                //按缩放倍数确定步长
                if (zoom >= 0 && zoom <= 3) {
                    stepSize = 0.05f;
                } else if (zoom > 3 && zoom <= 9) {
                    stepSize = 0.025f;
                } else if (zoom > 9 && zoom <= 19) {
                    stepSize = 0.0125f;
                } else if (zoom > 19 && zoom <= 32) {
                    stepSize = 0.005f;
                }

                if (direction == RockerView.Direction.DIRECTION_UP) {
                    item = equipmentDetail.getDetailModelByFunction("目标垂直位置");

                    // Up raises tilt by half a step, e.g. 0.025 at zoom 2, capped at 1; down
                    // lowers it, floored at -1.
                    item.setValue(String.valueOf(targetRealTilt = Math.min(1, targetRealTilt + stepSize / 2)));

                } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                    item = equipmentDetail.getDetailModelByFunction("目标垂直位置");

                    item.setValue(String.valueOf(targetRealTilt = Math.max(-1, targetRealTilt - stepSize / 2)));

                } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
                    item = equipmentDetail.getDetailModelByFunction("目标水平位置");
                    // Left raises pan by a full step and right lowers it, each kept within -1..1.
                    item.setValue(String.valueOf(targetRealPan = Math.min(1, targetRealPan + stepSize)));
                } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                    item = equipmentDetail.getDetailModelByFunction("目标水平位置");
                    item.setValue(String.valueOf(targetRealPan = Math.max(-1, targetRealPan - stepSize)));
                }

                // This second clamp also covers the axis the event did not move, which may still
                // hold a reading outside -1..1 copied in by updateDetailOnlineStatus.
                if (targetRealTilt < -1) {
                    targetRealTilt = -1;
                } else if (targetRealTilt > 1) {
                    targetRealTilt = 1;
                }

                if (targetRealPan < -1) {
                    targetRealPan = -1;
                } else if (this.targetRealPan > 1) {
                    targetRealPan = 1;
                }

                // The overlay is moved only for an axis whose target now differs from the last
                // reading.
                if (targetRealPan != nowRealPan) {
                    videoPlayer.setHorizontal_scale(targetRealPan);
                }
                if (targetRealTilt != nowRealTilt) {
                    videoPlayer.setVertical_scale_1(targetRealTilt);
                    videoPlayer.setVertical_scale_2(targetRealTilt);
                }

                item.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(item, String.valueOf(item.getValue()));
                Logger.info("targetReal =  操纵角度" + item.getValue() + "方向 = " + direction);
                break;
            case R.id.rock_view_track:
                //设置转速

                if (Math.abs(nowSpeed - targetSpeed) > 0) {
                    SmartHardEquipmentDetailModel.DeviceItemsBean item01 = equipmentDetail.getDetailModelByFunction("电机速度");
                    item01.setDeviceItemId(equipment.getCim());
                    sendItemPowerCommand(item01, String.valueOf(targetSpeed));
                }

                //按当前转速换算移动距离
                if (direction == RockerView.Direction.DIRECTION_LEFT) {
                    // Each event moves the track by nowSpeed / 60 × 32768, truncated. Speed 60
                    // moves 32768 and speed 90 moves 49152. Left subtracts, and any other
                    // direction adds. It uses nowSpeed, the last reading, not the speed just sent.
                    targetPosition -= (int) (((float) nowSpeed / 60f) * 32768);
                } else {
                    targetPosition += (int) (((float) nowSpeed / 60f) * 32768);
                }
                // Clamps to 0..maxPosition; with maxPosition 0, every move ends at 0.
                if (targetPosition < 0) {
                    targetPosition = 0;
                }
                if (targetPosition > maxPosition) {
                    targetPosition = maxPosition;
                }
                if (maxPosition != 0) {
                    // The axis shows the new target as a fraction right away, before the device
                    // reports it.
                    track_axis_view.setCurrentValue(targetPosition * 1.0f / maxPosition);
                }

                item = equipmentDetail.getDetailModelByFunction("电机目标位置");
                item.setDeviceItemId(equipment.getCim());
                sendItemPowerCommand(item, String.valueOf(targetPosition));
                Logger.info("targetReal =  操纵轨道" + "  nowRealPosition  " + nowRealPosition + "   targetPosition=  " + targetPosition + "   currentSpeed / 60f * 32768=  " + ((float) nowSpeed / 60f) * 32768);

                break;

        }

    }

    @Override
    public void onRockerStart(RockerView mRockerView) {
        // Stops polling and sets controlling for the length of a rocker gesture; onRockerFinish
        // undoes both.
        stopPolling();
        controlling = true;
    }

    @Override
    public void onRockerFinish(RockerView mRockerView) {
        startPolling();
        controlling = false;

    }


    /**
     * Empty until the first status update, which builds the title once and makes the first
     * loadPresets call.
     */
    public String titleString = "";

    @Override
    public void updateDetailOnlineStatus() {
        if ("".equals(titleString)) {
            // The title is the space name followed by the first item's agent code. The span covers
            // only the code: space name "Hall A" and code "R7" give "Hall AR7", with "R7" tagged.
            titleString = equipmentDetail.getSpaceName() + equipment.getItems().get(0).getAgentCode();
            //处理后缀
            titleText = new SpannableString(titleString);
            titleText.setSpan(new RoundTagSpan(Color.parseColor("#2654D2A0"), Color.parseColor("#FF54D2A0")), equipmentDetail.getSpaceName().length(), titleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            videoPlayer.getCurrentPlayer().getTitleTextView().setText(titleText);
            loadPresets();
        }
        // The title step above still runs while controlling. Only the copying of readings is
        // skipped, so the targets being steered are not reset.
        if (controlling) {
            return;
        }


        SmartHardEquipmentDetailModel.DeviceItemsBean item;

        //最大位置
        item = equipmentDetail.getDetailModelByFunction("电机最大运动值");
        // Each reading is parsed from the item's string value, and a non-numeric value throws out
        // of the update.
        maxPosition = Integer.parseInt(item.getValue());
        item = equipmentDetail.getDetailModelByFunction("电机速度");
        // Now and target are both reset to the reading, so a speed that was chosen but not yet
        // sent is dropped.
        nowSpeed = targetSpeed = Integer.parseInt(item.getValue());

        item = equipmentDetail.getDetailModelByFunction("实际垂直位置");
        nowRealTilt = targetRealTilt = Float.parseFloat(item.getValue());

        item = equipmentDetail.getDetailModelByFunction("实际水平位置");
        nowRealPan = targetRealPan = Float.parseFloat(item.getValue());

        item = equipmentDetail.getDetailModelByFunction("实际缩放比例");
        nowRealZoom = Float.parseFloat(item.getValue());
        // Inverse of the mapping used when sending: 0 gives 1, 1 gives 32, and 0.5 gives
        // ceil(15.5) + 1 = 17.
        zoom = (int) (Math.ceil(nowRealZoom * 31) + 1);

        item = equipmentDetail.getDetailModelByFunction("实时温度");
        //精度 保留两位小数
        temperature = String.format("%.2f", Double.valueOf(item.getValue()));

        item = equipmentDetail.getDetailModelByFunction("电机故障");
        // A fault value of "3" turns on the player's warning.
        boolean errorCode = "3".equals(item.getValue());
        videoPlayer.setWarning(errorCode);

        // The position is read from the 电机实际位置 item only when the fault item holds "4". Otherwise
        // it comes from 电机目标位置, the same item the track commands write.
        item = equipmentDetail.getDetailModelByFunction("4".equals(item.getValue()) ? "电机实际位置" : "电机目标位置");
        nowRealPosition = Integer.parseInt(item.getValue());
        if (isFirst) {
            // While maxPosition is 0, the first update returns here, before targetPosition and the
            // overlays are set, and later updates try again.
            if (maxPosition == 0) {
                return;
            }
            track_axis_view.setCurrentValue(nowRealPosition * 1.0f / maxPosition);
            isFirst = false;
        }
        // Rocker moves start from the reported position after each update, not from the previous
        // target.
        targetPosition = nowRealPosition;

        // The overlays show the readings, with pan and tilt taken from the targets that were just
        // reset to them.
        videoPlayer.setTemperature(temperature);
        videoPlayer.setNowRealZoom(zoom);
        videoPlayer.setHorizontal_scale(targetRealPan);
        videoPlayer.setVertical_scale_1(targetRealTilt);
        videoPlayer.setVertical_scale_2(targetRealTilt);
        videoPlayer.setSpeed_axis(nowSpeed);


    }


    /**
     * Built once in updateDetailOnlineStatus and reused when entering or leaving fullscreen; null
     * before that.
     */
    public SpannableString titleText;


}
