/*
 * Passes content that an input method commits to the view's content-receiving pipeline. The
 * committed URI, description and link are wrapped in a ContentInfoCompat and handed to
 * ViewCompat.performReceiveContent, and the method reports whether the view accepted the content.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ViewContentReceiver implements InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public ViewContentReceiver(final View view) {
        this.view = view;
    }

    public final boolean onCommitContent(final InputContentInfoCompat content, final int n, final Bundle bundle) {
        Bundle bundle2 = bundle;
        if (Build.VERSION.SDK_INT >= 25) {
            // When the low flag bit is set on API 25 and later, read permission on the URI is
            // requested first, and a failure rejects the commit. The platform content info is then
            // stored in a copy of the bundle, so the caller's bundle is not modified.
            if ((n & 0x1) != 0x0) {
                try {
                    content.requestPermission();
                }
                catch (Exception ex) {
                    return false;
                }
                final InputContentInfo inputContentInfo = (InputContentInfo)content.unwrap();
                if (bundle == null) {
                    bundle2 = new Bundle();
                }
                else {
                    bundle2 = new Bundle(bundle);
                }
                bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        final InputContentInfoCompat source = content;
        final ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri())), 2);
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle2);
        // A null result means the view left no part of the content unhandled, so the commit counts
        // as accepted.
        if (ViewCompat.performReceiveContent(this.view, builder.build()) == null) {
            return true;
        }
        return false;
    }
}
