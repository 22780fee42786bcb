/*
 * Shows a channel's full details from the AudioChannelBean in the "data" extra: name, anchor line,
 * the whole synopsis, the logo, and two blurred background layers, all filled once in initView
 * after the status bar is fitted.
 */
package spa.lyh.cn.ft_audio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.base.BaseActivity;
import spa.lyh.cn.ft_audio.model.AudioChannelBean;
import spa.lyh.cn.lib_image.app.ImageLoadUtil;
import spa.lyh.cn.lib_utils.translucent.BarUtils;

public class MusicManActivity extends BaseActivity {
    ImageView img_background, img_logo, img_bbb;
    AudioChannelBean channelBean;
    private TextView channel_name, channel_author, channel_des;
    RequestOptions options;
    RelativeLayout rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_man);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        initView();
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_background = findViewById(R.id.img_background);
        img_bbb = findViewById(R.id.img_bbb);
        img_logo = findViewById(R.id.img_logo);
        channel_name = findViewById(R.id.channel_name);
        channel_author = findViewById(R.id.channel_author);
        channel_des = findViewById(R.id.channel_des);

        channelBean = (AudioChannelBean) getIntent().getSerializableExtra("data");
        // Same chain as the channel list header: blur with radius 20 and sampling 20, crop to
        // fill, then overlay black at alpha 51 of 255.
        options = new RequestOptions()
                .dontAnimate()
                .transform(new BlurTransformation(20, 20), new CenterCrop(), new ColorFilterTransformation(Color.argb(51, 0, 0, 0)));//模糊化处理
        channel_name.setText(channelBean.getRadioChannelName());
        // The anchor line is the localized prefix plus the name, or blank when the name is empty
        // or null so no bare prefix shows.
        if (!TextUtils.isEmpty(channelBean.getRadioAnchorName())) {
            channel_author.setText(getString(R.string.radio_anchor) + channelBean.getRadioAnchorName());
        } else {
            channel_author.setText("");
        }
        // The whole synopsis, unlike the two-line preview on the list screen, and with no fallback
        // text when it is empty.
        channel_des.setText(channelBean.getRadioChannelSynopsis());
        ImageLoadUtil.displayImage(this, channelBean.getRadioChannelLogo(), img_logo);
        ImageLoadUtil.displayImage(this, R.drawable.blur_background, img_bbb, options);
        ImageLoadUtil.displayImage(this, channelBean.getRadioChannelLogo(), img_background, options);
    }
}
