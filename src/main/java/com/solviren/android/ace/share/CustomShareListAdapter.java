/*
 * Turns a list of resolved share targets into rows showing each app's label and icon. The
 * constructor loads every label and icon from the package manager up front into CoreActivityInfo
 * holders. getView then only copies these cached values into a freshly inflated share_item row.
 */
package com.solviren.android.ace.share;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.android.ace.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for a share list that shows the label and icon of each resolved application.
 */
public class CustomShareListAdapter extends ArrayAdapter<CustomShareListAdapter.CoreActivityInfo> {

    private static final int SHARE_LAYOUT_ID = R.layout.share_item;

    private final Activity mActivity;

    public CustomShareListAdapter(Activity activity, List<ResolveInfo> resolveInfoList) {
        super(activity, SHARE_LAYOUT_ID);
        // mActivity has to be set before addAll, because extractCoreActivityInfo uses it to reach
        // the package manager.
        mActivity = activity;
        super.addAll(extractCoreActivityInfo(resolveInfoList));
    }

    /**
     * Takes the owning application's label and icon rather than those of the specific activity. An
     * empty input list gives an empty adapter.
     */
    private List<CoreActivityInfo> extractCoreActivityInfo(List<ResolveInfo> resolveInfoList) {
        List<CoreActivityInfo> ret = new ArrayList<CoreActivityInfo>(resolveInfoList.size());
        for (ResolveInfo ri : resolveInfoList) {
            CoreActivityInfo cai = new CoreActivityInfo();
            cai.title = ri.activityInfo.applicationInfo.loadLabel(mActivity.getPackageManager());
            cai.image = ri.activityInfo.applicationInfo.loadIcon(mActivity.getPackageManager());

            ret.add(cai);
        }
        return ret;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v = mActivity.getLayoutInflater().inflate(SHARE_LAYOUT_ID, null);

        TextView title = (TextView) v.findViewById(R.id.entry_name);
        title.setText(getItem(position).title);

        ImageView entryLogo = (ImageView) v.findViewById(R.id.entry_image);
        entryLogo.setImageDrawable(getItem(position).image);
        // The label also serves as the icon's content description for accessibility tools.
        entryLogo.setContentDescription(getItem(position).title);

        return v;
    }

    /**
     * A plain holder filled once per target in the constructor.
     */
    public static class CoreActivityInfo {
        public Drawable image;
        public CharSequence title;
    }
}
