// Stand-in for the runtime's IntentWrapper: builds an Intent with data, type and extras.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	/** Sets the MIME type and keeps the data Uri. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else if (value instanceof Integer)
			getObject().putExtra(name, (Integer) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
