/*
 * Lists the entries of the string array tuya_questions_array as rows of a ListView, and opens
 * ProtocolActivity when a row is tapped. The adapter reads the array once, in initView, so the row
 * count and positions stay fixed for the life of the screen.
 */
package com.eltalix.tellarix.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.config.ProtocolActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import app.dialog.timepicker.WifiUtil;

import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_tuya_normal_questions)
public class TuyaNormalQuestionsActivity extends BaseActivity {
    @BindView(R.id.list_question)
    public ListView list_question;

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle("常见问题");
        return builder;
    }

    @Override
    public void initView() {
        super.initView();

        // Arrays.asList gives a fixed-size list backed by the array, so getCount and getItem
        // always see the same entries.
        final List<String> questions = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.tuya_questions_array));
        list_question.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return questions.size();
            }

            @Override
            public Object getItem(int position) {
                return questions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row inflates item_list_layout and puts the question text on its
                // LinearViewDrawable, setting the left text width to 300 dp converted to pixels
                // for the screen's density.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_layout, null);
                LinearViewDrawable e_left_right_content = view.findViewById(R.id.text_content);
                e_left_right_content.setTv_left(questions.get(position));
                e_left_right_content.setTv_left_width((int) WifiUtil.dpToPx(getContext(), 300.0F));
                return view;
            }
        });
        list_question.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(TuyaNormalQuestionsActivity.this, ProtocolActivity.class);
            Bundle bundle = new Bundle();
            // The row position is offset by 10 before it is sent, so the first question sends 10
            // under int_key and the third sends 12.
            bundle.putInt("int_key", position+10);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }
}
