/*
 * Reorders a list of space entries while its RecyclerView items are dragged up or down through
 * ItemTouchHelper. onMove applies each step to spaceList right away, using adjacent swaps, and
 * then reports the positions to the listener. clearView calls onReset on the listener when the
 * drag ends. Items are tinted while they are held and turned transparent on release. Drags cannot
 * start with a long press, and swiping is turned off.
 */
package app.ui.widget;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import app.contract.ListActionListener;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

public class SpaceDragCallback extends ItemTouchHelper.Callback {

    /**
     * Reordered in place, so anything holding the same list reference sees the new order.
     */
    public List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> spaceList;
    public ListActionListener callback;

    public SpaceDragCallback(MainActivity activity, List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> spaceList, ListActionListener callback) {
        this.spaceList = spaceList;
        this.callback = callback;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means an item was picked up, and ItemTouchHelper then passes a
        // non-null holder.
        if (actionState != 0) {
            //滑动时改变Item的背景色
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#1A000000"));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //当拖动完成后还原Item的背景色
        viewHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        // Runs after the background is cleared, once per finished or cancelled gesture.
        callback.onReset();
    }

    /**
     * Flag 3 combines ItemTouchHelper.UP (1) and DOWN (2); the swipe flags are zero.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 只允许上下拖动，不允许侧滑
        return makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

        ViewParent viewParent = recyclerView.getParent();
        // Keeps the enclosing parent from taking over the touch stream while an item moves.
        viewParent.requestDisallowInterceptTouchEvent(true);
        int fromPosition = viewHolder.getAdapterPosition();                //得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();                      //得到目标ViewHolder的position


        // A drop onto the final position is refused. Example: with 5 entries, a move to position 4
        // returns false and leaves the list unchanged.
        if (toPosition == spaceList.size() - 1) {
            return false;
        }

        //更新数据源
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the items between the two positions. Example: moving from 1 to
            // 3 on [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(spaceList, i, i + 1);
            }
        } else {
            //其他如果被拖到的位置，以此实现替换
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(spaceList, i, i - 1);
            }
        }

        // Called after spaceList already holds the new order.
        callback.onResize(fromPosition, toPosition);


        Log.d("dddd", " fromPosition = " + fromPosition + " toPosition" + toPosition);

        // True tells ItemTouchHelper the move was accepted, so it keeps tracking from the new
        // position.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start only when ItemTouchHelper.startDrag is called.
        return false;
    }

    /**
     * Never called, because getMovementFlags allows no swipe directions.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
