/*
 * A RecyclerView adapter for a fixed number of song rows. Each row is built by parsing the song
 * name at its position in Constant.QUPU_NAME into a Music through PianoPlayer. The row shows a
 * label string, the lyrics and the name. A tap first loads a reward video ad and starts the player
 * screen once the ad closes or fails to load. mType drives both the label and the target screen:
 * -1 means RecordPlayingActivity1 with the tanchang label, and any other value means GameActivity
 * with the game label.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.databinding.ItemRclTanchangBinding;
import com.viterbi.basecore.ad.AdShowUtils;

import java.lang.ref.WeakReference;

public class HotTanchangAdapter extends RecyclerView.Adapter<HotTanchangAdapter.ViewHolder> {

    private final WeakReference<Context> mContextWeakReference;
    /**
     * Positions index Constant.QUPU_NAME, so this count must not exceed that array's length.
     */
    private final int mItemCount;
    private final int mType;
    /**
     * A strong reference kept for the ad call, while inflation and navigation go through the weak
     * reference.
     */
    private Activity mActivity;

    public HotTanchangAdapter(Activity context, int itemCount, int type) {
        mContextWeakReference = new WeakReference<>(context);
        this.mItemCount = itemCount;
        this.mType = type;
        mActivity = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclTanchangBinding binding = ItemRclTanchangBinding.inflate(LayoutInflater.from(mContextWeakReference.get()),
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Parsed again on every bind; the click listener below captures this instance for its row.
        Music music = PianoPlayer.pasrToMusic(mContextWeakReference.get(), Constant.QUPU_NAME[position]);
        if (mType == -1) {
            holder.mBinding.tvTanchang.setText(mContextWeakReference.get().getString(R.string.tanchang));
        } else {
            holder.mBinding.tvTanchang.setText(mContextWeakReference.get().getString(R.string.game));
        }
        holder.mBinding.tvDescription.setText(music.getLyrics());
        holder.mBinding.tvName.setText(music.getName());
        holder.itemView.setOnClickListener(v -> {
            //看完广告再播放
            toPlayAfterAD(music);
        });
    }

    //先看广告，然后播放
    private void toPlayAfterAD(Music music) {
        // Only onAdLoadError and onAdClose start playback, so skipping or finishing the video
        // still waits for the close. A failed load starts it at once.
        AdShowUtils.getInstance().loadRewardVideoAd(mActivity, new AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdLoadError() {
                toPlay(music);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                toPlay(music);
            }
        });
    }

    private void toPlay(Music music) {
        Intent intent;
        if (mType == -1) {
            intent = new Intent(mContextWeakReference.get(), RecordPlayingActivity1.class);
        } else {
            intent = new Intent(mContextWeakReference.get(), GameActivity.class);
        }

        // The Music object travels as the "music_bean" extra, so the target activity must read it
        // under that key.
        intent.putExtra("music_bean", music);
        mContextWeakReference.get().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; rows do not change after the adapter is created.
        return mItemCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemRclTanchangBinding mBinding;

        public ViewHolder(@NonNull ItemRclTanchangBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
