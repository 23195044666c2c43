package com.eltalix.tellarix.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.dialog.timepicker.SpanSizeProvider;

/**
 * Spaces a scene acts on, as a tree: this model holds the floors (ChildrenBean), each floor holds
 * its spaces (ChildrenItemBean). In the space picker the floors are view type 0 spanning a whole
 * row of three, the spaces view type 1 taking one cell.
 */
public class SceneEnergizeSpaceModel extends BaseModel {
    private List<ChildrenBean> children;

    /**
     * Never null: a model built without floors gets an empty list.
     */
    public List<ChildrenBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * The floors, each with its spaces (the same list as getChildren).
     */
    public List<ChildrenBean> getFloorAllSpaceList() {
        return getChildren();
    }

    /**
     * Every space of every floor, in floor order then space order.
     */
    public List<ChildrenBean.ChildrenItemBean> getAllSpaceList() {
        List<ChildrenBean.ChildrenItemBean> all = new ArrayList<>();
        for (ChildrenBean floor : getChildren()) {
            if (floor != null) {
                all.addAll(floor.getChildren());
            }
        }
        return all;
    }

    /**
     * A floor.
     */
    public static class ChildrenBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {
        private int id;
        private String key;
        private String label;
        private boolean disabled;
        private List<ChildrenItemBean> children;
        /**
         * Working list of the floor's checked spaces, filled while collecting a selection.
         */
        private List<ChildrenItemBean> lastChildren = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean getDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        /**
         * Never null: a floor built without spaces gets an empty list that callers may add to.
         */
        public List<ChildrenItemBean> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public void setChildren(List<ChildrenItemBean> children) {
            this.children = children;
        }

        public List<ChildrenItemBean> getLastChildren() {
            if (lastChildren == null) {
                lastChildren = new ArrayList<>();
            }
            return lastChildren;
        }

        public void setLastChildren(List<ChildrenItemBean> lastChildren) {
            this.lastChildren = lastChildren;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getSpanSize() {
            return 3;
        }

        /**
         * A space on a floor. Type 0 is a real space; type 1 marks the "查看全部" cell that lists
         * add after the first five spaces.
         */
        public static class ChildrenItemBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {
            private int id;
            private String label;
            private int floorId;
            private String floor;
            private int type;
            private boolean check;
            private int count;
            private int index;
            private List<Integer> includeIndexList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getFloorId() {
                return floorId;
            }

            public void setFloorId(int floorId) {
                this.floorId = floorId;
            }

            /**
             * The name of the floor the space is on.
             */
            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Number of devices in the space.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Position of the space within its floor.
             */
            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * Start offsets of a search keyword in the label.
             */
            public List<Integer> getIncludeIndexList() {
                return includeIndexList;
            }

            public void setIncludeIndexList(List<Integer> includeIndexList) {
                this.includeIndexList = includeIndexList;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public int getSpanSize() {
                return 1;
            }
        }
    }
}
