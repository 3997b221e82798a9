/*
 * Shows share dialogs. One is a chooser grid of resolved share targets that reports either the
 * picked target or a cancellation through a callback. The other is a plain error dialog with a
 * single OK button and no callback.
 */
package com.solviren.android.ace.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solviren.android.ace.R;

import java.util.List;

public class ShareDialogHelper {
    /**
     * Receives the outcome of the share chooser: either the chosen target or a cancellation.
     */
    public interface ShareDialogCallback {
        public void onShareItemSelected(ResolveInfo item);

        public void onShareCanceled();
    }
    
    /**
     * The callback gets either one selection or one cancel, never both: picking an item dismisses
     * the dialog rather than cancelling it.
     */
    public void showShareDialog(final Activity activity,
            final List<ResolveInfo> items,
            final ShareDialogCallback callback) {
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        
        builder.setTitle(R.string.share_title);

        // The layout is inflated without a parent because the dialog provides the container once
        // the view is set on the builder.
        final View layout = activity.getLayoutInflater().inflate(R.layout.share_chooser, null);
        builder.setView(layout);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onShareCanceled();
            }
        });

        final AlertDialog shareDialog = builder.create();

        // A tap outside the dialog cancels it, which runs the cancel listener and so calls
        // onShareCanceled, just as the back key would.
        shareDialog.setCanceledOnTouchOutside(true);

        final GridView grid = (GridView) layout.findViewById(R.id.share_grid);
        // The adapter is built from the same list, so a grid position is also an index into items,
        // and the click handler looks up the chosen target that way.
        final CustomShareListAdapter adapter = new CustomShareListAdapter(activity, items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                    final long id) {
                // The selection is reported before the dialog closes.
                callback.onShareItemSelected(items.get(position));
                // dismiss() closes the dialog without cancelling it, so the cancel listener is not
                // triggered here.
                shareDialog.dismiss();
            }
        });

        shareDialog.show();
    }
    
    /**
     * The OK button has a null listener, so tapping it only closes the dialog and nothing is
     * reported back.
     */
    public void showCannotShareDialog(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.share_error_title))
                .setMessage(activity.getString(R.string.share_error_msg))
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show();

    }

}
