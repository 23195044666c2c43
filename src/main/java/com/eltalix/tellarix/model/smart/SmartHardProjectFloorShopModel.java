/*
 * Models a three-level tree read from JSON: the top object holds second-level entries
 * (TreeVosBean), and each of these holds leaf entries (TreeVosSpaceBean). The top and second
 * levels accept their child list under either "children" or "treeVos" through Gson's alternate
 * names. getAllTreeVos and getAllTreeVosSpace build selection lists that start with a synthetic
 * entry named "全部", which gathers the leaves below it. getAllTreeVos also writes each leaf's
 * parent name and id into the leaf, changing the shared beans. Child-list getters return a new
 * empty list when the field is null, so adding to that result leaves the model unchanged.
 */
package com.eltalix.tellarix.model.smart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardProjectFloorShopModel extends BaseModel {

    public int buildingId;
    public int deviceNum;
    public Boolean disabled;
    public int id;
    public String leafId;
    public int level;
    public String name;
    public int onCheck;
    @SerializedName(value = "children", alternate = "treeVos")
    public List<TreeVosBean> children;

    public int getBuildingId() {
        return buildingId;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public int getId() {
        return id;
    }

    public String getLeafId() {
        return leafId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getOnCheck() {
        return onCheck;
    }

    /**
     * Returns a new empty list, not the field, when children is null, so adding to it attaches
     * nothing to the model. setTreeVos is the way to store a list.
     */
    public List<TreeVosBean> getTreeVos() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeafId(String leafId) {
        this.leafId = leafId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnCheck(int onCheck) {
        this.onCheck = onCheck;
    }

    public void setTreeVos(List<TreeVosBean> children) {
        this.children = children;
    }


    /**
     * Returns the second-level entries preceded by a synthetic "全部" entry whose children are every
     * leaf of every entry, in order. Example: A with leaves a1, a2 and B with b1 give
     * [全部(a1,a2,b1), A, B]; a1 and a2 get floor name A and A's id as text, so 12 becomes "12". A
     * null children field gives an empty list with no "全部" entry. Null entries are skipped when
     * gathering leaves but still appear in the result. Unlike in getAllTreeVosSpace, the synthetic
     * entry's deviceNum is not summed and stays 0.
     */
    public List<TreeVosBean> getAllTreeVos() {
        List<TreeVosBean> treeVosSpaceAllList = new ArrayList<>();

        if (children == null) {
            return new ArrayList<>();
        }

        treeVosSpaceAllList.addAll(children);
        TreeVosBean treeVosSpaceBeanAll = new TreeVosBean();
        treeVosSpaceBeanAll.setName("全部");

        List<TreeVosBean.TreeVosSpaceBean> treeVosAllList = new ArrayList<>();
        for (TreeVosBean floorItem : children) {
            if (floorItem != null) {
                if (floorItem.getTreeVos() != null && floorItem.getTreeVos().size() > 0) {
                    for (TreeVosBean.TreeVosSpaceBean onSpaceItem : floorItem.getTreeVos()) {
                        // The floor fields are written onto the leaf objects themselves, so the
                        // same leaves inside each entry also carry them after this call.
                        onSpaceItem.setFloorName(floorItem.getName());
                        onSpaceItem.setFloorId(floorItem.getId() + "");
                    }
                    treeVosAllList.addAll(floorItem.getTreeVos());
                }
            }
        }
        treeVosSpaceBeanAll.setTreeVos(treeVosAllList);

        treeVosSpaceAllList.add(0, treeVosSpaceBeanAll);
        return treeVosSpaceAllList;
    }

    /**
     * Second-level entry. Its children are leaves, and its disabled field is an untyped Object set
     * through two setDisabled overloads, one taking Boolean and one taking Object.
     */
    public static class TreeVosBean extends BaseModel {

        public int buildingId;
        public int deviceNum;
        public Object disabled;
        public int id;
        public String leafId;
        public int level;
        public String name;
        public int onCheck;
        /**
         * Same dual key mapping as the top level, here for the leaf list.
         */
        @SerializedName(value = "children", alternate = "treeVos")

        public List<TreeVosSpaceBean> children;

        public int getBuildingId() {
            return buildingId;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public Object getDisabled() {
            return disabled;
        }

        public int getId() {
            return id;
        }

        public String getLeafId() {
            return leafId;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getOnCheck() {
            return onCheck;
        }

        public List<TreeVosSpaceBean> getTreeVos() {
            return children == null ? new ArrayList<>() : children;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public void setDisabled(Boolean disabled) {
            this.disabled = disabled;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeafId(String leafId) {
            this.leafId = leafId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnCheck(int onCheck) {
            this.onCheck = onCheck;
        }

        public void setTreeVos(List<TreeVosSpaceBean> children) {
            this.children = children;
        }

        /*
         * 加载添加全部
         * */
        public List<TreeVosSpaceBean> getAllTreeVosSpace() {
            // Returns the leaves preceded by a synthetic "全部" leaf whose deviceNum is the sum over
            // all leaves and whose treeVos holds a list of them. Example: leaves with deviceNum 3
            // and 5 give [全部(8), s1, s2]. A null children field gives an empty list without the
            // synthetic entry.
            List<TreeVosSpaceBean> treeVosSpaceAllList = new ArrayList<>();

            if (children == null) {
                return new ArrayList<>();
            }

            treeVosSpaceAllList.addAll(children);
            TreeVosBean.TreeVosSpaceBean treeVosSpaceBeanAll = new TreeVosBean.TreeVosSpaceBean();
            treeVosSpaceBeanAll.setName("全部");
            int deviceSum = 0;
            List<TreeVosSpaceBean> treeVosAllList = new ArrayList<>();
            for (TreeVosBean.TreeVosSpaceBean onSpaceItem : children) {
                deviceSum += onSpaceItem.getDeviceNum();
                treeVosAllList.add(onSpaceItem);
            }

            treeVosSpaceBeanAll.setDeviceNum(deviceSum);
            treeVosSpaceBeanAll.setTreeVos(treeVosAllList);

            treeVosSpaceAllList.add(0, treeVosSpaceBeanAll);
            return treeVosSpaceAllList;
        }

        /**
         * A Boolean argument selects the Boolean overload at compile time. Both overloads write
         * the same field.
         */
        public void setDisabled(Object disabled) {
            this.disabled = disabled;
        }

        /**
         * Shallow copy of the leaf list. The list is new but its elements are the same beans, so
         * editing an element shows in the model while adding or removing elements does not.
         */
        public List<TreeVosSpaceBean> getTreeVosSpaceList() {
            List<TreeVosSpaceBean> treeVosSpaceList = new ArrayList<>();
            if (children == null) {
                return new ArrayList<>();
            }

            treeVosSpaceList.addAll(children);
            return treeVosSpaceList;
        }

        /**
         * Leaf entry. getAllTreeVos fills floorName and floorId from the parent entry. treeVos is
         * an untyped Object that getAllTreeVosSpace sets to a List of leaves on its synthetic
         * entry.
         */
        public static class TreeVosSpaceBean extends BaseModel {

            /**
             * getAllTreeVosSpace uses this no-argument constructor to build its synthetic "全部"
             * entry.
             */
            public TreeVosSpaceBean() {
            }

            public int deviceNum;
            public Boolean disabled;
            public int id;
            public String name;
            public Object treeVos;
            public String floorName;
            public String floorId;

            public TreeVosSpaceBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getDeviceNum() {
                return deviceNum;
            }

            public Boolean getDisabled() {
                return disabled;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getTreeVos() {
                return treeVos;
            }

            public String getFloorName() {
                return floorName;
            }

            public String getFloorId() {
                return floorId;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }

            public void setDisabled(Boolean disabled) {
                this.disabled = disabled;
            }

            public void setFloorId(String floorId) {
                this.floorId = floorId;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTreeVos(Object treeVos) {
                this.treeVos = treeVos;
            }
        }
    }
}
