/*
 * Shows device models for manual adding, grouped under device type headers. View type 0 is a
 * header showing the type name, and type 1 is a device row showing its name and an icon chosen by
 * type code. Each item must be the class matching its type: SmartHardHandAddModel for headers and
 * its ModelsBean for devices, or the cast in convert fails.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;

import java.util.List;

public class SmartHardHandAddAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SmartHardHandAddAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type numbers must match what each item reports through getItemType, or it binds with
        // the wrong layout.
        addItemType(0, R.layout.item_smart_equipment_hand_titlle_layout);
        addItemType(1, R.layout.item_smart_equipment_hand_add_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any view type other than 0 or 1 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                bindTitleItem(helper, (SmartHardHandAddModel) item);
                break;
            case 1:
                bindDeviceItem(helper, (SmartHardHandAddModel.ModelsBean) item);
                break;
        }
    }


    /**
     * 绑定标题数据
     *
     * @param helper Baseviewholder
     * @param model  标题category数据
     */
    public final void bindTitleItem(BaseViewHolder helper, final SmartHardHandAddModel model) {

        helper.setText(R.id.shopNameTxt, model.getDeviceTypeName());
    }

    /**
     * 绑定设备数据
     *
     * @param helper Baseviewholder
     * @param model  设备model
     */
    public final void bindDeviceItem(BaseViewHolder helper, SmartHardHandAddModel.ModelsBean model) {

        ConstraintLayout rlView = (ConstraintLayout) helper.getView(R.id.layout);
        ImageView iconImg = (ImageView) helper.getView(R.id.iconImg);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlView.getLayoutParams();
        rlView.setLayoutParams(params);

        helper.setText(R.id.deviceNameTxt, model.getDeviceName());

        // The codes match case-sensitively, so "hps" must stay lowercase. Codes not listed clear
        // the icon.
        switch (model.getDeviceTypeCode()) {
            case "SCP":
                iconImg.setImageResource(R.mipmap.icon_tuya_scene);
                break;

            case "SWC":
                iconImg.setImageResource(R.mipmap.icon_tuya_kg);
                break;

            case "SmartPlug":
                iconImg.setImageResource(R.mipmap.icon_tuya_cz);
                break;

            case "THS":
                iconImg.setImageResource(R.mipmap.icon_tuya_wet);
                break;

            case "BRI":
                iconImg.setImageResource(R.mipmap.icon_tuya_light);
                break;

            case "PIR":
                iconImg.setImageResource(R.mipmap.icon_tuya_infrared);
                break;

            case "hps":
                iconImg.setImageResource(R.mipmap.icon_tuya_microwave);
                break;

            case "WSENS":
                iconImg.setImageResource(R.mipmap.icon_tuya_water);
                break;

            case "AC":
                iconImg.setImageResource(R.mipmap.icon_tuya_kt);
                break;
            case "Gateway":
                iconImg.setImageResource(R.mipmap.icon_tuya_zigbee);
                break;


            default:
                // Clearing matters for recycled rows, which would otherwise keep the previous
                // device's icon.
                iconImg.setImageDrawable(null);
                break;


        }


    }
}
