/*
 * Pairs a scene type name with selected and unselected drawable resource ids, and builds a fixed
 * list of four types. getAllSceneType reads the names from a string array resource through
 * App.getInstance(), so the application must be initialised first. The two drawable lists are
 * filled in the same order as the names they pair with.
 */
package com.eltalix.tellarix.model.scene;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneTypeModel extends BaseModel {
    public SceneTypeModel(String name, Integer selectBg, Integer selectNotBg) {
        this.name = name;
        this.selectBg = selectBg;
        this.selectNotBg = selectNotBg;
    }

    public String name;
    /**
     * Boxed Integer, so unlike the ints in SceneReplaceModel these can hold null when set that
     * way.
     */
    public Integer selectBg;
    public Integer selectNotBg;

    public String getName() {
        return name;
    }

    public Integer getSelectBg() {
        return selectBg;
    }

    public Integer getSelectNotBg() {
        return selectNotBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectBg(Integer selectBg) {
        this.selectBg = selectBg;
    }

    public void setSelectNotBg(Integer selectNotBg) {
        this.selectNotBg = selectNotBg;
    }

    public static List<SceneTypeModel> getAllSceneType() {
        List<SceneTypeModel> sceneTypeModelList = new ArrayList<>();
        List<String> names = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.alarm_source));

        List<Integer> selectBg = new ArrayList<>();
        selectBg.add(R.drawable.ic_icon_svg_work_select);
        selectBg.add(R.drawable.ic_icon_svg_work_off_select);
        selectBg.add(R.drawable.ic_icon_svg_break_select);
        selectBg.add(R.drawable.ic_icon_scene_hand_select_style);

        List<Integer> notSelectBg = new ArrayList<>();
        notSelectBg.add(R.drawable.ic_icon_svg_work);
        notSelectBg.add(R.drawable.ic_icon_svg_work_off);
        notSelectBg.add(R.drawable.ic_icon_svg_break);
        notSelectBg.add(R.drawable.ic_icon_scene_hand_style);

        // Entry i combines names.get(i) with the i-th drawable from each list. A resource array
        // with fewer than four names throws IndexOutOfBoundsException, and any names beyond four
        // are ignored.
        for (int i = 0; i < 4; i++) {
            sceneTypeModelList.add(new SceneTypeModel(names.get(i), selectBg.get(i), notSelectBg.get(i)));
        }

        return sceneTypeModelList;
    }
}
