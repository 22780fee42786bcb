package spa.lyh.cn.ft_audio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import spa.lyh.cn.lib_utils.translucent.Edge2Edge;

/**
 * Base of the radio screens: they draw edge to edge and fit their own status and navigation bar
 * placeholders.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses set their bar icon colours once edge to edge is
        // on.
        Edge2Edge.enable(this);
    }
}
