/*
 * Fetches unit dictionaries from the server and stores the one whose group is "unit" as JSON under
 * the preference key "unit_value". getUnitNameByCode reads that cached JSON back, so it can only
 * find names after a successful load.
 */
package app.dialog.timepicker;

import com.eltalix.tellarix.model.UnitValueModel;

import java.util.List;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import com.google.gson.Gson;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import common.base.framework.rx.RxLifecycle;
import lib.base.core.util.StringUtils;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

public class UnitValueHelper {

    /**
     * 加载单位参数
     */
    public static void loadUnitValues(RxLifecycle rxLifecycle) {
        RequestHelper.request(ApiClient.getInstance().fetchUnitValues(),
                new HttpSubscriber<CernoHttpCommonResponse<List<UnitValueModel>>>(rxLifecycle) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<List<UnitValueModel>> listCernoHttpCommonResponse) {
                        super.onNext(listCernoHttpCommonResponse);
                        // Only OK responses are cached. If several models carry the "unit" group,
                        // each write replaces the last and the final one remains.
                        if (listCernoHttpCommonResponse.isResponseOK()) {
                            for (UnitValueModel model : listCernoHttpCommonResponse.getData()) {
                                if (StringUtils.isEqual(model.getDictionaryCodeGroup(), "unit")) {
                                    SpPreferences.getInstance().putString2("unit_value", new Gson().toJson(model));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }.setShow(true));
    }


    /**
     * 获取单位名称
     */
    public static String getUnitNameByCode(String code) {
        Gson gson = new Gson();
        // With nothing cached, Gson turns the empty default into null, and the method returns
        // null.
        String unitModel_str = SpPreferences.getInstance().getString("unit_value", "");
        UnitValueModel unitValueModel = gson.fromJson(unitModel_str, UnitValueModel.class);
        if (unitValueModel != null) {
            // The first entry whose code matches wins. An unmatched code yields null.
            for (UnitValueModel.DictionaryListBean bean : unitValueModel.getDictionaryList()) {
                if (StringUtils.isEqual(code, bean.getDictionaryCode())) {
                    return bean.getDictionaryName();
                }
            }
        }
        return null;
    }
}
