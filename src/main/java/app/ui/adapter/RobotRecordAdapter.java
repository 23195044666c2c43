/*
 * Lists camera history as a grid of date header rows and picture rows. An item with a non-empty
 * date becomes a full-width header, and any other item becomes a picture card. The provider
 * returns layout ids as view types, and convert switches on those same ids to choose which fields
 * to fill. A picture card shows the time, a type label, an optional distance, an optional
 * temperature taken from the algorithm data, and a rounded image loaded by Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.robot.CameraHistoryModel;

import com.eltalix.tellarix.utils.image.glide.GlideRoundTransform;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemTypeProvider;
import app.adapter.BaseViewHolder;
import lib.base.core.util.StringUtils;

import java.util.List;

public class RobotRecordAdapter extends BaseRecyclerAdapter<CameraHistoryModel.HistoryPicsBean> {


    public RobotRecordAdapter(Context context, List<CameraHistoryModel.HistoryPicsBean> data) {
        super(context, data, new ItemTypeProvider<CameraHistoryModel.HistoryPicsBean>() {

            // Date header rows take the full span
            @Override
            public boolean isFullSpan(CameraHistoryModel.HistoryPicsBean item) {
                return !StringUtils.isEmpty(item.getDate());
            }

            @Override
            public int getItemType(CameraHistoryModel.HistoryPicsBean item) {
                // This uses the same test as isFullSpan, so every full-span row gets the header
                // layout and no other row does.
                if (!StringUtils.isEmpty(item.getDate()))
                    return R.layout.layout_robot_records_item_1;

                return R.layout.layout_robot_records_item;
            }

            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item_2;
            }
        });
    }

    @Override
    public void convert(final BaseViewHolder holder, CameraHistoryModel.HistoryPicsBean item, int position) {
        // getItemViewType yields the layout id chosen by getItemType, which is why the cases below
        // are layout constants.
        int layoutRes = getItemViewType(position);
        switch (layoutRes) {
            case R.layout.layout_robot_records_item:
                holder.setText(R.id.time_tv, item.getTime());

                String picType = "";

                // Switching on a null picType throws NullPointerException. Any code other than
                // "0", "1" or "2" leaves picType empty.
                switch (item.getPicType()) {
                    case "0":
                        picType = "警告";
                        break;
                    case "1":
                        picType = "抓拍";
                        break;
                    case "2":
                        picType = "收藏";
                        break;
                }

                // An empty label and the "警告" label are both hidden with INVISIBLE, which keeps
                // their space in the row. Only "抓拍" and "收藏" are shown.
                if (StringUtils.isEmpty(picType) || picType.equals("警告")) {
                    holder.findView(R.id.picType_tv).setVisibility(View.INVISIBLE);
                } else {
                    holder.findView(R.id.picType_tv).setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(item.getPosition())) {
                    holder.findView(R.id.line_view).setVisibility(View.VISIBLE);
                    holder.findView(R.id.water_leakage_tv).setVisibility(View.VISIBLE);
                    // A position of "3.456" shows as "3.46m". Text that is not a number makes
                    // Double.valueOf throw NumberFormatException.
                    holder.setText(R.id.water_leakage_tv, StringUtils.format("%.2f", Double.valueOf(item.getPosition())) + "m");
                } else {
                    holder.findView(R.id.line_view).setVisibility(View.INVISIBLE);
                    holder.findView(R.id.water_leakage_tv).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.picType_tv, picType);

                // If several HighTempAlarm entries carry a value, the last one wins. A list with
                // no such entry leaves temperature_tv empty.
                holder.setText(R.id.temperature_tv, "");
                for (CameraHistoryModel.HistoryPicsBean.AlgorithmDataBean bean : item.getAlgorithmData()) {
                    if (bean.getAlgorithmType().equals("HighTempAlarm")) {
                        // A value of "36.5" shows as "36.50℃". An entry with an empty value is
                        // skipped, so an earlier match stays on screen.
                        if(!StringUtils.isEmpty(bean.getVal()))
                            holder.setText(R.id.temperature_tv, StringUtils.format("%.2f", Double.valueOf(bean.getVal())) + "℃");
                    }
                }

                // Glide first fills the view with centerCrop and then rounds the corners through
                // GlideRoundTransform.
                holder.loadImage(R.id.record_iv, item.getUrl(), new BaseViewHolder.ImageLoader() {
                    @Override
                    public void load(ImageView imageView, String url) {
                        RequestOptions options = new RequestOptions().centerCrop()
                                .transform(new GlideRoundTransform(imageView.getContext(), 40, 40, 40, 40));
                        Glide.with(imageView.getContext())
                                .load(url)
                                .apply(options)
                                .into(imageView);
                    }
                });
                break;
            case R.layout.layout_robot_records_item_1:
                // Header rows fill only date_tv.
                holder.setText(R.id.date_tv, item.getDate());
                break;
        }
    }
}
