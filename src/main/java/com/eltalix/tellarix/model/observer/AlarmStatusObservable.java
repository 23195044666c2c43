/*
 * Keeps one shared list of Refreshable observers and calls refresh on each of them when
 * notificationAll runs; callers register with addNotify, unregister with removeNotify and reach
 * the object through getInstance.
 */
package com.eltalix.tellarix.model.observer;

import app.contract.Refreshable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.base.core.util.Logger;

public class AlarmStatusObservable {
    public static AlarmStatusObservable destinationObservable=null;
    /**
     * Static, so every instance, not only the one from getInstance, reads and writes this same
     * list.
     */
    public static List<Refreshable> mList = new ArrayList<>();

    public static AlarmStatusObservable getInstance(){
        if(destinationObservable==null){
            destinationObservable=new AlarmStatusObservable();
        }
        return destinationObservable;
    }

    //列表添加观察者
    public void addNotify( Refreshable alarmStatusObservable){
        if(!mList.contains(alarmStatusObservable))
            mList.add(alarmStatusObservable);
    }

    //通知观察者告警
    public void notificationAll(){
        Logger.log("notifyLatLong ");
        Iterator<Refreshable> iterator=mList.iterator();
        while (iterator.hasNext()){
            iterator.next().refresh();
        }
    }
    //移除观察者
    public void removeNotify(Refreshable alarmStatusObservable){
        mList.remove(alarmStatusObservable);
    }
}
