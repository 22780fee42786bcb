/*
 * Shows single-program search results for the first entry of the stored music search history,
 * paged through PtrFragment. It passes 3 as the first search argument and keeps AudioBean rows.
 * goSearch replaces the rows with page one, getPullupData appends later pages, and the error row
 * retries through goSearch. Tapping a type 1 program either keeps the matching playback or starts
 * the player service with a one-item queue, then opens MusicPlayerActivity. A type 2 program's
 * live stream URI is opened with ACTION_VIEW.
 */
package spa.lyh.cn.ft_audio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.activity.MusicPlayerActivity;
import spa.lyh.cn.ft_audio.adapter.MusicSearchSingleAdapter;
import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.ft_audio.base.PtrFragment;
import spa.lyh.cn.ft_audio.model.AudioBean;
import spa.lyh.cn.ft_audio.model.AudioList;
import spa.lyh.cn.ft_audio.network.RequestCenter;
import spa.lyh.cn.ft_audio.util.Utils;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;

public class MusicSingleFragment extends PtrFragment {
    private List<AudioBean> mList;
    /**
     * This is the server's last page number, and the next pull-up requests this plus one.
     */
    private int listIndex = 1;
    private MusicSearchSingleAdapter adapter;
    private boolean isReady ;

    @Override
    public int LayoutResId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void getPulldownData() {

    }

    @Override
    public boolean CanDoAutoRefresh() {
        return false;
    }

    @Override
    public boolean CanDoRefresh() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList = new ArrayList<>();
        adapter = new MusicSearchSingleAdapter(mList);
        setBaseHelper(adapter);
        item_recy.setAdapter(getHelper().getAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AudioBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AudioBean, ?> adapter, View view, int position) {
                // Rows with item type 1111 or 1110, built by setEmptyView and setErrorView, are
                // ignored. So are rows without a channel, which keeps the channel call below from
                // getting null.
                if (mList.get(position).getItemType() == 1111 ||
                        mList.get(position).getItemType() == 1110  || mList.get(position).getProgramChannel() == null)
                    return;
                switch (mList.get(position).getProgramChannel().getRadioChannelType()) {
                    case 1://电台
                        // Playback is kept when the player is loading, started or paused and
                        // either nothing is playing or the playing program id matches the tapped
                        // one. A paused match is resumed through playOrPause. Otherwise the
                        // service restarts with a queue holding only the tapped bean. Either way
                        // the player screen opens.
                        if ((AudioHelper.isLoadState() || AudioHelper.isStartState() || AudioHelper.isPauseState()) &&
                                (AudioHelper.getNowPlaying() == null || (AudioHelper.getNowPlaying() != null &&
                                        AudioHelper.getNowPlaying().getProgramId() == mList.get(position).getProgramId()))) {
                            if (AudioHelper.isPauseState())
                                AudioHelper.playOrPause();
                        } else {
                            ArrayList<AudioBean> queue = new ArrayList<>();
                            queue.add(mList.get(position));
                            AudioHelper.startMusicService(queue);
                        }
                        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                        startActivity(intent);
                        break;
                    case 2://网络电台
                        // If no app can open the URI, the exception lands here and a toast is
                        // shown instead of crashing.
                        try {
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(mList.get(position).getProgramLifeStream()));
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(getString(R.string.empty_channel));
                        }
                        break;
                }
            }
        });

        adapter.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                goSearch();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only marks the fragment ready. Later ones search only if the list is
        // empty.
        if(isReady){
            if (mList.size() == 0) {
                goSearch();
            }
        }else{
            isReady = true;
        }
    }

    private void goSearch() {
        List<String> history = Utils.getMusicHistroy(getActivity());
        // The fourth argument is the page index, replaced with listIndex + 1 in getPullupData. The
        // 30 is also the CanDoLoadMore threshold.
        RequestCenter.getMusicSearch(getActivity(), 3, 30, 1, history.get(0), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String userObject) {
                JsonFromServer json = JSONObject.parseObject(userObject, new TypeReference<JsonFromServer<AudioList>>() {
                });
                // 200 replaces the rows and stores the server's page number. 201 swaps in the
                // setEmptyView row, and any other code the setErrorView row. Each completes the
                // pull-down, and only a failed request reports pullDownFailure.
                switch (json.code) {
                    case 200:
                        mList.clear();
                        mList.addAll(((AudioList) json.info).getList());
                        listIndex = ((AudioList) json.info).getPageNum();
                        adapter.notifyDataSetChanged();
                        pullDownComplete();
                        break;
                    case 201:
                        setEmptyView();
                        pullDownComplete();
                        break;
                    default:
                        setErrorView();
                        pullDownComplete();
                        break;
                }

            }

            @Override
            public void onFailure(OkHttpException failuer) {
                setErrorView();
                pullDownFailure();
            }
        });


    }

    /**
     * One bean with only item type 1111 set replaces the whole list.
     */
    private void setEmptyView() {
        AudioBean bean = new AudioBean();
        bean.setItemType(1111);
        mList.clear();
        mList.add(bean);
        adapter.notifyDataSetChanged();
    }

    private void setErrorView() {
        AudioBean bean = new AudioBean();
        bean.setItemType(1110);
        mList.clear();
        mList.add(bean);
        adapter.notifyDataSetChanged();
    }


    public void clearData() {
        if (mList != null) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getPullupData() {
        // Example: with listIndex 2 this requests page 3. A 200 reply appends those rows and
        // stores the page it names, and any other code ends paging through pullUpEnd.
        int index = listIndex + 1;
        List<String> history = Utils.getMusicHistroy(getActivity());
        RequestCenter.getMusicSearch(getActivity(), 3, 30, index, history.get(0), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String userObject) {
                JsonFromServer json = JSONObject.parseObject(userObject, new TypeReference<JsonFromServer<AudioList>>() {
                });
                if (json.code == 200) {
                    mList.addAll(((AudioList) json.info).getList());
                    listIndex = ((AudioList) json.info).getPageNum();
                    adapter.notifyDataSetChanged();
                    pullUpComplete();
                } else {
                    pullUpEnd();
                }

            }

            @Override
            public void onFailure(OkHttpException failuer) {
                pullUpFailure();
            }
        });

    }

    @Override
    public boolean CanDoLoadMore() {
        // Fewer than 30 rows, including a lone placeholder row, keeps load-more off.
        return mList.size() >= 30;
    }

    /**
     * The second of this and the first onResume starts the search. If the fragment is ready, the
     * rows are cleared and page one is fetched. Otherwise the fragment is only marked ready.
     */
    public void requestData() {
        if(isReady){
            clearData();
            goSearch();
        }else{
            isReady = true;
        }
    }
}
