/*
 * Lists spaces, each with a nested list of its device types, and shows an empty layout when there
 * are no spaces. The ItemTypeProvider picks the row layout and the empty layout. convert fills in
 * the space name, hides unused header views and builds a fresh DeviceTypeAdapter for the nested
 * list. Taps on a nested row's ll view are passed to this adapter's own click listener, so the
 * owner handles nested clicks through one listener.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemClickListener;
import app.adapter.ItemTypeProvider;
import app.adapter.BaseViewHolder;

import lib.base.core.util.DensityUtils;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneEquipmentAdapter extends BaseRecyclerAdapter<SceneEquipmentModel> {

    public SceneEquipmentAdapter(Context context, List<SceneEquipmentModel> data) {
        super(context, data, new ItemTypeProvider<SceneEquipmentModel>() {
            @Override
            public int getEmptyType() {
                // Layout shown when the data list is empty; onBindEmptyView sets its text.
                return R.layout.layout_empty_list_item_2;
            }

            @Override
            public int getItemType(SceneEquipmentModel model) {
                return R.layout.item_smart_equipment_type_list_layout;
            }
        });
    }

    @Override
    public void onBindEmptyView(BaseViewHolder helper) {
        super.onBindEmptyView(helper);
        helper.setText(R.id.tv_describe,"暂无设备");
    }

    @Override
    public void convert(BaseViewHolder holder, SceneEquipmentModel model, int position) {
        holder.findView(R.id.operationTxt).setVisibility(View.GONE);
        holder.findView(R.id.equipmentNumTxt).setVisibility(View.GONE);
        holder.setText(R.id.shopNameTxt,model.getSpaceName());
        FeedRootRecyclerView recyclerView = holder.findView(R.id.equipmentListRecyclerView);

        // The nested list is hidden when the space has no subjects, and getSubjects() must be
        // non-null.
        if (model.getSubjects().size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(0), DensityUtils.dp2px(10), DensityUtils.dp2px(0));
        // The divider is added once per nested RecyclerView; otherwise a recycled row would gain
        // another divider on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_20_percent)));
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new nested adapter is built on every bind, so a recycled row always shows this model's
        // subjects.
        final DeviceTypeAdapter adapter = new DeviceTypeAdapter(getContext(), model.getSubjects());
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder helper, View view, int position) {
                // Only clicks on the ll view are forwarded. This adapter's getItemClickListener()
                // is called directly, so the owner must have set one before such a click.
                if (view.getId() == R.id.ll){
                    getItemClickListener().onItemClick(adapter,helper,view,position);
                }
            }
        });
    }


}
