/*
 * Abstract base for notification styles: subclasses supply apply and a template name, which
 * populateExtras records in an extras bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle {
	public NotificationCompat.Builder builder;

	public abstract void apply(NotificationBuilderWithBuilderAccessor notificationBuilder);

	public void populateExtras(Bundle bundle) {
		String templateName = getTemplateName();
		// A null template name leaves the bundle untouched.
		if (templateName != null) {
			bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
		}
	}

	public abstract String getTemplateName();
}
