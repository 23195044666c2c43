/*
 * Supplies a ViewPager with one fragment and one tab title per BaseFragmentArgs entry, and
 * argsList alone decides page count, content and titles. getItemPosition returns POSITION_NONE, so
 * each notifyDataSetChanged drops and recreates all pages. restoreState is overridden with an
 * empty body, so state saved by the superclass is not put back.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltalix.tellarix.model.BaseFragmentArgs;

import java.util.List;

public class FragmentArgsPagerAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragmentArgs> argsList;
    public Context context;

    public FragmentArgsPagerAdapter(FragmentManager fm, Context context, List<BaseFragmentArgs> argsList) {
        super(fm);
        this.argsList = argsList;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it holds no fragment for the position.
        return argsList.get(position).getFragmentInstance();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return argsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // name holds a string resource id that is resolved against the stored context.
        return (context.getString(argsList.get(position).name));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, which marks every page as gone whenever the data set
        // changes.
        return -2;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
}
