/*
 * Shows collected camera pictures in a row where one picture at a time can be marked for deletion.
 * selectedPosition is set by item clicks or setSelectedPosition and read by convert to show the
 * delete icon on that row only. The first row carries the view-angle label and is never selected
 * by a click. removeItem drops a row and clears the selection.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.robot.CameraPicCollectionModel;
import com.eltalix.tellarix.utils.image.glide.GlideRoundTransform;

import app.adapter.AdapterHelper;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;

import java.util.List;

public class VisualAngleAdapter extends BaseRecyclerAdapter<CameraPicCollectionModel> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public VisualAngleAdapter(Context context, List<CameraPicCollectionModel> data) {
        super(context, data, new ItemTypeProvider<CameraPicCollectionModel>() {
            @Override
            public int getItemType(CameraPicCollectionModel cameraPicCollectionModelBaseModel) {
                return R.layout.layout_robot_visual_angle_item;
            }

            @Override
            public boolean isFullSpan(CameraPicCollectionModel cameraPicCollectionModelBaseModel) {
                return AdapterHelper.containsItem(this, cameraPicCollectionModelBaseModel);
            }

            @Override
            public int getLoadMoreType() {
                return AdapterHelper.getFooterType(this);
            }

            @Override
            public int getSpanSize(CameraPicCollectionModel cameraPicCollectionModelBaseModel) {
                return AdapterHelper.getPositionOf(this, cameraPicCollectionModelBaseModel);
            }

            @Override
            public int getEmptyType() {
                return AdapterHelper.getHeaderType(this);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, CameraPicCollectionModel cameraPicCollectionModelBaseModel, int position) {
        // Row 0 shows the label; other rows hide it with INVISIBLE, which keeps its space.
        if (position == 0) {
            holder.findView(R.id.delete_iv).setVisibility(View.GONE);
            holder.findView(R.id.visual_tv).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.visual_tv).setVisibility(View.INVISIBLE);
        }
        // This check runs for every row, including row 0, and sets the delete icon's final
        // visibility.
        if (position == selectedPosition) {
            holder.findView(R.id.delete_iv).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.delete_iv).setVisibility(View.INVISIBLE);
        }
        holder.loadImage(R.id.collection_iv, cameraPicCollectionModelBaseModel.getUrl(), new BaseViewHolder.ImageLoader() {
            @Override
            public void load(ImageView imageView, String url) {
                // Rounded corners with a border come from GlideRoundTransform. dontAnimate turns
                // off Glide's transition when the image appears.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new GlideRoundTransform(imageView.getContext(), 6, "#33FFFFFF", 1))
                        .dontAnimate();
                Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
            }
        });
    }

    public void removeItem(int position) {
        // The selection is cleared because rows after the removed one shift down by one.
        selectedPosition = -1;
        getData().remove(position);
        notifyItemRemoved(position);
        // convert depends on position, so every row from the removed one to the end is rebound.
        // For example, with 5 rows, removing position 2 leaves 4 and refreshes positions 2 and 3.
        // A position outside the list makes remove throw IndexOutOfBoundsException.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Does not notify; the caller must refresh the list for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int position) {
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an item click listener the click is ignored entirely, so the selection
                // does not change either.
                if (getItemClickListener() == null) {
                    return;
                }
                int pos = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to
                // an item.
                if (pos == -1) {
                    return;
                }
                // The first item cannot be selected for deletion
                if (pos != 0) {
                    // Selecting a different row refreshes every row so the old delete icon hides.
                    // Clicking the selected row again only forwards the click.
                    if (selectedPosition != pos) {
                        selectedPosition = pos;
                        notifyDataSetChanged();
                    }

                }
                getItemClickListener().onItemClick(VisualAngleAdapter.this, holder, v, pos);
            }
        });
    }

}
