/*
 * Shows the voice packs as a single-choice list and saves the chosen one. initData builds one
 * VoiceModel per entry of two parallel string arrays, with titles from vi_keys and stored values
 * from vi_values. It marks the entry whose value equals the saved voice name and hands the list to
 * a VoiceAdapter. A tap moves the mark from selectedIndex to the tapped row, refreshes only those
 * two rows, and writes the new value to the per-user MMKV store.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.VoiceModel;
import com.rallarex.doublecircleclock.ui.user.adapter.VoiceAdapter;
import com.tencent.mmkv.MMKV;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class VoiceSettingActivity extends BaseActivity {
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    public VoiceAdapter adapter;
    /**
     * Index of the marked row, used by the click handler to find the row to unmark; it stays 0
     * when no stored value matches the saved name.
     */
    public int selectedIndex=0;

    @Override
    public void initData() {
        if(tvTitle!=null) {
            tvTitle.setText("语音包");
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoiceAdapter();
        mRecycler.setAdapter(adapter);
        List<VoiceModel> voiceModels = new ArrayList<>();
        String[] keys = getResources().getStringArray(R.array.vi_keys);
        String[] values = getResources().getStringArray(R.array.vi_values);
        String savedValue = UserPrefs.getEventAudioVoiceName();
        // values needs at least as many entries as keys, or values[i] throws. If two values match
        // the saved name, both rows are marked and the later index ends up in selectedIndex.
        for (int i = 0; i < keys.length; i++) {
            VoiceModel model = new VoiceModel();
            if(TextUtils.equals(values[i],savedValue)){
                selectedIndex=i;
                model.setSelect(true);
            }
            model.setVoiceTitle(keys[i]);
            model.setVoiceValue(values[i]);
            voiceModels.add(model);
        }
        adapter.setList(voiceModels);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row that is already marked returns early, so nothing is redrawn or
                // written again.
                if(selectedIndex==position){
                    return;
                }
                // The old row is unmarked before the new one is marked; notifyItemChanged rebinds
                // just these two rows, so VoiceAdapter redraws their icons.
                VoiceSettingActivity.this.adapter.getData().get(selectedIndex).setSelect(false);
                VoiceSettingActivity.this.adapter.notifyItemChanged(selectedIndex);
                VoiceSettingActivity.this.adapter.getData().get(position).setSelect(true);
                VoiceSettingActivity.this.adapter.notifyItemChanged(position);
                selectedIndex=position;
                String value = VoiceSettingActivity.this.adapter.getData().get(position).getVoiceValue();
                // Stored in the MMKV instance named by the current user's id, so each user keeps a
                // separate choice.
                MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveEventAudioVoiceName",value);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_setting;
    }
}
