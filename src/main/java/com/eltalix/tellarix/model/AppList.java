/*
 * Holds one page of list data from a response: an optional banner object, the items and a total
 * count, each field also accepting an alternate JSON key through Gson's SerializedName. createBy
 * builds a new AppList from a list of another model type by running a Converter over each element.
 */
package com.eltalix.tellarix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AppList<T extends BaseModel> {

    //轮播图
    @SerializedName(value = "banner", alternate = {"data_dim"})
    public Object banner;

    /**
     * 返回数据
     */
    @SerializedName(value = "list", alternate = {"data"})
    public List<T> list = new ArrayList<>();

    /**
     * 记录总数
     */
    @SerializedName(value = "total", alternate = {"totalRow", "advert"})
    public int totalRow;

    public Object getBanner() {
        return banner;
    }

    public List<T> getList() {
        // Deserialized JSON can leave list null; replacing it here lets callers iterate without a
        // null check.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setBanner(Object banner) {
        this.banner = banner;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotalRow(int total) {
        this.totalRow = total;
    }

    /**
     * 可以将源类的泛型创建到目标类，这样便于使用
     */
    public <S extends BaseModel> AppList<T> createBy(ServerListBean<S> source, Converter<T, S> converter) throws Exception {
        List<S> value = source.getList();
        // A fresh AppList is returned; its total comes from source and each element is converted
        // in order, so a Converter exception stops the copy and propagates to the caller.
        AppList<T> target = new AppList<>();
        target.setTotalRow(source.getTotalRow());
        for (S e : value) {
            T t = converter.createBy(e);
            target.list.add(t);
        }
        return target;
    }


    /**
     * 此接口可以将泛型进行分解
     */
    public interface Converter<T, S> {
        T createBy(S source) throws Exception;
    }

}
