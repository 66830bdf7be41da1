// Stand-in for the share add-on library: shares a file through a SEND chooser.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	public void sharebinary(BA ba, String uri, String mimeType, String chooserTitle, String text) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType(mimeType);
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		i.putExtra(Intent.EXTRA_TEXT, text);
		ba.context.startActivity(Intent.createChooser(i, chooserTitle));
	}
}
