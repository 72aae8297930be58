package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
	public CompatBuilder builder;

	public abstract void apply(NotificationBuilder notificationBuilder);

	public void populateExtras(Bundle bundle) {
		String templateName = getTemplateName();
		if (templateName != null) {
			bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
		}
	}

	public abstract String getTemplateName();
}
