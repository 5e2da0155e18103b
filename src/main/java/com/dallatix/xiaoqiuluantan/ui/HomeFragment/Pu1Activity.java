/*
 * Shows a two-column grid of videos for one pid, with a back button and ads. onCreate builds the
 * view, gets the activity-scoped MainViewModel and hands a weak reference to it to the
 * VideoListAdapter. It then asks the view model to load the list for pid(). A good, non-empty
 * response fills the adapter; an error, a failed call or a total of zero makes the empty text
 * visible. The adapter is released on pause and again on destroy, and the interstitial and banner
 * ads are torn down with the same keys they were loaded with.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlenor.xiuzcommonlibrary.bean.VideoClassData;
import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding;
import com.dallatix.xiaoqiuluantan.ui.video.MainViewModel;
import com.dallatix.xiaoqiuluantan.ui.video.VideoListAdapter;
import com.viterbi.basecore.ad.AdShowUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Pu1Activity extends AppCompatActivity {

    private ActivityPu1Binding mBinding;
    /**
     * Shared with the adapter, which receives this same reference object, so both reach the one
     * view model.
     */
    private WeakReference<MainViewModel> mModelWeakReference;
    private VideoListAdapter mAdapter;
    /**
     * Used both to look up and to destroy the interstitial ad, so the two calls must agree on this
     * value.
     */
    private String TAG = Pu1Activity.class.getSimpleName();
    private static final String TYPE_1_PID = "iqy_a_19rrhaxgql";
    /**
     * Compared with 52 for thumbnails and with the videoType passed to loadRecyclerView.
     */
    private int type = 69;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityPu1Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        MainViewModel model = new ViewModelProvider(Pu1Activity.this).get(MainViewModel.class);
        mModelWeakReference = new WeakReference<>(model);

        mBinding.rclVideoList.setLayoutManager(new GridLayoutManager(Pu1Activity.this, 2));

        mAdapter = new VideoListAdapter(Pu1Activity.this, mModelWeakReference);
        mBinding.rclVideoList.setAdapter(mAdapter);

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With type 69, 69 == 52 is false, so the adapter is told not to load thumbnails.
        mAdapter.setEnableLoadThumb(type == 52);

        // The passed type equals the field type, so isCurrent is true and failures show the
        // empty text.
        loadRecyclerView(mModelWeakReference.get().getVideoClassDataType1(), pid(), mAdapter, type);

        //广告
        String interstitialAdKey = AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(this, interstitialAdKey);
        // The banner key given here must match the one passed to destroyBanner in onDestroy.
        AdShowUtils.getInstance().loadBannerAd(this, "Pu1ActivityBanner", mBinding.layoutAd);
    }

    @Override
    public void onDestroy() {
        // The adapter is released before super.onDestroy, and the ads are destroyed after it.
        mAdapter.release();
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("Pu1ActivityBanner");
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
    }

    /** The pid whose video list this screen shows; Pu2..Pu4Activity and KeActivity give theirs. */
    protected String pid() {
        return TYPE_1_PID;
    }

    private void loadRecyclerView(MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> videoClassDataType1,
                                  String pid, VideoListAdapter adapter, int videoType) {
        // isCurrent is true only when the videoType passed in equals the field type.
        loadVideo(pid, adapter, type == videoType);
    }

    //加载视频列表
    private void loadVideo(String pid, VideoListAdapter adapter, boolean isCurrent) {
        mModelWeakReference.get().loadVideoDetails(pid, new Callback<VideoClassData>() {
            @Override
            public void onResponse(Call<VideoClassData> call, Response<VideoClassData> response) {
                if (response.isSuccessful()) {
                    VideoClassData data = response.body();
                    // A successful response whose total is 0 counts as empty; for example, total 0
                    // with isCurrent true shows tvEmpty and leaves the list unchanged.
                    if (data != null && data.getData().getTotal() > 0) {
                        adapter.updateList(data.getData().getSearch_lists());
                    } else if (isCurrent) {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (isCurrent) {
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<VideoClassData> call, Throwable t) {
                if (isCurrent) {
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release also runs on each pause, not only on destroy, so resuming does not reload the
        // list.
        mAdapter.release();
    }
}
