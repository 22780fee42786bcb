/*
 * Shows channel search results for the first entry of the stored music search history, in a paged
 * list driven by PtrFragment. goSearch fetches page one and replaces the rows, and getPullupData
 * appends later pages. Both report back through the base class's pull-down or pull-up calls.
 * Tapping a type 1 channel opens MusicListActivity with that channel. A type 2 channel's programs
 * are fetched instead, and the first one's live stream URI is opened with ACTION_VIEW.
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
import spa.lyh.cn.ft_audio.activity.MusicListActivity;
import spa.lyh.cn.ft_audio.adapter.MusicSearchChannelAdapter;
import spa.lyh.cn.ft_audio.base.PtrFragment;
import spa.lyh.cn.ft_audio.model.AudioChannelBean;
import spa.lyh.cn.ft_audio.model.AudioChannelList;
import spa.lyh.cn.ft_audio.model.AudioList;
import spa.lyh.cn.ft_audio.network.RequestCenter;
import spa.lyh.cn.ft_audio.util.Utils;
import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.lib_https.exception.OkHttpException;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;

public class MusicChannelFragment extends PtrFragment {


    /**
     * Created in onViewCreated and handed to the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<AudioChannelBean> mList;
    /**
     * This is the page number the server last reported, and a pull-up asks for one more than this.
     */
    private int listIndex = 1;
    private boolean isReady;
    private MusicSearchChannelAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes search only when the list is empty, so rows already loaded are kept.
        if(isReady){
            if (mList.size() == 0) {
                goSearch();
            }
        }else{
            isReady = true;
        }
    }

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
        adapter = new MusicSearchChannelAdapter(getActivity(), mList);
        setBaseHelper(adapter);
        item_recy.setAdapter(getHelper().getAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AudioChannelBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AudioChannelBean, ?> adapter, View view, int position) {
                switch (mList.get(position).getRadioChannelType()) {
                    case 1: //电台
                        Intent intent = new Intent(getActivity(), MusicListActivity.class);
                        intent.putExtra("data", mList.get(position));
                        startActivity(intent);
                        break;
                    case 2: //网络电台
                        getMusicInfo(mList.get(position));
                        break;
                }
            }
        });

        adapter.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error row retries by emptying the rows and running the page-one search
                // again.
                clearData();
                goSearch();
            }
        });
    }


    private void getMusicInfo(AudioChannelBean bean) {
        // On code 200 the first program's live stream URI is opened. A non-200 code or a failed
        // request shows the empty-channel toast.
        RequestCenter.getMusicList(getActivity(), bean.getRadioChannelId(), 1, 1, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String userObject) {
                JsonFromServer json = JSONObject.parseObject(userObject, new TypeReference<JsonFromServer<AudioList>>() {
                });
                if (json.code != 200) {
                    showToast(getString(R.string.empty_channel));
                } else {
                    // An empty program list, or no app able to open the URI, throws into this
                    // catch and shows the same toast instead of crashing.
                    try {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(((AudioList) json.info).getList().get(0).getProgramLifeStream()));
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getString(R.string.empty_channel));
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException failuer) {
                showToast(getString(R.string.empty_channel));
            }
        }, true);
    }

    private void goSearch() {
        List<String> history = Utils.getMusicHistroy(getActivity());
        // The fourth argument is the page index, which getPullupData replaces with listIndex + 1.
        // The 30 matches the threshold in CanDoLoadMore.
        RequestCenter.getMusicSearch(getActivity(), 2, 30, 1, history.get(0), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String userObject) {
                JsonFromServer json = JSONObject.parseObject(userObject, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                // 200 replaces the rows and stores the page number. 201 swaps in the single row
                // from setEmptyView, and any other code swaps in the one from setErrorView. All
                // three complete the pull-down, and only a failed request reports pullDownFailure.
                switch (json.code) {
                    case 200:
                        mList.clear();
                        mList.addAll(((AudioChannelList) json.info).getList());
                        listIndex = ((AudioChannelList) json.info).getPageNum();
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
     * One bean with only item type 1111 set replaces every row. setErrorView does the same with
     * 1110.
     */
    private void setEmptyView() {
        AudioChannelBean bean = new AudioChannelBean();
        bean.setItemType(1111);
        mList.clear();
        mList.add(bean);
        adapter.notifyDataSetChanged();
    }

    private void setErrorView() {
        AudioChannelBean bean = new AudioChannelBean();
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
        // Example: once page 1 is loaded, listIndex is 1 and this requests page 2. A 200 reply
        // appends its rows and stores the page number it names, and any other code calls
        // pullUpEnd.
        int index = listIndex + 1;
        List<String> history = Utils.getMusicHistroy(getActivity());
        RequestCenter.getMusicSearch(getActivity(), 2, 30, index, history.get(0), new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, String userObject) {
                JsonFromServer json = JSONObject.parseObject(userObject, new TypeReference<JsonFromServer<AudioChannelList>>() {
                });
                if (json.code == 200) {
                    mList.addAll(((AudioChannelList) json.info).getList());
                    listIndex = ((AudioChannelList) json.info).getPageNum();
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
     * Whichever of this and the first onResume runs second starts the first search. If the
     * fragment is ready, the rows are cleared and page one is fetched. Otherwise it is only marked
     * ready, and the next onResume finds the list empty and searches.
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
