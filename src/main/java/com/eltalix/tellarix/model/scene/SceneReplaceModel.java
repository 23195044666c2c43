/*
 * Pairs a display name with two drawable resource ids, one for the selected state and one for the
 * unselected, and builds a fixed list of four such entries from app resources. getAllList reads
 * the names at call time through App.getInstance(), so the application instance must exist before
 * it is called.
 */
package com.eltalix.tellarix.model.scene;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneReplaceModel extends BaseModel {
    public SceneReplaceModel(int selectBg, int notSelectBg, String name) {
        this.selectBg = selectBg;
        this.notSelectBg = notSelectBg;
        this.name = name;
    }

    public int selectBg;
    public int notSelectBg;
    public String name;

    public String getName() {
        return name;
    }

    public int getNotSelectBg() {
        return notSelectBg;
    }

    public int getSelectBg() {
        return selectBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotSelectBg(int notSelectBg) {
        this.notSelectBg = notSelectBg;
    }

    public void setSelectBg(int selectBg) {
        this.selectBg = selectBg;
    }

    public static List<SceneReplaceModel> getAllList() {
        List<SceneReplaceModel> sceneReplaceModelList = new ArrayList<>();
        String[] names = App.getInstance().getResources().getStringArray(R.array.scene_pad_array);

        int[] selectBg = {R.drawable.ic_icon_svg_replace_projection_select_style, R.drawable.ic_icon_svg_tea_break_select, R.drawable.ic_icon_svg_meet_time_select, R.drawable.ic_icon_svg_break_up_select};
        int[] notSelectBg = {R.drawable.ic_icon_svg_replace_projection_style, R.drawable.ic_icon_svg_tea_break, R.drawable.ic_icon_svg_meet_time, R.drawable.ic_icon_svg_break_up};

        // Index i ties names[i] to the i-th entry of both drawable arrays, so reordering one array
        // shifts the pairing. The string array needs at least four entries or names[i] throws
        // ArrayIndexOutOfBoundsException; any extra names are ignored.
        for (int i = 0; i < 4; i++) {
            sceneReplaceModelList.add(new SceneReplaceModel(selectBg[i], notSelectBg[i], names[i]));
        }

        return sceneReplaceModelList;
    }
}
