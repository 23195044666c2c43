package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

/**
 * A menu of the project's app, with its pages; a page's code ("app-data", "app-control") says
 * which project page the app opens.
 */
public class MenuApp extends BaseModel {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean extends BaseModel {
        private String name;
        private String pageCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPageCode() {
            return pageCode;
        }

        public void setPageCode(String pageCode) {
            this.pageCode = pageCode;
        }
    }
}
