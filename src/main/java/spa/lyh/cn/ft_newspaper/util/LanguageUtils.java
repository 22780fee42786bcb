package spa.lyh.cn.ft_newspaper.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives the module's screens their language.
 */
public class LanguageUtils {

    /**
     * A context whose resources use the process's default locale.
     */
    public static Context attach(Context context) {
        // Works on a copy, so the given context's configuration is left as it is.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        // Only the returned context carries the locale; the given one keeps its own.
        return context.createConfigurationContext(configuration);
    }
}
