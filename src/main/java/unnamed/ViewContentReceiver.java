package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

/**
 * Turns keyboard commit-content into a receive-content payload for the wrapped view.
 */
public final class ViewContentReceiver implements CommitContentListener {
    public final View view;

    public ViewContentReceiver(final View view) {
        this.view = view;
    }

    public final boolean onCommitContent(final CommitContent content, final int n, final Bundle bundle) {
        Bundle bundle2 = bundle;
        if (Build.VERSION.SDK_INT >= 25) {
            // Bit 0x1 of the flags asks for temporary read permission on the content URI.
            if ((n & 0x1) != 0x0) {
                try {
                    content.source.requestPermission();
                }
                catch (Exception ex) {
                    // If the grant fails, the content is rejected and nothing is passed to the
                    // view.
                    return false;
                }
                final InputContentInfo inputContentInfo = (InputContentInfo)content.source.unwrap();
                if (bundle == null) {
                    bundle2 = new Bundle();
                }
                else {
                    // Copies so the caller's bundle is not modified when the content info is
                    // added.
                    bundle2 = new Bundle(bundle);
                }
                bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        final CommitContent.Source source = content.source;
        final ContentPayload.Builder builder = new ContentPayload.Builder(new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri())), 2);
        builder.linkUri = source.getLinkUri();
        builder.extras = bundle2;
        // A null result is reported as handled; any returned payload as not handled.
        if (ViewHelper.performReceiveContent(this.view, new ContentPayload(builder)) == null) {
            return true;
        }
        return false;
    }
}
