/*
 * Builds a multi-line debug message listing the device locales, the ISO3 country of the primary
 * locale and the EuUtil verdict, and shows it in a long Toast. On API N and above all locales come
 * from the default LocaleList; below that only the single configuration locale is shown.
 */
package com.solviren.android.ace;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Put debug-related Eu functionality here.
 */
public class EuDebugUtil {

    /**
     * The annotation only quiets lint for LocaleList; the runtime ApiUtil.has check is what keeps
     * LocaleList calls off older devices.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static void showEuDebugMessage(Context context, Resources resources) {
        ParamUtil.validateParamsNotNull(context, resources);
        StringBuilder message = new StringBuilder();
        if (ApiUtil.has(Build.VERSION_CODES.N)) {
            message.append("N+ phone, multiple locales:\n");
            for (int i = 0; i < LocaleList.getDefault().size(); i++) {
                message.append(LocaleList.getDefault().get(i).getDisplayName());
                message.append("\n");
            }
        } else {
            message.append("pre-N phone, one locale:\n");
            message.append(resources.getConfiguration().locale.getDisplayName());
            message.append("\n");
        }

        message.append("primary Locale country: ");
        // The country printed here comes from the same primary-locale lookup that the EU check
        // uses, so the two lines can be compared directly.
        message.append(DeprecationUtil.getPrimaryLocale(resources).getISO3Country());
        message.append("\n");
        message.append("in EU? ");
        message.append(EuUtil.get(resources).isInEu());
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
    }
}
