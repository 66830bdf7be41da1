// Stand-in for an analytics tracking service (not rebuilt): it only logs what it would send.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
	public void Initialize(BA ba) {
		BA.LogInfo("analytics: initialized");
	}

	public void SendScreenView(String screen) {
		BA.LogInfo("analytics: screen " + screen);
	}

	public void TrackEvent(BA ba, String category, String action, String label, long value) {
		BA.LogInfo("analytics: event " + category + "/" + action + "/" + label);
	}
}
