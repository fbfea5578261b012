/*
 * Shows the four identity choices in a vertical list with the first one preselected, and starts a
 * new guide model. On confirm it stores selectIndex + 1 as the identity and opens the sleep step
 * with the model as JSON under "model". Next finishes the screen.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.GuideModel;
import com.rallarex.doublecircleclock.model.SelectIdModel;
import com.rallarex.doublecircleclock.ui.guide.adapter.SelectIdAdapter;

import app.guide.callback.GuideIdentityItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuideIdentityActivity extends BaseActivity {

    @BindView(R.id.recycler_id)
    public RecyclerView recyclerId;
    public SelectIdAdapter adapter;
    /**
     * Built once in initData from the parallel arrays below.
     */
    public List<SelectIdModel> identityModels;
    /**
     * A 0-based index into the choices; the value stored on confirm is 1-based.
     */
    public int selectIndex = 0;
    /**
     * Names and icons are matched by index, so both arrays must keep the same order and length.
     */
    public String[] strings = new String[]{"学前幼儿", "学生", "上班族", "自由职业"};
    public Integer[] imgs = new Integer[]{R.drawable.ic_circle_select, R.drawable.ic_clock_select, R.drawable.ic_running_select, R.drawable.ic_free_select};
    public GuideModel guideModel;

    @Override
    public void initData() {
        identityModels = new ArrayList<>();
        // A fresh model starts the guide chain; later screens add their own fields to it.
        guideModel = new GuideModel();
        for (int i = 0; i < 4; i++) {
            SelectIdModel model = new SelectIdModel();
            model.setName(strings[i]);
            model.setImgId(imgs[i]);
            // Only the first item starts selected, matching the selectIndex of 0.
            model.setSelect(i == 0);
            identityModels.add(model);
        }

        recyclerId.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectIdAdapter(identityModels);
        recyclerId.setAdapter(adapter);

        // The listener gets this activity, whose selectIndex confirm reads.
        adapter.setOnItemClickListener(new GuideIdentityItemClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_identity;
    }


    @OnClick({R.id.tv_confirm, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_confirm:
                // Maps the index to 1-based, e.g. selecting "上班族" (index 2) stores 3.
                guideModel.setIdentify(selectIndex + 1);
                Intent intent = new Intent(this, GuideSleepActivity.class);
                String json = new Gson().toJson(guideModel);
                // Uses the "model" key, the same one GuideDinnerActivity reads its model from.
                intent.putExtra("model", json);
                // This screen stays on the stack until the dinner step's NEW_TASK and CLEAR_TASK
                // start removes it.
                startActivity(intent);
                break;

        }

    }
}
